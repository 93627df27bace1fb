// Part of the backend stand-in: the requests of the app's home screens.
package stub.server;

import static stub.server.JzfpServer.ROUTES;

class HomeRoutes {

    static void register() {
    }
}
