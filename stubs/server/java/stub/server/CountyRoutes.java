// Part of the backend stand-in: the requests of the app's counties, cities, province screens.
package stub.server;

import static stub.server.JzfpServer.ROUTES;

class CountyRoutes {

    static void register() {
    }
}
