/*
 * A stand-in for the learning server, which can't be had. It answers the endpoints of utils/Configs
 * (in the JSON shapes that the app's ui/Sync and ui/SyncManagerActivity read and send, keys being
 * the column names) from its data file, stubs/server/data.json, and
 * serves the files under stubs/server/media/ (the "media" folder beside the data file).
 *
 * It works on the data it holds: sync looks the phone number up among the trainers and issues
 * that trainer a token, which the token endpoints check; uploads are stored keyed as the contract
 * says (a repeat upload replaces) and the answer names the rows taken; settings, content and
 * sync/update answer the data as it now stands, with media paths made absolute from baseUrl().
 *
 * Command line: java learningserver.LearningServer [port, default 8080] [data file]; from Maven (exec.args
 * would also reach the pom's aapt step, so exec.arguments, comma-separated):
 *   mvn -o -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=learningserver.LearningServer -Dexec.arguments=8080
 * App tests (same JVM as the app under Robolectric) use shared(), which listens on the port of the
 * system property dlp.server, and reset(), data() and stored().
 */
package learningserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LearningServer {
    public static final String DEFAULT_DATA = "stubs/server/data.json";
    private static final String[] FARM_LISTS =
            {"provinces", "districts", "sectors", "cells", "villages", "cooperatives", "farmer_groups", "products"};
    private static final String[] SETTINGS_LISTS = {"system_languages", "language_setup", "translations"};
    private static final String[] CONTENT_LISTS =
            {"languages", "courses", "modules", "titles", "contents", "content_media", "questions", "answers"};
    private static final String[] MEDIA_FIELDS = {"image", "video", "audio"};
    private static LearningServer shared;

    private final int port;
    private final File dataFile;
    private final File mediaDir;
    private HttpServer http;
    private ExecutorService pool;
    private boolean verbose;
    private JSONObject data;
    private JSONObject stored;
    private final Map<Integer, String> tokens = new HashMap<>();  // trainer id -> token issued at sync
    private final Map<Integer, String> devices = new HashMap<>(); // trainer id -> system_id of its last sync

    /** An error answer: {"status":"error","response":message} with the given HTTP status. */
    private static class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    public LearningServer(int port, File dataFile) {
        this.port = port;
        this.dataFile = dataFile;
        this.mediaDir = new File(dataFile.getAbsoluteFile().getParentFile(), "media");
        reset();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LearningServer server = new LearningServer(port, new File(args.length > 1 ? args[1] : DEFAULT_DATA));
        server.verbose = true;
        server.start();
        System.out.println("Learning server stand-in serving " + server.baseUrl());
    }

    /** The one instance of this class loader, started on the port of -Ddlp.server with the default data file. */
    public static synchronized LearningServer shared() {
        if (shared == null) {
            String url = System.getProperty("dlp.server");
            if (url == null) throw new IllegalStateException("no -Ddlp.server=http://127.0.0.1:<port>/ set");
            LearningServer server = new LearningServer(URI.create(url).getPort(), new File(DEFAULT_DATA));
            try {
                server.start();
            } catch (UncheckedIOException busy) {
                // Another run holds the port: take a free one and point the app at it, which
                // works while the app has not read Configs yet.
                server = new LearningServer(0, new File(DEFAULT_DATA));
                server.start();
                System.setProperty("dlp.server", server.baseUrl());
            }
            shared = server;
        }
        return shared;
    }

    public synchronized void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on port " + port, e);
        }
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "learning-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdown();
        }
        http = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + (http != null ? http.getAddress().getPort() : port) + "/";
    }

    /** Reloads the data file and forgets every upload, token and device. */
    public synchronized void reset() {
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            stored = new JSONObject();
            for (String list : new String[] {"farmers", "sessions", "training_logs", "feedback"}) stored.put(list, new JSONObject());
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + dataFile, e);
        } catch (JSONException e) {
            throw new IllegalStateException("bad JSON in " + dataFile, e);
        }
        tokens.clear();
        devices.clear();
    }

    /** The live data (mutable): the lists named as in the contract, "trainers" and "app". */
    public synchronized JSONObject data() { return data; }

    /**
     * The uploads as stored: {"farmers":{farmer_id:row}, "sessions":{session_id:row},
     * "training_logs":{transaction_reference:row}, "feedback":{"<session>|<feedback>":row}}.
     */
    public synchronized JSONObject stored() { return stored; }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status = 200;
        try {
            if (path.startsWith("/media/")) {
                status = serveFile(ex, path.substring("/media/".length()));
                return;
            }
            JSONObject answer;
            try {
                synchronized (this) {
                    answer = route(method, path.replaceAll("/+$", ""), ex);
                }
            } catch (Fail f) {
                status = f.status;
                answer = error(f.getMessage());
            } catch (JSONException e) {
                status = 400;
                answer = error("Bad request: " + e.getMessage());
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (RuntimeException e) {
            status = 500;
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
            if (verbose) System.out.println(method + " " + path + " -> " + status);
        }
    }

    private JSONObject route(String method, String path, HttpExchange ex) throws JSONException {
        switch (path) {
            case "/endpoint/sync":
                return sync(body(ex, "POST"));
            case "/endpoint/system/settings":
                method(ex, "GET"); trainer(ex);
                return lists(new JSONObject(), SETTINGS_LISTS);
            case "/endpoint/content":
                method(ex, "GET"); trainer(ex);
                return content(new JSONObject());
            case "/endpoint/sync/update":
                body(ex, "POST"); trainer(ex);
                return content(ok().put("server_time", now()));
            case "/endpoint/farmer":
                return upload(ex, "farmers", "farmer_id");
            case "/endpoint/session":
                return upload(ex, "sessions", "session_id");
            case "/endpoint/traininglog":
                return upload(ex, "training_logs", "transaction_reference");
            case "/endpoint/feedback":
                return upload(ex, "feedback", "id");
            case "/endpoint/update/phonenumber":
                return updatePhoneNumber(body(ex, "POST"));
            case "/static/assets/app/changelog.json":
                method(ex, "GET");
                JSONObject app = data.getJSONObject("app");
                return new JSONObject().put("latestVersion", app.getString("version"))
                        .put("latestVersionCode", app.getInt("version_code"))
                        .put("url", baseUrl() + "app.apk")
                        .put("releaseNotes", app.optJSONArray("release_notes"));
            default:
                throw new Fail(404, "Not found");
        }
    }

    private static void method(HttpExchange ex, String wanted) {
        if (!ex.getRequestMethod().equals(wanted)) throw new Fail(405, "Use " + wanted);
    }

    private static JSONObject body(HttpExchange ex, String wanted) throws JSONException {
        method(ex, wanted);
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The trainer whose token the request carries ("Authorization: Token <token>"), else a 401. */
    private JSONObject trainer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header != null && header.startsWith("Token ")) {
            String token = header.substring("Token ".length()).trim();
            for (Map.Entry<Integer, String> e : tokens.entrySet()) {
                if (e.getValue().equals(token)) return find("trainers", e.getKey());
            }
        }
        throw new Fail(401, "Invalid token");
    }

    private int serveFile(HttpExchange ex, String relative) throws IOException {
        File file = new File(mediaDir, relative).getCanonicalFile();
        boolean inside = file.getPath().startsWith(mediaDir.getCanonicalPath() + File.separator);
        if (!ex.getRequestMethod().equals("GET") || !inside || !file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            return 404;
        }
        String name = file.getName().toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        return 200;
    }

    // ---- endpoints ----

    private JSONObject sync(JSONObject body) throws JSONException {
        String phone = digits(str(body, "phone_number"));
        JSONObject trainer = null;
        JSONArray trainers = data.getJSONArray("trainers");
        for (int i = 0; i < trainers.length(); i++) {
            JSONObject t = trainers.getJSONObject(i);
            if (!phone.isEmpty() && phone.equals(digits(str(t, "phone_number")))) trainer = t;
        }
        if (trainer == null) return error("Phone number not registered");
        int id = trainer.getInt("id");
        tokens.computeIfAbsent(id, k -> UUID.randomUUID().toString().replace("-", ""));
        devices.put(id, str(body, "system_id"));
        JSONObject group = find("farmer_groups", trainer.getInt("farmer_group"));
        JSONObject coop = find("cooperatives", trainer.getInt("cooperative"));
        JSONObject answer = ok().put("token", tokens.get(id)).put("server_time", now())
                .put("trainer", pick(trainer, "id", "name", "code"))
                .put("farmer_group", pick(group, "id", "name", "code"))
                .put("cooperative", pick(coop, "id", "name"));
        return lists(answer, FARM_LISTS);
    }

    /** Adds the content lists, each content's media paths made <base>media/<path> in both fields. */
    private JSONObject content(JSONObject answer) throws JSONException {
        lists(answer, CONTENT_LISTS);
        JSONArray contents = answer.getJSONArray("contents");
        for (int i = 0; i < contents.length(); i++) {
            JSONObject row = contents.getJSONObject(i);
            for (String field : MEDIA_FIELDS) {
                String path = str(row, field) != null ? str(row, field) : str(row, "web_" + field);
                row.remove(field);
                row.remove("web_" + field);
                if (path == null) continue;
                String url = path.matches("^https?://.*") ? path : baseUrl() + "media/" + path.replaceFirst("^/+", "");
                row.put(field, url).put("web_" + field, url);
            }
        }
        return answer;
    }

    /** Stores each row the server can take under its key (a repeat replaces) and names them in "synced". */
    private JSONObject upload(HttpExchange ex, String list, String answerKey) throws JSONException {
        JSONObject body = body(ex, "POST");
        trainer(ex);
        JSONArray rows = body.optJSONArray(list);
        if (rows == null) throw new Fail(400, "Missing " + list);
        JSONObject store = stored.getJSONObject(list);
        JSONArray synced = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            String key = row == null ? null : storeKey(list, row);
            if (key == null) continue;
            store.put(key, row);
            synced.put(row.opt(answerKey));
        }
        return ok().put("synced", synced);
    }

    /** The key a row is stored under, or null if the server cannot take it. */
    private String storeKey(String list, JSONObject row) throws JSONException {
        JSONObject sessions = stored.getJSONObject("sessions");
        switch (list) {
            case "farmers":
                return str(row, "farmer_id");
            case "sessions": // its farmer must have been uploaded first (a trainer's own session excepted)
                boolean farmerKnown = str(row, "farmer") != null && stored.getJSONObject("farmers").has(str(row, "farmer"));
                return farmerKnown || row.optBoolean("is_trainer") ? str(row, "session_id") : null;
            case "training_logs":
                String session = str(row, "session_id");
                return session != null && sessions.has(session) ? str(row, "transaction_reference") : null;
            default: // feedback, on a session the server holds
                String on = str(row, "session"), text = str(row, "feedback");
                return on != null && text != null && sessions.has(on) ? on + "|" + text : null;
        }
    }

    private JSONObject updatePhoneNumber(JSONObject body) throws JSONException {
        String imei = str(body, "imei"), code = str(body, "code"), phone = str(body, "phone_number");
        // A number too short to be one is refused as a field error: {"phone_number":["message"]}.
        if (digits(phone).length() < 9)
            return new JSONObject().put("phone_number", new JSONArray().put("Enter a valid phone number."));
        JSONArray trainers = data.getJSONArray("trainers");
        for (int i = 0; i < trainers.length(); i++) {
            JSONObject t = trainers.getJSONObject(i);
            boolean device = imei != null && imei.equals(devices.get(t.getInt("id")));
            if (device && String.valueOf(t.opt("code")).equals(code) && phone != null) {
                t.put("phone_number", phone);
                return ok().put("response", phone);
            }
        }
        return error("Wrong code");
    }

    // ---- helpers ----

    /** Copies the named lists of the data into the answer (copies, so answers never change the data). */
    private JSONObject lists(JSONObject answer, String... names) throws JSONException {
        for (String name : names) {
            JSONArray rows = data.optJSONArray(name);
            answer.put(name, new JSONArray(rows == null ? "[]" : rows.toString()));
        }
        return answer;
    }

    private JSONObject find(String list, int id) {
        JSONArray rows = data.optJSONArray(list);
        for (int i = 0; rows != null && i < rows.length(); i++) {
            if (rows.optJSONObject(i).optInt("id") == id) return rows.optJSONObject(i);
        }
        throw new IllegalStateException("data.json: no " + list + " row with id " + id);
    }

    private static JSONObject pick(JSONObject row, String... keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : keys) out.put(key, row.opt(key));
        return out;
    }

    /** The value as text, or null when absent, JSON null or blank. */
    private static String str(JSONObject row, String key) {
        Object value = row.opt(key);
        if (value == null || value == JSONObject.NULL || String.valueOf(value).trim().isEmpty()) return null;
        return String.valueOf(value).trim();
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "ok");
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("status", "error").put("response", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
