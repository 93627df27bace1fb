// Part of the backend stand-in: the requests of the app's five-helper forces screens.
package stub.server;

import static stub.server.JzfpServer.ROUTES;

class WugeyiRoutes {

    static void register() {
    }
}
