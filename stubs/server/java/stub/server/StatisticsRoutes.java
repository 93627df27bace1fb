// Part of the backend stand-in: the requests of the app's statistics screens.
package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.server.JzfpServer.ROUTES;
import static stub.server.JzfpServer.fail;
import static stub.server.JzfpServer.ok;
import static stub.server.JzfpServer.rows;
import static stub.server.JzfpServer.strings;

/**
 * Counts and sums over the stored rows of a unit and its children (unit-code prefix). Persons are the Poorer rows,
 * a household is its head's row (HouserRelation '1', the members share its HouserIdentNum), and household values
 * (attribute, poverty reason, 脱贫标志, 识别标准) are the head's.
 */
class StatisticsRoutes {

    /** The rows of a table: the unit itself, then its children (parameters: the unit code twice). */
    static final String ROWS = "(SELECT UnitCode, UnitName FROM Unit WHERE UnitCode = ? OR ParentID = (SELECT ID FROM Unit WHERE UnitCode = ?))";
    /** Per-capita net income (元) a household must reach. */
    static final double INCOME_LINE = 3300;
    static final String[] LEVELS = {"nation", "IS NULL", "province", "= 2", "city", "= 4", "county", "= 6", "town", "= 9", "village", "= 12"};

    /** ChartActivity's mainField (a Dict table) to the column of the persons view it groups by. */
    static final Map<String, String> MAIN_FIELDS = new HashMap<>();

    static {
        MAIN_FIELDS.put("Dict_Sex", "Sex");
        MAIN_FIELDS.put("Dict_HealthyStatus", "HealthyStatus");
        MAIN_FIELDS.put("Dict_Culture", "Culture");
        MAIN_FIELDS.put("Dict_PoorAttribute", "HousePoorAttribute");
        MAIN_FIELDS.put("Dict_MainPovertyReason", "HouseMainPovertyReason");
    }

    static void register() {
        ROUTES.put("Get_BaseInfoStat_Data", q -> chart(q, false));
        ROUTES.put("Get_BaseInfoStat_Data_Num", q -> chart(q, true));
        ROUTES.put("Get_Statsic_Data", StatisticsRoutes::table);
        ROUTES.put("Get_Two_Have_Three_Guarantees", q -> guarantees(q, true));
        ROUTES.put("Get_Four_Goods", q -> guarantees(q, false));
        ROUTES.put("Get_Fund01_Sum", StatisticsRoutes::fund01);
        ROUTES.put("Get_Fund05_Sum", StatisticsRoutes::fund05);
    }

    /** The living persons with their household's values; filters are appended to its WHERE. */
    static String persons(String filters) {
        return "(SELECT p.ID, p.UnitCode, p.IdentNum, p.Sex, p.HealthyStatus, p.Culture, p.LaborAbility, p.LaborStatus, p.StudentStatus,"
                + " p.IsJobReq, p.NRCMS, p.UARRBRS, p.IsReservoirImmi, hd.ID AS HouseID, hd.PoorAttribute AS HousePoorAttribute,"
                + " hd.MainPovertyReason AS HouseMainPovertyReason FROM Poorer p JOIN Poorer hd ON hd.HouserIdentNum = p.HouserIdentNum"
                + " AND hd.HouserRelation = '1' AND COALESCE(hd.DeleteFlag, FALSE) = FALSE"
                + " WHERE COALESCE(p.DeleteFlag, FALSE) = FALSE AND COALESCE(p.DeathFlag, FALSE) = FALSE" + filters + ")";
    }

