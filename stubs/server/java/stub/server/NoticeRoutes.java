// Part of the backend stand-in: the requests of the app's notices and policies screens.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.JzfpServer.ROUTES;
import static stub.server.JzfpServer.fail;
import static stub.server.JzfpServer.ok;
import static stub.server.JzfpServer.okMsg;

class NoticeRoutes {

    static void register() {
        board("Notice", "Get_Notice_List", "Save_Notice_Record", "Delete_Notice_Record");
        board("Suggestion", "Get_Guggestion_List", "Save_Suggestion_Record", "Delete_Suggestion_Record");

        ROUTES.put("Get_Policy_List", q -> {
            String where = " WHERE PolicyFlag = ? AND UnitCode LIKE ?";
            List<Object> args = new ArrayList<>();
            args.add(q.get("policyFlag"));
            args.add(q.get("unitCode") + "%");
            if (q.get("title") != null) {
                where += " AND Title LIKE ?";
                args.add("%" + q.get("title") + "%");
            }
            Object total = q.query("SELECT COUNT(*) AS N FROM Policy" + where, args.toArray()).get(0).get("N");
            args.add(q.getInt("offset", 0));
            args.add(q.getInt("limit", 20));
            List<Map<String, Object>> rows = q.query("SELECT p.ID, p.Title, p.Content, p.Writer,"
                    + " (SELECT UnitName FROM Unit u WHERE u.UnitCode = p.UnitCode) AS UnitName, p.UpdateTime FROM Policy p" + where
                    + " ORDER BY UpdateTime DESC, ID OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", args.toArray());
            return ok(rows, String.valueOf(total));
        });
        ROUTES.put("Save_Policy_Record", q -> {
            Map<String, Object> user = q.json("userJsonStr");
            q.update("INSERT INTO Policy (ID, PolicyFlag, UnitCode, Title, Content, Writer, UpdateTime)"
                    + " VALUES (RANDOM_UUID(), ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)",
                    q.get("policyFlag"), user.get("UnitCode"), q.get("title"), q.get("content"), user.get("UserName"));
            return okMsg("发布成功");
        });
        ROUTES.put("Delete_Policy_Record", q ->
                q.update("DELETE FROM Policy WHERE ID = ?", q.get("policyId")) > 0 ? okMsg("删除成功") : fail("该记录不存在"));
    }

    /** The list (the app's where-clause, paged, total in extra), save (the edited row) and delete (by title in the user's units) of a board. */
    private static void board(String table, String list, String save, String delete) {
        ROUTES.put(list, q -> {
            String where = q.where();
            Object total = q.query("SELECT COUNT(*) AS N FROM " + table + " WHERE " + where).get(0).get("N");
            List<Map<String, Object>> rows = q.query("SELECT ROW_NUMBER() OVER (ORDER BY EditorTime DESC, ID) AS RowNumber, t.*,"
                    + " (SELECT UnitName FROM Unit u WHERE u.UnitCode = t.UnitCode) AS UnitCodeName FROM " + table + " t WHERE " + where
                    + " ORDER BY EditorTime DESC, ID OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", q.getInt("offset", 0), q.getInt("limit", 20));
            return ok(rows, String.valueOf(total));
        });
        ROUTES.put(save, q -> {
            Map<String, Object> fields = q.json("dictUpdate");
            if (fields.get("ID") == null) fields.put("UnitCode", q.json("userJsonStr").get("UnitCode"));
            q.save(table, "ID", fields);
            return okMsg("保存成功");
        });
        ROUTES.put(delete, q ->
                q.update("DELETE FROM " + table + " WHERE Title = ? AND UnitCode LIKE ?", q.get("title"),
                        q.json("userJsonStr").get("UnitCode") + "%") > 0 ? okMsg("删除成功") : fail("该记录不存在"));
    }
}
