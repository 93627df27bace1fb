// Part of the backend stand-in: the requests of the app's home screens.
package stub.server;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.JzfpServer.JSON;
import static stub.server.JzfpServer.ROUTES;
import static stub.server.JzfpServer.fail;
import static stub.server.JzfpServer.ok;

class HomeRoutes {

    /** The folder the app downloads files from (AppConfig.SERVER_DOWNFILE_DIR) under the served files. */
    static final File DOWN_DIR = new File(JzfpServer.DIR, "files/Resource/Manages/FileDown");

    static void register() {
        ROUTES.put("Get_New_Announ_Count", q -> {
            String reads = q.get("reads");
            List<?> read = reads == null || reads.isEmpty() || "null".equals(reads) ? new ArrayList<>() : JSON.readValue(reads, List.class);
            int count = 0;
            for (Map<String, Object> a : q.query("SELECT ID FROM Announcement")) {
                if (!read.contains(a.get("ID"))) count++;
            }
            return ok(count, null);
        });
        ROUTES.put("Get_Announcement_List", q -> ok(q.query("SELECT ID, Title, UpdateTime FROM Announcement ORDER BY UpdateTime DESC, ID DESC"
                        + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", q.getInt("offset", 0), q.getInt("limit", 20)),
                q.query("SELECT COUNT(*) AS N FROM Announcement").get(0).get("N")));
        ROUTES.put("Get_Announcement_Record", q -> {
            // the app sends this whereSQL in plain text
            List<Map<String, Object>> rows = q.query("SELECT * FROM Announcement WHERE " + q.where("whereSQL", false));
            return rows.isEmpty() ? fail("公告不存在") : ok(rows.get(0), null);
        });
        ROUTES.put("Get_DownFile_List", q -> files(DOWN_DIR));
        ROUTES.put("Get_Policy_DownFile_List", q -> files(new File(DOWN_DIR, q.get("filePath"))));
    }

    /** The files (not the page folders) of a download folder, as pojo/DownFile reads them. */
    private static JzfpServer.Reply files(File dir) throws Exception {
        if (!dir.getCanonicalPath().startsWith(DOWN_DIR.getCanonicalPath()) || !dir.isDirectory()) return fail("目录不存在");
        File[] all = dir.listFiles(File::isFile);
        Arrays.sort(all);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (File f : all) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Name", f.getName());
            row.put("Suffix", f.getName().contains(".") ? f.getName().substring(f.getName().lastIndexOf('.')) : "");
            row.put("Length", f.length());
            rows.add(row);
        }
        return ok(rows, String.valueOf(rows.size()));
    }
}
