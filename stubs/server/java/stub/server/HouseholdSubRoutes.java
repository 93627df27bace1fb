// Part of the backend stand-in: the requests of the app's household sub-screens.
package stub.server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.JzfpServer.JSON;
import static stub.server.JzfpServer.ROUTES;
import static stub.server.JzfpServer.fail;
import static stub.server.JzfpServer.ok;
import static stub.server.JzfpServer.okMsg;
import static stub.server.JzfpServer.rows;
import static stub.server.JzfpServer.strings;

class HouseholdSubRoutes {

    /** LookBackInfo's columns: the household table's “回头看” and “回头帮” keys. */
    static final List<String> INFO = Arrays.asList("twonoworries", "inschoolnumber", "basemedical", "mainhousingdanger",
            "drinkingwatersafety", "lifepower", "broadcasttelevision", "remarks", "comebackannualprepoverty", "standardyear",
            "twonoworries2", "inschoolnumber2", "basemedical2", "mainhousingdanger2", "drinkingwatersafety2", "lifepower2",
            "broadcasttelevision2", "remarks2");
    /** LookBackVillage's columns. */
    static final List<String> VILLAGE = Arrays.asList("substandardvillage", "onelowsubstandard", "collectiveeconomy", "hardenedroad",
            "clinic", "cultureroom", "communicationv", "standardvillage", "standardtime", "onelowsubstandard2", "collectiveeconomy2",
            "hardenedroad2", "clinic2", "cultureroom2", "communicationv2");
    /** The household statistics' pairs: households key, persons key, the column counted, whether the column holds persons. */
    static final Object[][] INFO_STAT = {
            {"twonoworries", "fictwonoworries", "twonoworries", false},
            {"ficinschoolnumber", "inschoolnumber", "inschoolnumber", true},
            {"ficbasemedical", "basemedical", "basemedical", true},
            {"ficmainhousingdanger", "mainhousingdanger", "mainhousingdanger", true},
            {"drinkingwatersafety", "ficdrinkingwatersafety", "drinkingwatersafety", false},
            {"lifepower", "ficlifepower", "lifepower", false},
            {"broadcasttelevision", "ficbroadcasttelevision", "broadcasttelevision", false}};

    static final String LIVE = "COALESCE(%s.DeleteFlag, FALSE) = FALSE";

    /** Households with their head's name, size, exit year, unit code and look-back row. */
    static final String HOUSEHOLDS = "SELECT h.PoorID AS id, p.Name AS name, (SELECT COUNT(*) FROM Poorer m WHERE m.HouserIdentNum = h.HouserIdentNum AND "
            + String.format(LIVE, "m") + ") AS familysize, h.AnnualPrePoverty AS annualprepoverty, u.UnitCode AS unitcode, h.ShakePovertyFlag AS flag, "
            + cols("lb", INFO) + " FROM Houser h JOIN Poorer p ON p.HouserIdentNum = h.HouserIdentNum AND p.HouserRelation = '1' AND " + String.format(LIVE, "p")
            + " JOIN Unit u ON u.ID = h.UnitID LEFT JOIN LookBackInfo lb ON lb.PoorID = h.PoorID WHERE " + String.format(LIVE, "h");

    /** Villages with their name, exit year and look-back row. */
    static final String VILLAGES = "SELECT u.UnitName AS name, u.UnitCode AS unitcode, v.AnnualPrePoverty AS annualprepoverty, " + cols("lb", VILLAGE)
            + " FROM Unit u LEFT JOIN Village v ON v.UnitID = u.ID LEFT JOIN LookBackVillage lb ON lb.UnitCode = u.UnitCode WHERE LENGTH(u.UnitCode) = 12";