    /** Persons (or households) of the unit per category of the mainField Dict; values without a name are "无". */
    static JzfpServer.Reply chart(JzfpServer.Req q, boolean byPerson) throws Exception {
        String col = MAIN_FIELDS.get(q.get("mainField"));
        if (col == null) return fail("不支持的统计项：" + q.get("mainField"));
        String count = !byPerson && col.startsWith("House") ? "COUNT(DISTINCT x.HouseID)" : "COUNT(x.ID)";
        return ok(strings(q.query("SELECT COALESCE(d.DataName, '无') AS name, " + count + " AS \"value\" FROM " + persons("")
                + " x LEFT JOIN StatDict d ON d.DataTable = ? AND d.DataValue = x." + col
                + " WHERE x.UnitCode LIKE ? GROUP BY COALESCE(d.DataName, '无') ORDER BY MIN(d.DataValue)",
                q.get("mainField"), q.get("unitCode") + "%")), null);
    }

    /** Get_Statsic_Data: one row per unit, the first key the left column. */
    static JzfpServer.Reply table(JzfpServer.Req q) throws Exception {
        String classity = q.get("classity");
        List<Object> colArgs = new ArrayList<>();
        StringBuilder cols = new StringBuilder();
        String first = "\"单位\"";
        String joins = "";
        switch (classity) {
            case "BaseInfo":
                cols.append(", COUNT(DISTINCT x.HouseID) AS \"户数\", COUNT(x.ID) AS \"人数\"");
                pivot(q, cols, colArgs, "HousePoorAttribute", "Dict_PoorAttribute", true);
                pivot(q, cols, colArgs, "Sex", "Dict_Sex", false);
                break;
            case "AgeGroup":
                String age = "YEAR(CURRENT_DATE) - CAST(SUBSTRING(x.IdentNum, 7, 4) AS INT)";
                cols.append(", COUNT(x.ID) AS \"人数\"")
                        .append(", COUNT(CASE WHEN ").append(age).append(" < 16 THEN x.ID END) AS \"16岁以下\"")
                        .append(", COUNT(CASE WHEN ").append(age).append(" BETWEEN 16 AND 59 THEN x.ID END) AS \"16至59岁\"")
                        .append(", COUNT(CASE WHEN ").append(age).append(" >= 60 THEN x.ID END) AS \"60岁及以上\"");
                break;
            case "HealthyStatus":
            case "Culture":
            case "LaborAbility":
            case "LaborStatus":
            case "StudentStatus":
                cols.append(", COUNT(x.ID) AS \"人数\"");
                pivot(q, cols, colArgs, classity, "Dict_" + classity, false);
                break;
            case "VillageStatic":
                first = "Description";
                cols.append(", (SELECT COALESCE(SUM(v.PoorNum), 0) FROM Village v WHERE v.UnitCode LIKE CONCAT(r.UnitCode, '%')) AS PoorNum")
                        .append(", (SELECT COALESCE(SUM(v.PersonNum), 0) FROM Village v WHERE v.UnitCode LIKE CONCAT(r.UnitCode, '%')) AS PersonNum")
                        .append(", COUNT(DISTINCT x.HouseID) AS PoorHouser");
                for (int i = 1; i <= 3; i++)
                    cols.append(", COUNT(DISTINCT CASE WHEN x.HousePoorAttribute = '").append(i).append("' THEN x.HouseID END) AS Poor").append(i);
                cols.append(", COUNT(x.ID) AS PoorPerson");
                for (int i = 1; i <= 3; i++)
                    cols.append(", COUNT(CASE WHEN x.HousePoorAttribute = '").append(i).append("' THEN x.ID END) AS Person").append(i);
                cols.append(", COUNT(CASE WHEN x.LaborAbility IN ('1', '2') THEN x.ID END) AS LaborAbility1")
                        .append(", COUNT(CASE WHEN x.LaborStatus = '1' THEN x.ID END) AS LaborStatus1")
                        .append(", COUNT(CASE WHEN x.IsJobReq = '1' THEN x.ID END) AS IsJobReq1")
                        .append(", COUNT(CASE WHEN x.HealthyStatus = '4' THEN x.ID END) AS healthyStatus1")
                        .append(", COUNT(CASE WHEN x.NRCMS = '1' THEN x.ID END) AS NRCMS1")
                        .append(", COUNT(CASE WHEN x.UARRBRS = '1' THEN x.ID END) AS UARRBRS1")
                        .append(", COUNT(CASE WHEN lc.DrinkingWaterDifficult = '1' THEN x.ID END) AS WaterDifficult1")
                        .append(", COUNT(CASE WHEN lc.DrinkingWaterSafety = '0' THEN x.ID END) AS WaterSafety1")
                        .append(", COUNT(CASE WHEN x.IsReservoirImmi = '1' THEN x.ID END) AS IsReservoirImmi1");
                joins = " LEFT JOIN LivingCondition lc ON lc.PoorId = x.HouseID";
                break;
            case "HelpBatch":
                first = "Description";
                cols.append(", COUNT(DISTINCT x.HouseID) AS houser, COUNT(x.ID) AS person");
                for (int i = 1; i <= 5; i++)
                    cols.append(", COUNT(DISTINCT CASE WHEN b.Batch").append(i).append(" = '1' THEN x.HouseID END) AS helpBatch").append(i);
                joins = " LEFT JOIN HouserBatch b ON b.PoorID = x.HouseID";
                break;
            case "helpSum":
                return helpSum(q);
            default:
                return fail("不支持的统计：" + classity);
        }
        String filters = "";
        List<Object> args = new ArrayList<>(colArgs);
        args.addAll(Arrays.asList(q.get("unitCode"), q.get("unitCode")));
        if (q.get("shakePovertyFlag") != null) {
            filters += " AND hd.ShakePovertyFlag = ?";
            args.add(q.get("shakePovertyFlag"));
        }
        if (q.get("recognitionCriteria") != null) {
            filters += " AND hd.RecognitionCriteria = ?";
            args.add(q.get("recognitionCriteria"));
        }
        return ok(strings(q.query("SELECT r.UnitName AS " + first + cols + " FROM " + ROWS + " r JOIN " + persons(filters)
                + " x ON x.UnitCode LIKE CONCAT(r.UnitCode, '%')" + joins
                + " GROUP BY r.UnitCode, r.UnitName ORDER BY r.UnitCode", args.toArray())), null);
    }

