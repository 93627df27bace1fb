// Part of the backend stand-in: the requests of the app's household screens.
package stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.JzfpServer.JSON;
import static stub.server.JzfpServer.ROUTES;
import static stub.server.JzfpServer.fail;
import static stub.server.JzfpServer.ok;
import static stub.server.JzfpServer.okMsg;

class HouseholdRoutes {

    /** The head (Poorer.ID) of the household of the person {@code <alias>}. */
    static String headOf(String alias) {
        return "(SELECT MIN(hd.ID) FROM Poorer hd WHERE hd.HouserIdentNum = " + alias + ".HouserIdentNum AND hd.HouserRelation = '1')";
    }

    /** The people with their household (houser.) and its living condition (live.), the aliases the app's where-clauses use. */
    static final String PEOPLE = " FROM Poorer fb LEFT JOIN Houser houser ON houser.HouserIdentNum = fb.HouserIdentNum"
            + " LEFT JOIN LivingCondition live ON live.PoorId = " + headOf("fb") + " WHERE COALESCE(fb.DeleteFlag, FALSE) = FALSE AND ";

    /** What the 帮扶单位 tab may ask of a helper attached to the household (隶属关系 by the level of the helper's unit). */
    static final Map<String, String> HELPER_FIELDS = new LinkedHashMap<>();

    static {
        HELPER_FIELDS.put("Name", "h.Name");
        HELPER_FIELDS.put("UnitName", "h.UnitName");
        HELPER_FIELDS.put("MRelation", "CASE LENGTH(u.UnitCode) WHEN 2 THEN '2' WHEN 4 THEN '3' WHEN 6 THEN '4' WHEN 9 THEN '5'"
                + " WHEN 12 THEN '6' ELSE '1' END");
        HELPER_FIELDS.put("Phone", "h.Phone");
        HELPER_FIELDS.put("PersonID", "h.ID");
        HELPER_FIELDS.put("UnitID", "h.UnitID");
    }

