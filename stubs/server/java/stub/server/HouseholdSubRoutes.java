// Part of the backend stand-in: the requests of the app's household sub-screens screens.
package stub.server;

import static stub.server.JzfpServer.ROUTES;

class HouseholdSubRoutes {

    static void register() {
    }
}