    /** One column per StatDict row of the table: the persons (or households) whose column holds its value. */
    static void pivot(JzfpServer.Req q, StringBuilder cols, List<Object> args, String col, String dictTable, boolean houses) throws Exception {
        for (Map<String, Object> d : q.query("SELECT DataName, DataValue FROM StatDict WHERE DataTable = ? ORDER BY DataValue", dictTable)) {
            cols.append(houses ? ", COUNT(DISTINCT CASE WHEN x." + col + " = ? THEN x.HouseID END)" : ", COUNT(CASE WHEN x." + col + " = ? THEN x.ID END)")
                    .append(" AS \"").append(String.valueOf(d.get("DataName")).replace("\"", "\"\"")).append(houses ? "(户)\"" : "\"");
            args.add(d.get("DataValue"));
        }
    }

    /**
     * “五个一全覆盖”: the helpers attached to the unit's villages (HelpVillage) and households (HelpPoor), by the level
     * of the helper's own unit (code length; a helper outside the unit tree counts as national). 驻村工作组 counts
     * every person sent to the villages.
     */
    static JzfpServer.Reply helpSum(JzfpServer.Req q) throws Exception {
        String[][] groups = {
                {"person1", "a.Classity = 'person' AND a.Role = '1'", "province city county"},
                {"helpunit", "a.Classity = 'unit'", "province city county"},
                {"person2", "a.Classity = 'person' AND a.Role = '2'", "nation province city county"},
                {"team", "a.Classity = 'team'", "province city county"},
                {"teammember", "a.Classity = 'person'", "province city county town"},
                {"person3", "a.Classity = 'person' AND a.Role = '3'", "county town"},
                {"person4", "b.HelperID IS NOT NULL", "province city county town village"}};
        StringBuilder cols = new StringBuilder();
        for (String[] g : groups) {
            String t = g[1].substring(0, 1);
            cols.append(", COUNT(DISTINCT CASE WHEN ").append(g[1]).append(" THEN ").append(t).append(".HelperID END) AS ").append(g[0]).append("_sum");
            for (String level : g[2].split(" ")) {
                String cond = LEVELS[Arrays.asList(LEVELS).indexOf(level) + 1];
                cols.append(", COUNT(DISTINCT CASE WHEN ").append(g[1]).append(" AND ").append(t).append(".Lvl ").append(cond)
                        .append(" THEN ").append(t).append(".HelperID END) AS ").append(g[0]).append('_').append(level);
            }
        }
        String villages = "(SELECT hv.Classity, hv.HelperID, v.UnitCode AS VCode, pe.Role, LENGTH(COALESCE(pu.UnitCode, hu.UnitCode, ht.UnitCode)) AS Lvl"
                + " FROM HelpVillage hv JOIN Unit v ON v.ID = hv.VillageUnitID"
                + " LEFT JOIN Helper pe ON hv.Classity = 'person' AND pe.ID = hv.HelperID LEFT JOIN Unit pu ON pu.ID = pe.UnitID"
                + " LEFT JOIN HelpUnit hu ON hv.Classity = 'unit' AND hu.ID = hv.HelperID"
                + " LEFT JOIN HelpTeam ht ON hv.Classity = 'team' AND ht.ID = hv.HelperID)";
        String households = "(SELECT hp.PersonID AS HelperID, hd.UnitCode AS HCode, LENGTH(pu.UnitCode) AS Lvl FROM HelpPoor hp"
                + " JOIN Poorer hd ON hd.HouserIdentNum = hp.HouserIdentNum AND hd.HouserRelation = '1'"
                + " JOIN Helper pe ON pe.ID = hp.PersonID LEFT JOIN Unit pu ON pu.ID = pe.UnitID)";
        return ok(strings(q.query("SELECT r.UnitName AS Description" + cols + " FROM " + ROWS + " r"
                + " LEFT JOIN " + villages + " a ON a.VCode LIKE CONCAT(r.UnitCode, '%')"
                + " LEFT JOIN " + households + " b ON b.HCode LIKE CONCAT(r.UnitCode, '%')"
                + " GROUP BY r.UnitCode, r.UnitName ORDER BY r.UnitCode", q.get("unitCode"), q.get("unitCode"))), null);
    }