    static void register() {
        ROUTES.put("Get_Poorer_List", q -> {
            String from = PEOPLE + "(" + q.where() + ")";
            return ok(q.query("SELECT fb.*" + from + " ORDER BY fb.UnitCode, fb.HouserIdentNum, fb.HouserRelation, fb.ID"
                    + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", q.getInt("offset", 0), q.getInt("limit", 20)),
                    q.query("SELECT COUNT(*) AS n" + from).get(0).get("n"));
        });
        ROUTES.put("Get_Poorer_Record", q -> {
            List<Map<String, Object>> rows = q.query("SELECT fb.*" + PEOPLE + "(" + q.where() + ")");
            if (rows.isEmpty()) return fail("没有该人员的记录");
            Map<String, Object> houser = houser(q, rows.get(0).get("HouserIdentNum"));
            List<Map<String, Object>> batch = q.query("SELECT b.Batch1 AS \"batch1\", b.Batch2 AS \"batch2\", b.Batch3 AS \"batch3\","
                    + " b.Batch4 AS \"batch4\", b.Batch5 AS \"batch5\" FROM Poorer hd LEFT JOIN HouserBatch b ON b.PoorID = hd.ID"
                    + " WHERE hd.ID = ?", houser.get("PoorID"));
            JzfpServer.Reply reply = ok(rows.get(0), houser);
            reply.message = JSON.writeValueAsString(batch);
            return reply;
        });
        ROUTES.put("Save_Base_Record", q -> {
            Map<String, Object> cond = q.json("condJson");
            Object houserIdentNum = cond.get("HouserIdentNum"), poorId = q.get("poorId");
            Map<String, Object> base = q.json("dictBase");
            if (!base.isEmpty()) {
                base.put("ID", q.get("ID"));
                base.put("UpdateTime", now());
                q.save("Poorer", "ID", base);
            }
            Map<String, Object> household = q.json("dictHouser");
            if (!household.isEmpty()) {
                // the household's fields its people carry too
                Map<String, String> poorer = q.columns("Poorer");
                for (Map.Entry<String, Object> e : household.entrySet())
                    if (poorer.containsKey(e.getKey().toLowerCase()))
                        q.update("UPDATE Poorer SET " + poorer.get(e.getKey().toLowerCase()) + " = ? WHERE HouserIdentNum = ?",
                                "".equals(e.getValue()) ? null : e.getValue(), houserIdentNum);
                household.put("HouserIdentNum", houserIdentNum);
                household.put("PoorID", poorId);
                household.put("UpdateTime", now());
                q.save("Houser", "HouserIdentNum", household);
            }
            if (cond.get("UnitCode") != null)
                q.update("UPDATE Poorer SET UnitCode = ? WHERE HouserIdentNum = ?", cond.get("UnitCode"), houserIdentNum);
            Map<String, Object> batch = q.json("batchJson");
            if (!batch.isEmpty()) {
                batch.put("PoorID", poorId);
                q.save("HouserBatch", "PoorID", batch);
            }
            saveLiving(q, poorId, q.json("dictLivingCondition"));
            return okMsg("保存成功");
        });
        ROUTES.put("Get_PoorFamliy_List_New", q -> {
            Map<String, String> cols = q.columns("Poorer");
            List<String> fields = new ArrayList<>();
            for (Object f : JSON.readValue(q.get("selectFields"), List.class))
                if (cols.containsKey(f.toString().toLowerCase())) fields.add("m." + cols.get(f.toString().toLowerCase()) + " AS \"" + f + "\"");
            return ok(q.query("SELECT " + String.join(", ", fields) + " FROM Poorer m WHERE COALESCE(m.DeleteFlag, FALSE) = FALSE"
                    + " AND m.HouserIdentNum IN (SELECT fb.HouserIdentNum FROM Poorer fb WHERE " + q.where() + ")"
                    + " ORDER BY m.HouserRelation, m.ID"), null);
        });
        ROUTES.put("Get_PoorUnit_Record_New", q -> {
            List<String> fields = new ArrayList<>();
            for (Object f : JSON.readValue(q.get("selectFields"), List.class))
                if (HELPER_FIELDS.containsKey(f.toString())) fields.add(HELPER_FIELDS.get(f.toString()) + " AS \"" + f + "\"");
            return ok(q.query("SELECT " + String.join(", ", fields) + " FROM HelpPoor hp JOIN Helper h ON h.ID = hp.PersonID"
                    + " LEFT JOIN Unit u ON u.ID = h.UnitID WHERE hp.HouserIdentNum IN (SELECT fb.HouserIdentNum FROM Poorer fb WHERE "
                    + q.where() + ") ORDER BY hp.CreateTime, hp.ID"), null);
        });
        ROUTES.put("Get_LivingCondition_Record_New", q -> {
            List<Map<String, Object>> rows = q.query("SELECT live.*, (SELECT COUNT(*) FROM Poorer m WHERE m.HouserIdentNum = fb.HouserIdentNum"
                    + " AND COALESCE(m.DeleteFlag, FALSE) = FALSE) AS familySize" + PEOPLE + "live.ID IS NOT NULL AND (" + q.where() + ")");
            if (rows.isEmpty()) return ok("", null);
            Map<String, Object> live = rows.get(0);
            Object size = live.remove("familySize"), net = live.get("NetIncome");
            Map<String, Object> com = new LinkedHashMap<>();
            com.put("LivingCondition", live);
            com.put("PerNetIncome", net == null ? live.get("PerInCome") : BigDecimal.valueOf(((Number) net).doubleValue())
                    .divide(new BigDecimal(size.toString()), 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            return ok(com, null);
        });
        ROUTES.put("Save_LivingCondition_Record", q -> {
            saveLiving(q, q.get("poorId"), q.json("dictLivingCondition"));
            return okMsg("保存成功");
        });
        ROUTES.put("Save_Poor_Family", q -> {
            Map<String, Object> record = q.json("recordJsonStr");
            if (record.get("ID") == null) {
                List<Map<String, Object>> head = q.query("SELECT UnitID, UnitCode FROM Poorer WHERE HouserIdentNum = ? AND HouserRelation = '1'",
                        record.get("HouserIdentNum"));
                if (!head.isEmpty()) record.putAll(head.get(0));
                record.put("CreateTime", now());
                record.put("DeleteFlag", false);
            }
            record.put("UpdateTime", now());
            q.save("Poorer", "ID", record);
            return okMsg("保存成功");
        });
        ROUTES.put("Del_PoorPerson_Or_FamilyMembers", q -> q.update("UPDATE Poorer SET DeleteFlag = TRUE, UpdateTime = ? WHERE IdentNum = ?",
                now(), q.get("idNumber")) > 0 ? okMsg("删除成功") : fail("没有该人员的记录"));
    }

    /** The household of a head's IdentNum as the record screens read it; PoorID and UnitID are its head's where it lacks them. */
    static Map<String, Object> houser(JzfpServer.Req q, Object houserIdentNum) throws Exception {
        List<Map<String, Object>> rows = q.query("SELECT * FROM Houser WHERE HouserIdentNum = ?", houserIdentNum);
        Map<String, Object> houser = rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
        houser.put("HouserIdentNum", houserIdentNum);
        for (Map<String, Object> head : q.query("SELECT ID, UnitID FROM Poorer WHERE HouserIdentNum = ? AND HouserRelation = '1'", houserIdentNum)) {
            if (houser.get("PoorID") == null) houser.put("PoorID", head.get("ID"));
            if (houser.get("UnitID") == null) houser.put("UnitID", head.get("UnitID"));
        }
        return houser;
    }

    /** Writes the posted living-condition fields into the household's (its head's PoorId) row, a new one if it has none. */
    static void saveLiving(JzfpServer.Req q, Object poorId, Map<String, Object> fields) throws Exception {
        if (fields.isEmpty()) return;
        List<Map<String, Object>> rows = q.query("SELECT ID FROM LivingCondition WHERE PoorId = ?", poorId);
        fields.put("ID", rows.isEmpty() ? null : rows.get(0).get("ID"));
        fields.put("PoorId", poorId);
        fields.put("UpdateTime", now());
        q.save("LivingCondition", "ID", fields);
    }

    static Timestamp now() {
        return new Timestamp(System.currentTimeMillis());
    }
}