    static void register() {
        ROUTES.put("Get_Onefimily_Onepolicy_Data_New", q -> {
            List<Map<String, Object>> h = q.query("SELECT h.PoorID FROM Poorer p JOIN Houser h ON h.HouserIdentNum = p.HouserIdentNum WHERE " + q.where());
            if (h.isEmpty()) return fail("没有该贫困户");
            Object poorId = h.get(0).get("PoorID");
            Map<String, Object> funds = new LinkedHashMap<>();
            for (Map<String, Object> f : q.query("SELECT * FROM PoorerPolicyFund WHERE PoorID = ?", poorId))
                funds.put(f.get("Code") + "_" + f.get("FundID"), f.get("Amount"));
            Map<String, Object> states = new LinkedHashMap<>();
            for (Map<String, Object> s : q.query("SELECT * FROM PoorerPolicy WHERE PoorID = ?", poorId))
                states.put(String.valueOf(s.get("Code")), s.get("State"));
            return ok(JSON.writeValueAsString(q.query("SELECT Code, Name, Type, IsMember, IsSerItem FROM PolicyItem ORDER BY Sort"))
                            + "|||" + JSON.writeValueAsString(q.query("SELECT * FROM PolicyFundItem ORDER BY Code, FundID")),
                    JSON.writeValueAsString(funds) + "|||" + JSON.writeValueAsString(states));
        });
        ROUTES.put("Save_Poorer_Dict", q -> {
            String poorId = q.get("poorId");
            for (Map.Entry<String, Object> e : q.json("dictBase").entrySet()) setState(q, "PoorerPolicy", "PoorID", poorId, e.getKey(), e.getValue());
            for (Map.Entry<String, Object> e : q.json("dictFund").entrySet()) setFund(q, "PoorerPolicyFund", "PoorID", poorId, e.getKey(), e.getValue());
            return okMsg("保存成功");
        });
        ROUTES.put("Get_member_of_family", q -> {
            String code = q.get("code");
            List<Map<String, Object>> members = q.query("SELECT ID, Name, IdentNum, Sex, HouserRelation FROM Poorer p WHERE HouserIdentNum = ? AND "
                    + String.format(LIVE, "p") + " ORDER BY HouserRelation, ID", q.get("houserIdentNum"));
            for (Map<String, Object> m : members) {
                for (Map<String, Object> s : q.query("SELECT State FROM MemberPolicy WHERE PersonID = ? AND Code = ?", m.get("ID"), code))
                    m.put(code, s.get("State"));
                for (Map<String, Object> f : q.query("SELECT FundID, Amount FROM MemberPolicyFund WHERE PersonID = ? AND Code = ?", m.get("ID"), code))
                    m.put(code + "_" + f.get("FundID"), f.get("Amount"));
            }
            return ok(members, null);
        });
        ROUTES.put("Save_Member_Of_Family_New", q -> {
            String code = q.get("code");
            for (Object o : JSON.readValue(q.get("lstPersonJson"), List.class)) {
                Map<?, ?> m = (Map<?, ?>) o;
                String id = String.valueOf(m.get("id"));
                if (m.containsKey("req")) setState(q, "MemberPolicy", "PersonID", id, code, "1".equals(m.get("indeed")) ? "2" : m.get("req"));
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (String.valueOf(e.getKey()).startsWith(code + "_")) setFund(q, "MemberPolicyFund", "PersonID", id, String.valueOf(e.getKey()), e.getValue());
                }
            }
            return okMsg("保存成功");
        });

        ROUTES.put("Get_Batch_Plan_List", q -> {
            String from = " FROM (SELECT b.PlanID AS planId, b.PoorID AS poorId, b.Name AS name, COALESCE(t.Name, b.CodeID) AS codeId, b.Num AS num,"
                    + " b.Unit AS unit, b.PlanInCome AS planInCome, b.CreateTime AS createTime FROM BatchPlan b LEFT JOIN PlanType t ON t.Code = b.CodeID"
                    + " WHERE " + String.format(LIVE, "b") + ") t WHERE " + q.where("whereSQL", false);
            return ok(strings(q.query("SELECT *" + from + " ORDER BY createTime, planId OFFSET ? ROWS FETCH NEXT ? ROWS ONLY",
                    q.getInt("offset", 0), q.getInt("limit", 20))), q.query("SELECT COUNT(*) AS n" + from).get(0).get("n"));
        });
        ROUTES.put("Get_Batch_Plan_Data", q -> {
            List<Map<String, Object>> rows = q.query("SELECT * FROM BatchPlan WHERE PlanID = ?", q.get("planId"));
            return rows.isEmpty() ? fail("没有该规划") : ok(rows.get(0), null);
        });

