// Part of the backend stand-in: the requests of the app's counties, cities, province screens.
package stub.server;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.JzfpServer.ROUTES;
import static stub.server.JzfpServer.fail;
import static stub.server.JzfpServer.ok;
import static stub.server.JzfpServer.okMsg;
import static stub.server.JzfpServer.strings;

public class CountyRoutes {

    /** Counties with their record, as the app's whereSQL names them (co.Editor, unitCode, CountyAttribute ...). */
    private static final String COUNTIES = "(SELECT c.*, u.UnitCode, u.UnitName, pu.UnitName AS ParentUnit FROM Unit u"
            + " LEFT JOIN Unit pu ON pu.ID = u.ParentID LEFT JOIN County c ON c.UnitID = u.ID WHERE LENGTH(u.UnitCode) = 6) co";

    /** The province's and the cities' sheets: table and the length of their unit codes. */
    private static final Map<String, String> SHEET = new HashMap<>();
    private static final Map<String, Integer> CODE_LENGTH = new HashMap<>();

    static {
        SHEET.put("ProvinceList", "Province");
        SHEET.put("CityList", "City");
        CODE_LENGTH.put("Province", 2);
        CODE_LENGTH.put("City", 4);
    }

    /** The backend's SQL Server function dbo.HasKey: 1 when key is one of the comma-separated values. */
    public static int hasKey(String values, String key) {
        if (values == null) return 0;
        for (String v : values.split(",")) {
            if (v.trim().equals(key)) return 1;
        }
        return 0;
    }

    static void register() {
        ROUTES.put("Get_PoorCounty_List", q -> page(q, "UnitCode AS \"unitCode\", UnitName AS \"unitName\", ParentUnit AS \"parentUnit\","
                + " CountyAttribute AS \"countyAttribute\", Responsibler AS \"responsibler\", UpdateTime AS \"updateTime\"", COUNTIES));
        ROUTES.put("Get_New_Province_List", q -> sheetList(q, "Province", "updateTime"));
        ROUTES.put("Get_New_City_List", q -> sheetList(q, "City", "UpdateTime"));
        ROUTES.put("Get_City_Record", q -> {
            String table = SHEET.get(q.get("flog"));
            String where = q.where("whereSQL", false);
            List<Map<String, Object>> rows = q.query("SELECT * FROM " + table + " WHERE " + where);
            // a unit without a sheet yet: a new one for it
            if (rows.isEmpty()) rows = q.query("SELECT UnitID FROM (SELECT ID AS UnitID FROM Unit) u WHERE " + where);
            return rows.isEmpty() ? fail("单位不存在") : ok(rows.get(0), null);
        });
        ROUTES.put("Save_Province_Record", q -> saveSheet(q, "Province"));
        ROUTES.put("Save_City_Record", q -> saveSheet(q, "City"));
        ROUTES.put("Get_Country_Info", CountyRoutes::countyInfo);
        ROUTES.put("Save_PoorCounty_Record", q -> {
            List<Map<String, Object>> unit = q.query("SELECT ID FROM Unit WHERE UnitCode = ?", q.get("unitCode"));
            if (unit.isEmpty()) return fail("单位不存在");
            Map<String, Object> fields = q.json("baseJson");
            fields.put("UnitID", unit.get(0).get("ID"));
            fields.put("UpdateTime", new Timestamp(System.currentTimeMillis()));
            q.save("County", "UnitID", fields);
            return okMsg("保存成功");
        });
    }

    private static JzfpServer.Reply page(JzfpServer.Req q, String select, String from) throws Exception {
        String where = " WHERE (" + q.where() + ")";
        List<Map<String, Object>> rows = q.query("SELECT " + select + " FROM " + from + where
                + " ORDER BY UnitCode OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", q.getInt("offset", 0), q.getInt("limit", 20));
        return ok(rows, String.valueOf(q.query("SELECT COUNT(*) AS N FROM " + from + where).get(0).get("N")));
    }

    private static JzfpServer.Reply sheetList(JzfpServer.Req q, String table, String timeKey) throws Exception {
        return page(q, "ID, UnitCode, UnitName, Responsibler, Phone, Editor, UpdateTime AS \"" + timeKey + "\"",
                "(SELECT u.ID, u.UnitCode, u.UnitName, x.Responsibler, x.Phone, x.Editor, x.UpdateTime FROM Unit u LEFT JOIN "
                        + table + " x ON x.UnitID = u.ID WHERE LENGTH(u.UnitCode) = " + CODE_LENGTH.get(table) + ") t");
    }

    private static JzfpServer.Reply saveSheet(JzfpServer.Req q, String table) throws Exception {
        Map<String, Object> fields = q.json("recordJsonStr");
        fields.put("UpdateTime", new Timestamp(System.currentTimeMillis()));
        q.save(table, "ID", fields);
        return okMsg("保存成功");
    }

