// Part of the backend stand-in: the requests of the app's statistics screens.
package stub.server;

import static stub.server.JzfpServer.ROUTES;

class StatisticsRoutes {

    static void register() {
    }
}