        ROUTES.put("Get_Trace_Record", q -> {
            String poorId = poorId(q, q.get("id"));
            int year = q.getInt("selYear", 0), month = q.getInt("selMonth", 0);
            List<Map<String, Object>> rows = q.query("SELECT CONCAT(?, '_', i.Code) AS id, i.ItemName AS itemname, i.Code AS code, i.Unit AS unit,"
                    + " m.NumMonth AS nummonth, m.FundMonth AS fundmonth, (SELECT SUM(s.FundMonth) FROM TraceMonth s WHERE s.PoorID = ? AND s.Code = i.Code"
                    + " AND s.SelYear = ? AND s.SelMonth <= ?) AS fundsum FROM TraceItem i"
                    + " LEFT JOIN TraceMonth m ON m.Code = i.Code AND m.PoorID = ? AND m.SelYear = ? AND m.SelMonth = ? ORDER BY i.Sort",
                    poorId, poorId, year, month, poorId, year, month);
            List<Map<String, Object>> income = q.query("SELECT l.NetIncome AS NetIncome, l.NetIncome / NULLIF((SELECT COUNT(*) FROM Poorer m"
                    + " JOIN Houser h ON h.HouserIdentNum = m.HouserIdentNum WHERE h.PoorID = ? AND " + String.format(LIVE, "m") + "), 0) AS PerNetIncome"
                    + " FROM LivingCondition l WHERE l.PoorId = ? AND l.NetIncome IS NOT NULL", poorId, poorId);
            return ok(strings(rows), income.isEmpty() ? null : strings(income).get(0));
        });
        ROUTES.put("Get_Base_Batch", q -> {
            String poorId = poorId(q, q.get("id"));
            int year = q.getInt("selYear", 0), month = q.getInt("selMonth", 0);
            StringBuilder sql = new StringBuilder("SELECT i.ItemName AS itemname, p.HelpContent AS helpcontent, i.Unit AS unit,"
                    + " p.NumPlan AS numplan, p.NumStart AS numstart, p.NumEnd AS numend");
            for (int n = 1; n <= 3; n++) sql.append(", p.FundPlan").append(n).append(" AS fundplan").append(n);
            for (int n = 1; n <= 3; n++) sql.append(", f.Fund").append(n).append(" AS fundget").append(n).append("_month");
            for (int n = 1; n <= 3; n++) sql.append(", (SELECT SUM(s.Fund").append(n).append(") FROM BatchFund s WHERE s.PoorID = p.PoorID AND s.Code = i.Code")
                    .append(" AND s.SelYear = p.SelYear AND s.SelMonth <= ?) AS fundget").append(n).append("sum");
            sql.append(" FROM BatchItem i LEFT JOIN BatchYearPlan p ON p.Code = i.Code AND p.PoorID = ? AND p.SelYear = ?"
                    + " LEFT JOIN BatchFund f ON f.Code = i.Code AND f.PoorID = ? AND f.SelYear = ? AND f.SelMonth = ? ORDER BY i.Sort");
            return ok(strings(q.query(sql.toString(), month, month, month, poorId, year, poorId, year, month)), null);
        });

