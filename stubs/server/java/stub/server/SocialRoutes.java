// Part of the backend stand-in: the requests of the app's social help screens.
package stub.server;

import static stub.server.JzfpServer.ROUTES;

class SocialRoutes {

    static void register() {
    }
}
