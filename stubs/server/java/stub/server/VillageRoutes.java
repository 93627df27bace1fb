// Part of the backend stand-in: the requests of the app's villages and towns screens.
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.JzfpServer.JSON;
import static stub.server.JzfpServer.ROUTES;
import static stub.server.JzfpServer.fail;
import static stub.server.JzfpServer.ok;
import static stub.server.JzfpServer.okMsg;

class VillageRoutes {

    /** The villages (12-digit units) with their record's list columns. */
    static final String VILLAGES = "SELECT u.UnitCode AS unitCode, u.UnitName AS unitName, c.UnitName AS parentUnit,"
            + " v.Responsibler AS responsibler, v.Phone AS phone, v.Editor AS editor, v.UpdateTime AS updateTime,"
            + " v.VillageAttribute AS villageAttribute, v.AnnualPrePoverty AS annualPrePoverty"
            + " FROM Unit u LEFT JOIN Village v ON v.UnitID = u.ID LEFT JOIN Unit c ON c.UnitCode = LEFT(u.UnitCode, 6)"
            + " WHERE LENGTH(u.UnitCode) = 12";

    static final String LIVE = "COALESCE(DeleteFlag, FALSE) = FALSE";

    /** One row per household head; member counts are of members whose flag is '1' (劳动力: LaborAbility '1'/'2', 残疾: HealthyStatus '4'). */
    static final String ROSTER = "SELECT p.ID AS ID, u.UnitCode AS unitCode, CONCAT(t.UnitName, u.UnitName) AS UnitName, p.Name AS Name,"
            + " m.familySize AS familySize, COALESCE(h.PoorAttribute, p.PoorAttribute) AS PoorAttribute,"
            + " m.LaborAbility AS LaborAbility, m.LaborStatus AS LaborStatus, m.IsJobReq AS IsJobReq, m.HealthyStatus AS HealthyStatus,"
            + " m.NRCMS AS NRCMS, m.UARRBRS AS UARRBRS, m.IsReservoirImmi AS IsReservoirImmi,"
            + " CASE WHEN lc.DrinkingWaterDifficult = '1' THEN m.familySize ELSE 0 END AS DrinkingWaterDifficult,"
            + " CASE WHEN lc.DrinkingWaterSafety = '0' THEN m.familySize ELSE 0 END AS DrinkingWaterSafety," + batches()
            + " lc.PerInCome AS incomeSum, COALESCE(h.AnnualPrePoverty, p.AnnualPrePoverty) AS AnnualPrePoverty"
            + " FROM Poorer p JOIN Unit u ON u.ID = p.UnitID LEFT JOIN Unit t ON t.ID = u.ParentID"
            + " LEFT JOIN Houser h ON h.HouserIdentNum = p.HouserIdentNum"
            + " LEFT JOIN LivingCondition lc ON lc.PoorId = p.ID LEFT JOIN HouserBatch b ON b.PoorID = p.ID"
            + " LEFT JOIN (SELECT HouserIdentNum,"
            + count("LaborAbility", "IN ('1', '2')") + count("LaborStatus", "= '1'") + count("IsJobReq", "= '1'")
            + count("HealthyStatus", "= '4'") + count("NRCMS", "= '1'") + count("UARRBRS", "= '1'") + count("IsReservoirImmi", "= '1'")
            + " COUNT(*) AS familySize FROM Poorer WHERE " + LIVE + " GROUP BY HouserIdentNum) m ON m.HouserIdentNum = p.HouserIdentNum"
            + " WHERE p.HouserRelation = '1' AND COALESCE(p.DeleteFlag, FALSE) = FALSE";

    /** Households and people of the units whose code starts with the outer query's {@code <alias>.UnitCode}. */
    static String poorCount(String alias, boolean heads, String more) {
        return "(SELECT COUNT(*) FROM Poorer p JOIN Unit pu ON pu.ID = p.UnitID WHERE pu.UnitCode LIKE CONCAT(" + alias
                + ".UnitCode, '%') AND COALESCE(p.DeleteFlag, FALSE) = FALSE" + (heads ? " AND p.HouserRelation = '1'" : "")
                + (more == null ? "" : " AND " + more) + ")";
    }

    private static String count(String col, String test) {
        return " SUM(CASE WHEN " + col + " " + test + " THEN 1 ELSE 0 END) AS " + col + ",";
    }