    /** 两不愁三保障 (counts and C* percentages) or 四个好 (counts) of the households of each unit. */
    static JzfpServer.Reply guarantees(JzfpServer.Req q, boolean twoHave) throws Exception {
        String income = "CASE WHEN hh.NetIncome / NULLIF(hh.Persons, 0) >= ? THEN 1 ELSE 0 END";
        String water = "hh.DrinkingWaterSafety = '1'", power = "hh.LifePower = '1'", tv = "hh.BroadcastTelevision = '1'";
        String[][] items = twoHave ? new String[][]{
                {"incomenum", income, "COUNT(hh.PoorID)"},
                {"EducationSecurity", "CASE WHEN hh.IsDropSchool = '0' THEN hh.Persons ELSE 0 END", "SUM(hh.Persons)"},
                {"NRCMSAndIllSurance", "hh.Insured", "SUM(hh.Persons)"},
                {"Housing", "CASE WHEN hh.MainHousingDanger = '0' THEN 1 ELSE 0 END", "COUNT(hh.PoorID)"},
                {"WaterSafety", "CASE WHEN " + water + " THEN 1 ELSE 0 END", "COUNT(hh.PoorID)"},
                {"LifePower", "CASE WHEN " + power + " THEN 1 ELSE 0 END", "COUNT(hh.PoorID)"},
                {"Broadcast", "CASE WHEN " + tv + " THEN 1 ELSE 0 END", "COUNT(hh.PoorID)"}} : new String[][]{
                {"Moved", "CASE WHEN hh.Batch2 = '1' THEN 1 ELSE 0 END"},
                {"Housing", "CASE WHEN hh.MainHousingDanger = '0' THEN 1 ELSE 0 END"},
                {"Income Num", income},
                {"hasGood", "CASE WHEN " + water + " AND " + power + " AND " + tv + " THEN 1 ELSE 0 END"},
                {"AI1", "CASE WHEN hh.AI1 = '1' THEN 1 ELSE 0 END"}, {"AI2", "CASE WHEN hh.AI2 = '1' THEN 1 ELSE 0 END"},
                {"AI3", "CASE WHEN hh.AI3 = '1' THEN 1 ELSE 0 END"}, {"AI4", "CASE WHEN hh.AI4 = '1' THEN 1 ELSE 0 END"}};
        StringBuilder cols = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (String[] it : items) {
            cols.append(", CAST(COALESCE(SUM(").append(it[1]).append("), 0) AS INT) AS \"").append(it[0]).append('"');
            if (it[1].equals(income)) args.add(INCOME_LINE);
            if (it.length > 2) {
                cols.append(", ").append(twoDecimals("COALESCE(CAST(SUM(" + it[1] + ") AS DOUBLE) * 100 / NULLIF(" + it[2] + ", 0), 0)")).append(" AS C").append(it[0]);
                if (it[1].equals(income)) args.add(INCOME_LINE);
            }
        }
        String member = "FROM Poorer p WHERE p.HouserIdentNum = hd.HouserIdentNum AND COALESCE(p.DeleteFlag, FALSE) = FALSE AND COALESCE(p.DeathFlag, FALSE) = FALSE";
        String households = "(SELECT hd.ID AS PoorID, hd.UnitCode, lc.NetIncome, lc.IsDropSchool, lc.MainHousingDanger, lc.DrinkingWaterSafety,"
                + " lc.LifePower, lc.BroadcastTelevision, b.Batch2, g.AI1, g.AI2, g.AI3, g.AI4, (SELECT COUNT(*) " + member + ") AS Persons,"
                + " (SELECT COUNT(*) " + member + " AND p.NRCMS = '1' AND p.IsillSurance = '1') AS Insured"
                + " FROM Poorer hd LEFT JOIN LivingCondition lc ON lc.PoorId = hd.ID LEFT JOIN HouserBatch b ON b.PoorID = hd.ID"
                + " LEFT JOIN HouserFourGoods g ON g.PoorID = hd.ID WHERE hd.HouserRelation = '1' AND COALESCE(hd.DeleteFlag, FALSE) = FALSE)";
        args.add(q.get("unitCode"));
        args.add(q.get("unitCode"));
        return ok(strings(q.query("SELECT r.UnitName AS Description" + cols + " FROM " + ROWS + " r LEFT JOIN " + households
                + " hh ON hh.UnitCode LIKE CONCAT(r.UnitCode, '%') GROUP BY r.UnitCode, r.UnitName ORDER BY r.UnitCode", args.toArray())), null);
    }

