// Part of the backend stand-in: the requests of the app's five-helper forces screens.
package stub.server;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.server.JzfpServer.ROUTES;
import static stub.server.JzfpServer.fail;
import static stub.server.JzfpServer.ok;
import static stub.server.JzfpServer.okMsg;

class WugeyiRoutes {

    /** The scope unit under the aliases the app's whereSQL uses (un, unit); only its code and name, so Name and Phone stay the record's. */
    private static final String UNIT = "(SELECT ID, UnitCode, UnitName FROM Unit)";

    /** The classity HelpObjectActivity sends for villages → HelpVillage.Classity. */
    private static final Map<String, String> CLASSITY = new HashMap<>();

    static {
        CLASSITY.put("initPersonData", "person");
        CLASSITY.put("initUnitData", "unit");
        CLASSITY.put("initTeamData", "team");
    }

    static void register() {
        // table, record request and its id field, save request and its JSON field
        String[][] kinds = {
                {"Helper", "Get_Help_Person_Datas", "personID", "Add_Help_Person_Datas", "helperJsonStr"},
                {"HelpUnit", "Get_Help_Unit_Datas", "helpId", "Add_Help_Unit_Datas", "helpUnitJsonStr"},
                {"HelpTeam", "Get_Help_Team_Datas", "teamId", "Add_Help_Team_Datas", "helpTeamJsonStr"}};
        for (String[] k : kinds) {
            ROUTES.put(k[1], q -> {
                List<Map<String, Object>> rows = q.query("SELECT * FROM " + k[0] + " WHERE ID = ?", q.get(k[2]));
                return rows.isEmpty() ? fail("记录不存在") : ok(rows.get(0), null);
            });
            ROUTES.put(k[3], q -> {
                Map<String, Object> r = q.json(k[4]);
                boolean add = r.get("ID") == null || q.query("SELECT 1 FROM " + k[0] + " WHERE ID = ?", r.get("ID")).isEmpty();
                Timestamp now = new Timestamp(System.currentTimeMillis());
                r.put("UpdateTime", now);
                if (r.get("CreateTime") == null) r.put("CreateTime", now);
                List<Map<String, Object>> unit = q.query("SELECT UnitCode FROM Unit WHERE ID = ?", r.get("UnitID"));
                r.put("UnitCode", unit.isEmpty() ? null : unit.get(0).get("UnitCode"));
                q.save(k[0], "ID", r);
                return okMsg(add ? "添加成功" : "保存成功");
            });
        }

        list("Get_Help_Person_List_New", "person", "SELECT person.ID AS PersonID, person.Name, person.Sex, person.Phone, person.UnitID, person.UnitName,"
                + " person.UpdateTime", "FROM Helper person LEFT JOIN " + UNIT + " un ON un.ID = person.UnitID");
        list("Get_Help_Unit_List_New", "hu", "SELECT hu.ID AS HelpID, hu.UnitID, unit.UnitCode, hu.Name, hu.Manager, hu.Phone, hu.MRelation, hu.UpdateTime",
                "FROM HelpUnit hu LEFT JOIN " + UNIT + " unit ON unit.ID = hu.UnitID LEFT JOIN " + UNIT + " un ON un.ID = hu.UnitID");
        list("Get_Help_Team_List_New", "ht", "SELECT ht.ID AS TeamID, ht.UnitID, unit.UnitCode, ht.Name, ht.Manager, ht.Phone, ht.MRelation, ht.UpdateTime",
                "FROM HelpTeam ht LEFT JOIN " + UNIT + " unit ON unit.ID = ht.UnitID LEFT JOIN " + UNIT + " un ON un.ID = ht.UnitID");

        ROUTES.put("Get_Help_Objects_Datas", q -> {
            Object classity = q.json("record").get("classity");
            int offset = q.getInt("offset", 0), limit = q.getInt("limit", 20);
            if ("initData".equals(classity)) {
                // the households (their heads) the person helps
                return ok(q.query("SELECT p.Name, un.UnitName, p.IdentNum, p.Phone FROM HelpPoor hp"
                        + " JOIN Poorer p ON p.HouserIdentNum = hp.HouserIdentNum AND p.HouserRelation = '1' LEFT JOIN Unit un ON un.ID = p.UnitID"
                        + " WHERE hp.PersonID = ? ORDER BY p.Name OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", q.get("ID"), offset, limit), null);
            }
            if (!CLASSITY.containsKey(classity)) return fail("未知的帮扶对象：" + classity);
            return ok(q.query("SELECT county.UnitName AS CountyUnit, town.UnitName AS TownsUnit, v.UnitName, vi.Responsibler, vi.Phone FROM HelpVillage hv"
                    + " JOIN Unit v ON v.ID = hv.VillageUnitID LEFT JOIN Unit town ON town.ID = v.ParentID LEFT JOIN Unit county ON county.ID = town.ParentID"
                    + " LEFT JOIN Village vi ON vi.UnitID = v.ID WHERE hv.Classity = ? AND hv.HelperID = ? ORDER BY v.UnitCode OFFSET ? ROWS FETCH NEXT ? ROWS ONLY",
                    CLASSITY.get(classity), q.get("ID"), offset, limit), null);
        });

        ROUTES.put("Add_PoorUnit_ByPerson", q -> {
            List<Map<String, Object>> head = q.query("SELECT HouserIdentNum FROM Houser WHERE PoorID = ?"
                    + " UNION SELECT HouserIdentNum FROM Poorer WHERE ID = ?", q.get("poorId"), q.get("poorId"));
            if (head.isEmpty() || head.get(0).get("HouserIdentNum") == null) return fail("贫困户不存在");
            Object ident = head.get(0).get("HouserIdentNum");
            if (!q.query("SELECT 1 FROM HelpPoor WHERE PersonID = ? AND HouserIdentNum = ?", q.get("personID"), ident).isEmpty())
                return fail("该帮扶责任人已添加");
            q.update("INSERT INTO HelpPoor (ID, PersonID, HouserIdentNum) VALUES (RANDOM_UUID(), ?, ?)", q.get("personID"), ident);
            return okMsg("添加成功");
        });
        attach("Add_HelpPersonVillage", "personID", "person");
        attach("Add_HelpUnitVillage", "helpID", "unit");
        attach("Add_HelpTeamVillage", "teamID", "team");
    }

