// Part of the backend stand-in: the requests of the app's household screens.
package stub.server;

import static stub.server.JzfpServer.ROUTES;

class HouseholdRoutes {

    static void register() {
    }
}