    /** 财政专项资金 by item: the month's (m*) and the year's up to the month (y*) own amounts; the app adds children into parents. */
    static JzfpServer.Reply fund01(JzfpServer.Req q) throws Exception {
        String[][] keys = {{"sum", "f.A1 + f.A2 + f.A3 + f.A4 + f.A5 + f.A6 + f.A7 + f.A8 + f.City + f.County"},
                {"a1", "f.A1"}, {"a2", "f.A2"}, {"a3", "f.A3"}, {"a4", "f.A4"}, {"a5", "f.A5"}, {"a6", "f.A6"}, {"a7", "f.A7"},
                {"a8", "f.A8"}, {"city", "f.City"}, {"county", "f.County"}};
        int month = q.getInt("selMonth", 0);
        StringBuilder cols = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (String[] k : keys) {
            cols.append(", ").append(twoDecimals("COALESCE(SUM(CASE WHEN f.FundMonth = ? THEN " + k[1] + " END), 0)")).append(" AS m").append(k[0]);
            args.add(month);
        }
        for (String[] k : keys) cols.append(", ").append(twoDecimals("COALESCE(SUM(" + k[1] + "), 0)")).append(" AS y").append(k[0]);
        args.addAll(Arrays.asList(q.get("unitCode") + "%", q.getInt("selYear", 0), month));
        return rows(q.query("SELECT i.Name AS itemname, i.Code AS code, i.ParentCode AS parentcode" + cols
                + " FROM Fund01Item i LEFT JOIN Fund01 f ON f.ItemCode = i.Code AND f.UnitCode LIKE ? AND f.FundYear = ? AND f.FundMonth <= ?"
                + " GROUP BY i.Code, i.Name, i.ParentCode, i.Sort ORDER BY i.Sort", args.toArray()));
    }