    /** A page of records in the scope of the app's whereSQL (sent with a leading WHERE or AND), newest first; extra = the total. */
    private static void list(String name, String alias, String select, String from) {
        ROUTES.put(name, q -> {
            String where = " WHERE " + q.where();
            return ok(q.query(select + " " + from + where + " ORDER BY " + alias + ".UpdateTime DESC NULLS LAST, " + alias + ".ID"
                            + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", q.getInt("offset", 0), q.getInt("limit", 20)),
                    String.valueOf(q.query("SELECT COUNT(*) AS N " + from + where).get(0).get("N")));
        });
    }

    /** Attaches a helper person, unit or team (its id in the field) to the village unitID. */
    private static void attach(String name, String idField, String classity) {
        ROUTES.put(name, q -> {
            if (q.query("SELECT 1 FROM Unit WHERE ID = ?", q.get("unitID")).isEmpty()) return fail("村不存在");
            if (!q.query("SELECT 1 FROM HelpVillage WHERE Classity = ? AND HelperID = ? AND VillageUnitID = ?",
                    classity, q.get(idField), q.get("unitID")).isEmpty()) return fail("该村已添加过此帮扶力量");
            q.update("INSERT INTO HelpVillage (ID, Classity, HelperID, VillageUnitID) VALUES (RANDOM_UUID(), ?, ?, ?)",
                    classity, q.get(idField), q.get("unitID"));
            return okMsg("添加成功");
        });
    }
}
