// Part of the backend stand-in: the requests of the app's social help screens.
package stub.server;

import java.util.List;
import java.util.Map;

import static stub.server.JzfpServer.ROUTES;
import static stub.server.JzfpServer.fail;
import static stub.server.JzfpServer.ok;
import static stub.server.JzfpServer.okMsg;

class SocialRoutes {

    static void register() {
        // list, record (+ its id argument), save (+ the id argument of an edit), delete (+ its id argument), table, key,
        // whether the table keeps UnitCode, and the FROM the lists' whereSQL runs on (alias lp; UnitCode, UnitName)
        kind("Get_EWCollPoverty_List", "Get_EastWestPoverty_Record", "ID", "Save_EWColl_Poverty_Record", "id",
                "Delete_EWColl_Poverty_Record", "id", "EWCollPoverty", "ID", true,
                "(SELECT t.*, u.UnitName FROM EWCollPoverty t LEFT JOIN Unit u ON u.ID = t.UnitID) lp");
        kind("Get_AreaPairPoverty_List", "Get_AreaPairPoverty_Record", "ID", "Save_AreaPair_Record", "id",
                "Delete_AreaPair_Record", "id", "AreaPairPoverty", "ID", true,
                "(SELECT t.*, u.UnitName FROM AreaPairPoverty t LEFT JOIN Unit u ON u.ID = t.UnitID) lp");
        kind("Get_LocatePoverty_List", "Get_Locate_Poverty_Record", "id", "Save_Locate_Poverty_Record", "locateID",
                "Delete_Locate_Poverty_Record", "locateID", "LocatePoverty", "id", false,
                "(SELECT t.*, u.UnitCode, u.UnitName FROM LocatePoverty t LEFT JOIN Unit u ON u.ID = t.UnitID) lp");
        kind("Get_SocialHelp_List", "Get_Social_Help_Record", "helpID", "Save_SocialHelp_Record", "helpID",
                "Delete_SocialHelp_Record", "helpID", "SocialHelp", "HelpID", false,
                "(SELECT t.* EXCEPT (DeleteFlag), LOWER(t.DeleteFlag) AS DeleteFlag, u.UnitCode"
                        + " FROM SocialHelp t LEFT JOIN Unit u ON u.ID = t.UnitID) lp"); // DeleteFlag as the text the app's SQL compares
    }

    private static void kind(String list, String record, String recordArg, String save, String saveArg,
                             String delete, String deleteArg, String table, String key, boolean unitCode, String from) {
        ROUTES.put(list, q -> {
            String where = q.where();
            List<Map<String, Object>> rows = q.query("SELECT * FROM " + from + " WHERE " + where
                    + " ORDER BY UpdateTime DESC, " + key + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY",
                    q.getInt("offset", 0), q.getInt("limit", 20));
            Object total = q.query("SELECT COUNT(*) AS N FROM " + from + " WHERE " + where).get(0).get("N");
            return ok(rows, String.valueOf(total));
        });
        ROUTES.put(record, q -> {
            List<Map<String, Object>> rows = q.query("SELECT * FROM " + table + " WHERE " + key + " = ?", q.get(recordArg));
            return rows.isEmpty() ? fail("该记录不存在") : ok(rows.get(0), null);
        });
        ROUTES.put(save, q -> {
            Map<String, Object> fields = q.json("dictData");
            // the record is the one the request names, never a key sent among the edited fields
            fields.keySet().removeIf(k -> k.equalsIgnoreCase(key));
            boolean add = "1".equals(q.get("edit"));
            Object id = add ? null : q.get(saveArg);
            if (!add && q.query("SELECT 1 FROM " + table + " WHERE " + key + " = ?", id).isEmpty()) return fail("该记录不存在");
            fields.put(key, id);
            if (q.get("unitID") != null) fields.put("UnitID", q.get("unitID"));
            if (add && q.get("unitCode") != null) {
                List<Map<String, Object>> unit = q.query("SELECT ID FROM Unit WHERE UnitCode = ?", q.get("unitCode"));
                if (!unit.isEmpty()) fields.put("UnitID", unit.get(0).get("ID"));
            }
            id = q.save(table, key, fields);
            q.update("UPDATE " + table + " t SET UpdateTime = LOCALTIMESTAMP(0), UnitCodeName = (SELECT UnitName FROM Unit WHERE ID = t.UnitID)"
                    + (unitCode ? ", UnitCode = (SELECT UnitCode FROM Unit WHERE ID = t.UnitID)" : "") + " WHERE " + key + " = ?", id);
            return okMsg(add ? "添加成功" : "保存成功");
        });
        ROUTES.put(delete, q -> q.update("DELETE FROM " + table + " WHERE " + key + " = ?", q.get(deleteArg)) == 0
                ? fail("该记录不存在") : okMsg("删除成功"));
    }
}