    /** The county's record, and its seven summary parts (X2, X4, X5, X3, X7, X8, X9) joined by "|||". */
    private static JzfpServer.Reply countyInfo(JzfpServer.Req q) throws Exception {
        String code = q.get("unitCode");
        List<Map<String, Object>> county = q.query("SELECT * FROM " + COUNTIES + " WHERE UnitCode = ?", code);
        if (county.isEmpty()) return fail("单位不存在");
        String like = code + "%";
        String poorer = " FROM Poorer WHERE UnitCode LIKE ? AND (DeleteFlag IS NULL OR DeleteFlag = FALSE)";
        String villages = " FROM HelpVillage hv JOIN Unit v ON v.ID = hv.VillageUnitID AND v.UnitCode LIKE ?";
        String households = " FROM HelpPoor hp WHERE hp.HouserIdentNum IN (SELECT HouserIdentNum" + poorer + ")";
        Map<String, Object> x2 = q.query("SELECT"
                + " COUNT(CASE WHEN HouserRelation = '1' THEN 1 END) AS \"poorHouseholds\", COUNT(*) AS \"poorPopulation\","
                + " COUNT(CASE WHEN HouserRelation = '1' AND ShakePovertyFlag = '1' THEN 1 END) AS \"outHouseholds\","
                + " COUNT(CASE WHEN ShakePovertyFlag = '1' THEN 1 END) AS \"outPopulation\"" + poorer, like).get(0);
        Map<String, Object> x3 = q.query("SELECT (SELECT COUNT(*) FROM Unit WHERE LENGTH(UnitCode) = 12 AND UnitCode LIKE ?) AS \"villageSum\","
                + " COUNT(CASE WHEN VillageAttribute = '1' THEN 1 END) AS \"poorVillageSum\","
                + " COUNT(CASE WHEN DeepPovertyVillage = '1' THEN 1 END) AS \"deepPovertyVillageSum\""
                + " FROM Village WHERE UnitCode LIKE ? AND (DeleteFlag IS NULL OR DeleteFlag = FALSE)", like, like).get(0);
        Map<String, Object> x4 = q.query("SELECT"
                + " (SELECT COUNT(DISTINCT hv.HelperID)" + villages + " WHERE hv.Classity = 'unit') AS \"helpUnitSum\","
                + " (SELECT COUNT(DISTINCT hv.HelperID)" + villages + " WHERE hv.Classity = 'team') AS \"helpTeamSum\","
                + " (SELECT COUNT(DISTINCT hv.HelperID)" + villages + " JOIN Helper h ON h.ID = hv.HelperID"
                + " WHERE hv.Classity = 'person' AND h.Role = '2') AS \"firstSecretarySum\","
                + " (SELECT COUNT(DISTINCT hp.PersonID)" + households + ") AS \"helpPersonSum\"", like, like, like, like).get(0);
        Map<String, Object> x5 = q.query("SELECT (SELECT COUNT(DISTINCT hp.HouserIdentNum)" + households + ") AS \"helpedHouseholds\","
                + " (SELECT COUNT(DISTINCT hv.VillageUnitID)" + villages + ") AS \"helpedVillages\"", like, like).get(0);
        Map<String, Object> x7 = new LinkedHashMap<>();
        for (Map<String, Object> r : q.query("SELECT h.AnnualPrePoverty AS Y, COUNT(*) AS N FROM Houser h JOIN Unit u ON u.ID = h.UnitID"
                + " WHERE u.UnitCode LIKE ? AND (h.DeleteFlag IS NULL OR h.DeleteFlag = FALSE) GROUP BY h.AnnualPrePoverty", like)) {
            x7.put("plan" + r.get("Y"), String.valueOf(r.get("N")));
        }
        List<Map<String, Object>> x8 = q.query("SELECT d.DataName AS \"Description\", CAST(COUNT(p.ID) AS VARCHAR) AS \"F Base 计数\""
                + " FROM PovertyReason d LEFT JOIN Poorer p ON p.MainPovertyReason = d.DataValue AND p.UnitCode LIKE ?"
                + " AND (p.DeleteFlag IS NULL OR p.DeleteFlag = FALSE) GROUP BY d.DataValue, d.DataName ORDER BY d.DataValue", like);
        List<Map<String, Object>> x9 = q.query("SELECT d.DataName AS \"Description\", CAST(COUNT(p.ID) AS VARCHAR) AS \"F Base Other Reason 计数\""
                + " FROM PovertyReason d LEFT JOIN Poorer p ON dbo.HasKey(p.OtherPovertyReason, d.DataValue) = 1 AND p.UnitCode LIKE ?"
                + " AND (p.DeleteFlag IS NULL OR p.DeleteFlag = FALSE) GROUP BY d.DataValue, d.DataName ORDER BY d.DataValue", like);
        List<String> parts = new ArrayList<>();
        for (Object part : new Object[]{list(x2), strings(list(x4)), list(x5), strings(list(x3)), list(x7), x8, x9}) {
            parts.add(JzfpServer.text(part));
        }
        return ok(county.get(0), String.join("|||", parts));
    }

    private static List<Map<String, Object>> list(Map<String, Object> row) {
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(row);
        return l;
    }
}