        ROUTES.put("Get_Look_Back_Info", q -> rows(q.query(HOUSEHOLDS + " AND h.PoorID = ?", poorId(q, q.get("id")))));
        ROUTES.put("Get_Look_Back_Infos", q -> rows(q.query(HOUSEHOLDS + " AND u.UnitCode LIKE CONCAT(?, '%') AND h.ShakePovertyFlag IN ('2', '3')"
                + " ORDER BY u.UnitCode, name", q.get("unitCode"))));
        ROUTES.put("Get_Look_Back_Village", q -> rows(q.query(VILLAGES + " AND u.UnitCode LIKE CONCAT(?, '%') ORDER BY u.UnitCode", q.get("unitCode"))));
        ROUTES.put("Get_Look_Back_Info_Statistics", q -> {
            StringBuilder sums = new StringBuilder();
            for (String s : new String[]{"", "2"}) {
                for (Object[] k : INFO_STAT) {
                    String v = num("r." + k[2] + s);
                    sums.append(", COALESCE(SUM(CASE WHEN ").append(v).append(" > 0 THEN 1 ELSE 0 END), 0) AS ").append(k[0]).append(s)
                            .append(", COALESCE(SUM(").append((Boolean) k[3] ? v : "CASE WHEN " + v + " > 0 THEN r.familysize ELSE 0 END").append("), 0) AS ").append(k[1]).append(s);
                }
            }
            return statistics(q, sums, "SELECT * FROM (" + HOUSEHOLDS + ") x WHERE EXISTS (SELECT 1 FROM LookBackInfo WHERE PoorID = x.id)");
        });
        ROUTES.put("Get_Look_Back_Village_Statistics", q -> {
            StringBuilder sums = new StringBuilder();
            for (String c : VILLAGE) if (!c.equals("standardtime")) sums.append(", COALESCE(SUM(").append(num("r." + c)).append("), 0) AS ").append(c);
            return statistics(q, sums, "SELECT * FROM LookBackVillage");
        });
        ROUTES.put("Save_Look_Bace_Info", q -> saveLookBack(q, "LookBackInfo", "PoorID", poorId(q, q.get("id")), INFO));
        ROUTES.put("Save_Look_Bace_Village", q -> saveLookBack(q, "LookBackVillage", "UnitCode", q.get("unitCode"), VILLAGE));
    }

    private static String cols(String alias, List<String> names) {
        StringBuilder b = new StringBuilder();
        for (String n : names) b.append(b.length() == 0 ? "" : ", ").append(alias).append('.').append(n).append(" AS ").append(n);
        return b.toString();
    }

    private static String num(String col) {
        return "CAST(COALESCE(NULLIF(" + col + ", ''), '0') AS DOUBLE)";
    }

    /** The household of a person (Poorer.ID), or the id itself when it is already a household's PoorID. */
    private static String poorId(JzfpServer.Req q, String id) throws Exception {
        List<Map<String, Object>> h = q.query("SELECT h.PoorID FROM Poorer p JOIN Houser h ON h.HouserIdentNum = p.HouserIdentNum WHERE p.ID = ?", id);
        return h.isEmpty() ? id : String.valueOf(h.get(0).get("PoorID"));
    }

    /** State '' removes the item (and its funds) from the owner; '1'/'2' set it. */
    private static void setState(JzfpServer.Req q, String table, String owner, String id, String code, Object state) throws Exception {
        q.update("DELETE FROM " + table + " WHERE " + owner + " = ? AND Code = ?", id, code);
        if (state == null || "".equals(state)) q.update("DELETE FROM " + table + "Fund WHERE " + owner + " = ? AND Code = ?", id, code);
        else q.update("INSERT INTO " + table + " (" + owner + ", Code, State) VALUES (?, ?, ?)", id, code, state);
    }

    /** The amount of fund line "Code_FundID"; '' removes it. */
    private static void setFund(JzfpServer.Req q, String table, String owner, String id, String key, Object amount) throws Exception {
        int i = key.lastIndexOf('_');
        String code = key.substring(0, i), fund = key.substring(i + 1);
        q.update("DELETE FROM " + table + " WHERE " + owner + " = ? AND Code = ? AND FundID = ?", id, code, fund);
        if (amount != null && !"".equals(amount))
            q.update("INSERT INTO " + table + " (" + owner + ", Code, FundID, Amount) VALUES (?, ?, ?, ?)", id, code, fund, amount);
    }

    /** Counts of the rows of {@code rows} (with a unitcode) under each unit below the request's unit. */
    private static JzfpServer.Reply statistics(JzfpServer.Req q, StringBuilder sums, String rows) throws Exception {
        return rows(q.query("SELECT c.UnitName AS unitname" + sums + " FROM Unit c JOIN Unit pu ON pu.ID = c.ParentID"
                + " LEFT JOIN (" + rows + ") r ON r.unitcode LIKE CONCAT(c.UnitCode, '%') WHERE pu.UnitCode = ?"
                + " GROUP BY c.UnitCode, c.UnitName ORDER BY c.UnitCode", q.get("unitCode")));
    }

    private static JzfpServer.Reply saveLookBack(JzfpServer.Req q, String table, String key, String id, List<String> fields) throws Exception {
        String field = q.get("field");
        if (!fields.contains(field)) return fail("不能修改该项：" + field);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(key, id);
        row.put(field, q.get("value"));
        q.save(table, key, row);
        return okMsg("保存成功");
    }
}
