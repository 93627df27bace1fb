// Part of the backend stand-in: the requests of the app's villages and towns screens.
package stub.server;

import static stub.server.JzfpServer.ROUTES;

class VillageRoutes {

    static void register() {
    }
}
