// Stand-in for the app's backend (/Mobile/Ashx/Mobile.ashx and its static files): a small HTTP server on H2.
package stub.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorvotor.jzfp.desc.AESOperator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Routes each request by its {@code param} through {@link #ROUTES} (request name to table, key and operation),
 * keeps the records in an in-memory H2 database made from schema.sql and data.sql, and serves files/ for
 * every other path. Run on its own with: java stub.server.JzfpServer [port].
 */
public class JzfpServer {

    public static final File DIR = new File(System.getProperty("jzfp.server.dir", "stubs/server"));
    public static final ObjectMapper JSON = new ObjectMapper();
    /** Request name to operation; each module of the app adds its rows. */
    public static final Map<String, Route> ROUTES = new HashMap<>();

    private static JzfpServer running;

    private final HttpServer http;
    private final Connection db;

    public interface Route {
        Reply handle(Req q) throws Exception;
    }

    /** The envelope GetData reads. */
    public static class Reply {
        public boolean success;
        public String message;
        public String data;
        public String extra;

        Reply(boolean success, String message, String data, String extra) {
            this.success = success;
            this.message = message;
            this.data = data;
            this.extra = extra;
        }
    }

    /** One request: its form fields and the database. */
    public class Req {
        public final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        public String get(String name) {
            return p.get(name);
        }

        public int getInt(String name, int dflt) {
            String v = p.get(name);
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
        }

        /** The posted JSON field as a map (empty when absent). */
        @SuppressWarnings("unchecked")
        public Map<String, Object> json(String name) throws IOException {
            String v = p.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? new LinkedHashMap<>() : JSON.readValue(v, LinkedHashMap.class);
        }

        /** The decrypted whereSQL without its leading WHERE/AND, or "1=1". */
        public String where(String name, boolean encrypted) throws Exception {
            String w = p.get(name);
            if (w == null || w.trim().isEmpty()) return "1=1";
            if (encrypted) w = AESOperator.getInstance().decrypt(w);
            return stripWhere(w);
        }

        public String where() throws Exception {
            return where("whereSQL", true);
        }

        public List<Map<String, Object>> query(String sql, Object... args) throws SQLException {
            return JzfpServer.this.query(sql, args);
        }

        public int update(String sql, Object... args) throws SQLException {
            return JzfpServer.this.update(sql, args);
        }

        public Object save(String table, String key, Map<String, Object> fields) throws SQLException {
            return JzfpServer.this.save(table, key, fields);
        }

        public Map<String, String> columns(String table) throws SQLException {
            return JzfpServer.this.columns(table);
        }
    }

    public static String stripWhere(String w) {
        w = w.trim();
        String l = w.toLowerCase();
        if (l.startsWith("where ")) w = w.substring(6);
        else if (l.startsWith("and ")) w = w.substring(4);
        return w.trim().isEmpty() ? "1=1" : w;
    }

    public static Reply ok(Object data, Object extra) throws IOException {
        return new Reply(true, "操作成功", text(data), text(extra));
    }

    public static Reply okMsg(String message) {
        return new Reply(true, message, null, null);
    }

    public static Reply fail(String message) {
        return new Reply(false, message, null, null);
    }

    /** The reply {"rows": [...]}, every value as text. */
    public static Reply rows(List<Map<String, Object>> rows) throws IOException {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", strings(rows));
        return ok(data, null);
    }

    /** The rows with every value as text (whole numbers without ".0"). */
    public static List<Map<String, Object>> strings(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : r.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Double && (Double) v == Math.rint((Double) v)) v = ((Double) v).longValue();
                m.put(e.getKey(), v == null ? null : String.valueOf(v));
            }
            out.add(m);
        }
        return out;
    }

    /** Strings and numbers go out as plain text, everything else as JSON text. */
    public static String text(Object o) throws IOException {
        if (o == null) return null;
        if (o instanceof String || o instanceof Number || o instanceof Boolean) return String.valueOf(o);
        return JSON.writeValueAsString(o);
    }

    public JzfpServer(int port) throws Exception {
        db = DriverManager.getConnection("jdbc:h2:mem:jzfp" + UUID.randomUUID()
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1");
        reset();
        Routes.register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        http.start();
    }

    /** The one server of this JVM, started on a free port; jzfp.server points the app at it. */
    public static synchronized JzfpServer get() throws Exception {
        if (running == null) {
            running = new JzfpServer(0);
            System.setProperty("jzfp.server", running.address());
        }
        return running;
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Drops every table and loads schema.sql and data.sql again. */
    public synchronized void reset() throws Exception {
        try (Statement st = db.createStatement()) {
            st.execute("DROP ALL OBJECTS");
            for (String f : new String[]{"schema.sql", "data.sql"}) {
                String sql = new String(Files.readAllBytes(new File(DIR, f).toPath()), StandardCharsets.UTF_8);
                for (String s : sql.split(";\\s*\\n")) {
                    if (!s.replaceAll("(?m)^\\s*--.*$", "").trim().isEmpty()) st.execute(s);
                }
            }
        }
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized List<Map<String, Object>> query(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                List<Map<String, Object>> rows = new ArrayList<>();
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                while (rs.next()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int c = 1; c <= md.getColumnCount(); c++) {
                        Object v = rs.getObject(c);
                        if (v instanceof java.util.Date) v = fmt.format((java.util.Date) v);
                        else if (v instanceof java.time.temporal.Temporal) v = v.toString().replace('T', ' ');
                        else if (v instanceof java.math.BigDecimal) v = ((java.math.BigDecimal) v).doubleValue();
                        else if (v instanceof java.sql.Clob) v = rs.getString(c);
                        row.put(md.getColumnLabel(c), v);
                    }
                    rows.add(row);
                }
                return rows;
            }
        }
    }

    synchronized int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) ps.setObject(i + 1, args[i]);
            return ps.executeUpdate();
        }
    }

    /** Upserts the fields that are columns of the table (matched without case); a new row when the key is empty. */
    synchronized Object save(String table, String key, Map<String, Object> fields) throws SQLException {
        Map<String, String> cols = columns(table);
        Map<String, Object> set = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String col = cols.get(e.getKey().toLowerCase());
            if (col != null) set.put(col, e.getValue() == null || "".equals(e.getValue()) ? null : e.getValue());
        }
        String keyCol = cols.get(key.toLowerCase());
        Object id = set.remove(keyCol);
        if (id != null && !query("SELECT 1 FROM " + table + " WHERE " + keyCol + " = ?", id).isEmpty()) {
            if (set.isEmpty()) return id;
            StringBuilder sql = new StringBuilder("UPDATE " + table + " SET ");
            for (String c : set.keySet()) sql.append(c).append(" = ?,");
            sql.setLength(sql.length() - 1);
            sql.append(" WHERE ").append(keyCol).append(" = ?");
            List<Object> args = new ArrayList<>(set.values());
            args.add(id);
            update(sql.toString(), args.toArray());
            return id;
        }
        if (id == null) id = UUID.randomUUID().toString();
        set.put(keyCol, id);
        StringBuilder sql = new StringBuilder("INSERT INTO " + table + " (" + String.join(",", set.keySet()) + ") VALUES (");
        for (int i = 0; i < set.size(); i++) sql.append(i == 0 ? "?" : ",?");
        update(sql.append(")").toString(), set.values().toArray());
        return id;
    }

    /** The table's columns by their lower-case name. */
    synchronized Map<String, String> columns(String table) throws SQLException {
        Map<String, String> cols = new HashMap<>();
        for (Map<String, Object> c : query("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = ?", table))
            cols.put(String.valueOf(c.get("COLUMN_NAME")).toLowerCase(), String.valueOf(c.get("COLUMN_NAME")));
        return cols;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            if (path.endsWith("/Mobile/Ashx/Mobile.ashx")) {
                Map<String, String> p = form(ex);
                Route r = ROUTES.get(p.get("param"));
                Reply reply;
                try {
                    reply = r == null ? fail("未知请求：" + p.get("param")) : r.handle(new Req(p));
                } catch (Exception e) {
                    reply = fail("服务器错误：" + e.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", JSON.writeValueAsBytes(reply));
                return;
            }
            File f = new File(new File(DIR, "files"), path).getCanonicalFile();
            if (!f.getPath().startsWith(new File(DIR, "files").getCanonicalPath()) || !f.isFile()) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = f.getName().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(f.toPath()));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        }
        String body = new String(bo.toByteArray(), StandardCharsets.UTF_8);
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) body = q + (body.isEmpty() ? "" : "&" + body);
        Map<String, String> p = new LinkedHashMap<>();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9);
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int n = part.indexOf("name=\""), h = part.indexOf("\r\n\r\n");
                if (n < 0 || h < 0 || part.substring(0, h).contains("filename=")) continue;
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                String v = part.substring(h + 4);
                p.put(name, v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v);
            }
            return p;
        }
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    public static void main(String[] args) throws Exception {
        JzfpServer s = new JzfpServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("jzfp server stand-in on " + s.address());
    }
}
