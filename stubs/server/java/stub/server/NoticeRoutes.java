// Part of the backend stand-in: the requests of the app's notices and policies screens.
package stub.server;

import static stub.server.JzfpServer.ROUTES;

class NoticeRoutes {

    static void register() {
    }
}