    /** A ticked HouserBatch measure counts the household's members. */
    private static String batches() {
        StringBuilder s = new StringBuilder();
        for (int i = 1; i <= 5; i++) s.append(" CASE WHEN b.Batch").append(i).append(" = '1' THEN m.familySize ELSE 0 END AS batch").append(i).append(',');
        return s.toString();
    }

    static void register() {
        ROUTES.put("Get_PoorVillage_List", q -> page(q, VILLAGES, "unitCode", "unitCode"));
        ROUTES.put("Get_Poorer_List2", q -> page(q, ROSTER, "unitCode, ID", "ID", "unitCode", "LaborAbility", "LaborStatus",
                "IsJobReq", "HealthyStatus", "NRCMS", "UARRBRS", "DrinkingWaterDifficult", "DrinkingWaterSafety",
                "IsReservoirImmi", "incomeSum", "AnnualPrePoverty", "batch1", "batch2", "batch3", "batch4", "batch5"));
        ROUTES.put("Get_PoorTown_List1", q -> {
            String from = " FROM Unit unit WHERE LENGTH(unit.UnitCode) = 9 AND (" + q.where() + ")";
            List<Map<String, Object>> rows = q.query("SELECT unit.UnitCode AS UnitCode, unit.UnitName AS Description,"
                    + poorCount("unit", true, null) + " AS \"Poor Num\","
                    + poorCount("unit", true, "COALESCE(p.ShakePovertyFlag, '0') <> '1'") + " AS PoorSum,"
                    + poorCount("unit", false, null) + " AS \"Person Num\","
                    + poorCount("unit", false, "COALESCE(p.ShakePovertyFlag, '0') <> '1'") + " AS \"F Base 计数\","
                    + " (SELECT COUNT(*) FROM Unit v WHERE v.ParentID = unit.ID) AS \"Village Amount\""
                    + from + " ORDER BY unit.UnitCode OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", q.getInt("offset", 0), q.getInt("limit", 20));
            return ok(rows, q.query("SELECT COUNT(*) AS n" + from).get(0).get("n"));
        });

        ROUTES.put("Get_PoorVillage_Record", q -> {
            List<Map<String, Object>> unit = q.query("SELECT ID FROM Unit WHERE UnitCode = ? AND LENGTH(UnitCode) = 12", q.get("whereSQL"));
            if (unit.isEmpty()) return fail("没有该村：" + q.get("whereSQL"));
            Object id = unit.get(0).get("ID");
            List<Map<String, Object>> village = q.query("SELECT * FROM Village WHERE UnitID = ?", id);
            Map<String, Object> com = new LinkedHashMap<>();
            com.put("Village", village.isEmpty() ? null : village.get(0));
            com.put("PoorHouseholds", String.valueOf(q.query("SELECT " + poorCount("u", true, null) + " AS n FROM Unit u WHERE u.ID = ?", id).get(0).get("n")));
            com.put("PoorPopulation", String.valueOf(q.query("SELECT " + poorCount("u", false, null) + " AS n FROM Unit u WHERE u.ID = ?", id).get(0).get("n")));
            return ok(com, null);
        });
        ROUTES.put("Save_Village_Record", q -> {
            Map<String, Object> r = q.json("recordJsonStr");
            if (r.get("UnitID") == null) {
                List<Map<String, Object>> unit = q.query("SELECT ID FROM Unit WHERE UnitCode = ?", r.get("UnitCode"));
                if (unit.isEmpty()) return fail("没有该村：" + r.get("UnitCode"));
                r.put("UnitID", unit.get(0).get("ID"));
            }
            r.put("UpdateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            q.save("Village", "UnitID", r);
            return okMsg("保存成功");
        });
        record("Get_Village_Development", "VillageDevelopment", "UnitID");
        save("Save_Village_Development", "developmentJsonStr", "VillageDevelopment", "UnitID");

        ROUTES.put("Get_HelpPersonVillage_List", q -> ok(q.query("SELECT * FROM (SELECT hv.VillageUnitID AS unitID, h.Role AS role,"
                + " h.Name AS name, h.Sex AS sex, h.Phone AS phone, h.Position AS job, h.UnitName AS unitName, h.ID AS personID"
                + " FROM HelpVillage hv JOIN Helper h ON h.ID = hv.HelperID WHERE hv.Classity = 'person') t WHERE (" + q.where()
                + " ORDER BY name"), null));
        ROUTES.put("Get_HelpUnitOrTeam_Village", q -> {
            boolean unit = "Unit".equals(q.get("unitOrTeam"));
            return ok(q.query("SELECT h.*, h.ID AS " + (unit ? "HelpID" : "TeamID") + " FROM HelpVillage hv JOIN "
                    + (unit ? "HelpUnit" : "HelpTeam") + " h ON h.ID = hv.HelperID WHERE hv.Classity = ? AND hv.VillageUnitID = ? ORDER BY h.Name",
                    unit ? "unit" : "team", q.get("unitId")), null);
        });

        ROUTES.put("Get_OneVillage_OneStrategy_Data", q -> {
            String code = q.get("unitCode");
            Map<String, Object> funds = new LinkedHashMap<>();
            for (Map<String, Object> f : q.query("SELECT * FROM VillageStrategyFund WHERE UnitCode = ?", code))
                funds.put(f.get("Code") + "_" + f.get("FundID"), f.get("Amount"));
            Map<String, Object> states = new LinkedHashMap<>();
            for (Map<String, Object> s : q.query("SELECT * FROM VillageStrategy WHERE UnitCode = ?", code))
                states.put(String.valueOf(s.get("Code")), s.get("State"));
            return ok(JSON.writeValueAsString(q.query("SELECT Code, Name, Type, IsMember, IsSerItem FROM VillageStrategyItem ORDER BY Sort"))
                            + "|||" + JSON.writeValueAsString(q.query("SELECT * FROM VillageStrategyFundItem ORDER BY Code, FundID")),
                    JSON.writeValueAsString(funds) + "|||" + JSON.writeValueAsString(states));
        });
        ROUTES.put("Save_OneVillageOneStrategy_Dict", q -> {
            String code = q.get("unitCode");
            for (Map.Entry<String, Object> e : q.json("dictBase").entrySet()) {
                q.update("DELETE FROM VillageStrategy WHERE UnitCode = ? AND Code = ?", code, e.getKey());
                if (!"".equals(e.getValue())) q.update("INSERT INTO VillageStrategy (UnitCode, Code, State) VALUES (?, ?, ?)", code, e.getKey(), e.getValue());
            }
            for (Map.Entry<String, Object> e : q.json("dictFund").entrySet()) {
                int i = e.getKey().lastIndexOf('_');
                String item = e.getKey().substring(0, i), fund = e.getKey().substring(i + 1);
                q.update("DELETE FROM VillageStrategyFund WHERE UnitCode = ? AND Code = ? AND FundID = ?", code, item, fund);
                if (!"".equals(e.getValue()))
                    q.update("INSERT INTO VillageStrategyFund (UnitCode, Code, FundID, Amount) VALUES (?, ?, ?, ?)", code, item, fund, e.getValue());
            }
            return okMsg("保存成功");
        });
    }

    /** A page of {@code from} filtered by whereSQL; rows carry the selectFields and the given columns; extra = the total. */
    static JzfpServer.Reply page(JzfpServer.Req q, String from, String order, String... always) throws Exception {
        String sql = " FROM (" + from + ") t WHERE (" + q.where() + ")";
        List<Map<String, Object>> rows = q.query("SELECT *" + sql + " ORDER BY " + order + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY",
                q.getInt("offset", 0), q.getInt("limit", 20));
        String fields = q.get("selectFields");
        if (fields != null && !fields.isEmpty()) {
            List<String> keep = new ArrayList<>(Arrays.asList(JSON.readValue(fields, String[].class)));
            keep.addAll(Arrays.asList(always));
            List<Map<String, Object>> picked = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                Map<String, Object> p = new LinkedHashMap<>();
                for (String k : keep) for (Map.Entry<String, Object> e : row.entrySet()) if (e.getKey().equalsIgnoreCase(k)) p.put(k, e.getValue());
                picked.add(p);
            }
            rows = picked;
        }
        return ok(rows, q.query("SELECT COUNT(*) AS n" + sql).get(0).get("n"));
    }

    /** The row whose key is the plain whereSQL, or "" when there is none. */
    static void record(String name, String table, String key) {
        ROUTES.put(name, q -> {
            List<Map<String, Object>> rows = q.query("SELECT * FROM " + table + " WHERE " + key + " = ?", q.get("whereSQL"));
            return ok(rows.isEmpty() ? "" : rows.get(0), null);
        });
    }

    /** Upserts the posted JSON by its key. */
    static void save(String name, String field, String table, String key) {
        ROUTES.put(name, q -> {
            q.save(table, key, q.json(field));
            return okMsg("保存成功");
        });
    }
}
