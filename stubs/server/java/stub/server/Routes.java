// Part of the backend stand-in: the table from request name (param) to operation.
package stub.server;

import java.util.List;
import java.util.Map;

import static stub.server.JzfpServer.ROUTES;
import static stub.server.JzfpServer.fail;
import static stub.server.JzfpServer.ok;
import static stub.server.JzfpServer.okMsg;

class Routes {

    static void register() {
        ROUTES.put("Get_User_Record", q -> {
            Map<String, Object> u = q.json("userJsonStr");
            List<Map<String, Object>> rows = q.query("SELECT u.ID, u.UnitID, u.DeleteFlag, u.UserName, u.Password, un.UnitCode, u.RoleID"
                    + " FROM Users u JOIN Unit un ON un.ID = u.UnitID WHERE u.UserName = ? AND u.Password = ? AND u.DeleteFlag = 0",
                    u.get("UserName"), u.get("Password"));
            if (rows.isEmpty()) return fail("用户名或密码错误");
            Map<String, Object> user = rows.get(0);
            user.put("Unit", q.query("SELECT * FROM Unit WHERE ID = ?", user.get("UnitID")).get(0));
            user.put("Role", q.query("SELECT * FROM Role WHERE ID = ?", user.remove("RoleID")).get(0));
            return ok(user, null);
        });
        ROUTES.put("Common_Log_Exception_Report", q -> {
            q.update("INSERT INTO ExceptionReport (ID, UserName, ExMsg) VALUES (RANDOM_UUID(), ?, ?)",
                    q.json("userJsonStr").get("UserName"), q.get("exMsg"));
            return okMsg("异常已提交");
        });
        HomeRoutes.register();
        HouseholdRoutes.register();
        HouseholdSubRoutes.register();
        VillageRoutes.register();
        CountyRoutes.register();
        SocialRoutes.register();
        WugeyiRoutes.register();
        StatisticsRoutes.register();
        NoticeRoutes.register();
    }
}