    /** 行业扶贫资金 per type (the picked one, or all with their 合计 first), up to the month or (isMonth) in it. */
    static JzfpServer.Reply fund05(JzfpServer.Req q) throws Exception {
        String plan = "f.PlanNation + f.PlanProvince + f.PlanCity + f.PlanCounty + f.PlanOther";
        String area = "f.Area1 + f.Area2 + f.Area3 + f.Area4 + f.Area9";
        String[][] keys = {{"plansum", plan}, {"plannation", "f.PlanNation"}, {"planprovince", "f.PlanProvince"},
                {"plancity", "f.PlanCity"}, {"plancounty", "f.PlanCounty"}, {"planother", "f.PlanOther"},
                {"paysum", area + " + f.PayCity + f.PayCounty + f.PayOther"}, {"areasum", area}, {"area1", "f.Area1"},
                {"area2", "f.Area2"}, {"area3", "f.Area3"}, {"area4", "f.Area4"}, {"area9", "f.Area9"}, {"paycity", "f.PayCity"},
                {"paycounty", "f.PayCounty"}, {"payother", "f.PayOther"},
                {"targetsum", "f.Target1 + f.Target2 + f.Target9"}, {"poorvillagesum", "f.Target1 + f.Target2"},
                {"target1", "f.Target1"}, {"target2", "f.Target2"}, {"target9", "f.Target9"}, {"outcomesum", "f.Outcome"}};
        StringBuilder cols = new StringBuilder();
        for (String[] k : keys) cols.append(", ").append(twoDecimals("COALESCE(SUM(" + k[1] + "), 0)")).append(" AS ").append(k[0]);
        String type = q.get("selType");
        boolean oneType = type != null && !type.isEmpty();
        String cond = "f.UnitCode LIKE ? AND f.FundYear = ? AND f.FundMonth " + ("1".equals(q.get("isMonth")) ? "=" : "<=") + " ?"
                + (oneType ? " AND f.FundType = ?" : "");
        List<Object> condArgs = new ArrayList<>(Arrays.asList(q.get("unitCode") + "%", q.getInt("selYear", 0), q.getInt("selMonth", 0)));
        if (oneType) condArgs.add(type);
        List<Object> args = new ArrayList<>(condArgs);
        args.addAll(condArgs);
        if (oneType) args.add(type);
        return rows(q.query("SELECT * FROM (SELECT '合计' AS itemname, '0' AS code" + cols + " FROM Fund05 f WHERE " + cond
                + " UNION ALL SELECT d.DataName, d.DataValue" + cols + " FROM StatDict d LEFT JOIN Fund05 f ON f.FundType = d.ID AND " + cond
                + " WHERE d.DataTable = 'Dict_Fund05'" + (oneType ? " AND d.ID = ?" : "") + " GROUP BY d.DataName, d.DataValue) t ORDER BY code",
                args.toArray()));
    }

    /** The value as text with two decimals, as sums of money and percentages go out. */
    static String twoDecimals(String expr) {
        return "CAST(CAST(" + expr + " AS DECIMAL(20, 2)) AS VARCHAR)";
    }
}
