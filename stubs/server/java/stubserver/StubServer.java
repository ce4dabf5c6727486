package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's backend: the hosts under .example that the code names (all mapped to this
 * machine by the hosts file that stubs/server/keys.sh writes). It answers the /api/... paths the app
 * calls from the rows in stubs/server/data.json: it pages lists by "page" (past the last page it
 * answers status 400, which ends load-more), filters by pid, ids, price and type, sends a random SMS
 * code per mobile and prints it on the console, checks it on register, records what every path
 * receives, and answers the switch code (data.onss) and credit-card flag (data.is_hide) from its
 * settings. HTTPS on ADDR:443 with DIR/server.jks and HTTP on ADDR:80.
 *
 * Settings: -Dstub.addr (default 127.0.0.1), -Dstub.dir (default target/stub), -Dstub.data (default
 * stubs/server/data.json), -Dstub.code (switch code, default 6), -Dstub.card (credit-card flag,
 * default 1).
 *
 * Robolectric loads test classes again in each sandbox, so the static API hands every call on to
 * this class as the JVM's own class loader has it: one server, one set of codes and records per JVM.
 */
public final class StubServer {

    private static final int PAGE_SIZE = 5;
    private static final Gson GSON = new Gson();

    // State of the one server in this JVM (used only in the class the JVM's own loader holds).
    private static HttpServer http;
    private static HttpsServer https;
    private static JsonObject data;
    private static final Map<String, String> settings = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, String> users = new ConcurrentHashMap<>();
    private static final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private StubServer() {
    }

    public static void main(String[] args) {
        start();
        System.out.println("stand-in server on " + addr() + ":443 (https) and :80 (http), switch code "
                + settings.get("code") + ", credit-card flag " + settings.get("card"));
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static void start() {
        relay("doStart");
    }

    /** Stops the server (e.g. for a no-network test); start() brings it back. */
    public static void stop() {
        relay("doStop");
    }

    /** The switch code pformversion answers as data.onss ("1" to "13"). */
    public static void setSwitchCode(String code) {
        relay("doSet", "code", code);
    }

    /** The credit-card flag pformchannelss answers as data.is_hide ("1" shows the credit tab). */
    public static void setCardFlag(String flag) {
        relay("doSet", "card", flag);
    }

    /** The last SMS code getcode sent to this mobile, or null. */
    public static String lastCode(String mobile) {
        return (String) relay("doLastCode", mobile);
    }

    /** The parameters (query and form) of each request to this path so far, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> received(String path) {
        return (List<Map<String, String>>) relay("doReceived", path);
    }

    private static Object relay(String name, Object... args) {
        Class<?> home;
        try {
            home = Class.forName(StubServer.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            home = StubServer.class;
        }
        for (Method m : home.getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                try {
                    m.setAccessible(true);
                    return m.invoke(null, args);
                } catch (Exception e) {
                    throw new IllegalStateException("stand-in server: " + name, e);
                }
            }
        }
        throw new IllegalStateException("stand-in server: no " + name);
    }

    private static synchronized void doStart() throws Exception {
        if (http != null) {
            return;
        }
        if (data == null) {
            try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("stub.data", "stubs/server/data.json")), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(r).getAsJsonObject();
            }
            settings.put("code", System.getProperty("stub.code", "6"));
            settings.put("card", System.getProperty("stub.card", "1"));
        }
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("stub.dir", "target/stub") + "/server.jks")) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        InetAddress addr = InetAddress.getByName(addr());
        HttpsServer s = HttpsServer.create(new InetSocketAddress(addr, 443), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer h = HttpServer.create(new InetSocketAddress(addr, 80), 0);
        for (HttpServer server : Arrays.asList(s, h)) {
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        https = s;
        http = h;
    }

    private static synchronized void doStop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            http = null;
            https = null;
        }
    }

    private static void doSet(String key, String value) {
        settings.put(key, value);
    }

    private static String doLastCode(String mobile) {
        return codes.get(mobile);
    }

    private static List<Map<String, String>> doReceived(String path) {
        List<Map<String, String>> list = received.get(path);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static String addr() {
        return System.getProperty("stub.addr", "127.0.0.1");
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            received.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(p);
            if (path.startsWith("/Uploads/")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.equals("/api/tbk/oauth") || path.equals("/api/tbk/tboaut") || path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", html(path).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject answer = answer(path, p);
                send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(answer == null ? reply(404, "接口不存在") : answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(reply(500, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON answer for an /api path, or null for an unknown path. */
    private static JsonObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "/api/shuing/pformversion":
                return ok(object("onss", new JsonPrimitive(settings.get("code"))));
            case "/api/shuing/pformchannelss":
                return ok(object("is_hide", new JsonPrimitive(settings.get("card"))));
            case "/api/cardm/prem":
            case "/api/cardm/statis":
            case "/api/user/apption":
                return reply(200, "提交成功");
            case "/api/user/getcode":
                return getCode(p.get("mobile"), p.get("regcode"));
            case "/api/user/register":
                return register(p.get("mobile"), p.get("code"));
            case "/api/product/index":
                return page(rows("products", "_pid", p.get("pid"), true), p);
            case "/api/product/productions":
                return page(byAmount(p.get("ids")), p);
            case "/api/product/details/id":
                List<JsonObject> found = rows("products", "id", p.get("id"), false);
                return found == null || found.isEmpty() ? reply(400, "产品不存在") : ok(array(found));
            case "/api/product/lamount":
                return ok(array(rows("amounts", null, null, false)));
            case "/api/product/screen":
                return ok(array(rows("sorts", null, null, false)));
            case "/api/product/abouts":
                return ok(data.get("about"));
            case "/api/shuing":
                return ok(array(rows("banners", null, null, false)));
            case "/api/shuing/menulist":
                return ok(array(rows("menu", null, null, false)));
            case "/api/shuing/todays":
                List<JsonObject> todays = new ArrayList<>();
                for (JsonElement id : data.getAsJsonArray("todays")) {
                    todays.addAll(rows("products", "id", id.getAsString(), false));
                }
                return ok(array(todays));
            case "/api/shuing/contactus":
                return ok(data.get("contact"));
            case "/api/cardm/cardlimit":
                return page(rows("cards", null, null, false), p);
            case "/api/cardm/index":
                return ok(array(rows("card_categories", null, null, false)));
            case "/api/tbk/option":
                return wrap(page(rows("tbk_option", "_price", p.get("price"), false), p), "map_data");
            case "/api/tbk/coupon":
                return wrap(page(rows("tbk_coupon", "_type", p.get("type"), false), p), "tbk_coupon");
            default:
                return null;
        }
    }

    private static JsonObject getCode(String mobile, String regcode) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return reply(40001, "手机号码格式不正确");
        }
        if (regcode == null || regcode.isEmpty()) {
            return reply(400, "缺少设备信息");
        }
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(mobile, code.toString());
        System.out.println("[stand-in SMS] " + mobile + " 验证码 " + code);
        return reply(200, "验证码已发送");
    }

    private static JsonObject register(String mobile, String code) {
        if (mobile == null || mobile.isEmpty() || code == null || code.isEmpty()) {
            return reply(400, "请输入手机号和验证码");
        }
        String sent = codes.get(mobile);
        if (sent == null) {
            return reply(40001, "请先获取验证码");
        }
        if (!sent.equals(code)) {
            return reply(40002, "验证码错误");
        }
        String uid = users.computeIfAbsent(mobile, m -> String.valueOf(10001 + users.size()));
        JsonObject o = reply(200, "登录成功");
        o.addProperty("data", uid);
        return o;
    }

    /** Products whose amount lies in the range of the amount filter with this id ("0": all). */
    private static List<JsonObject> byAmount(String id) {
        List<JsonObject> all = rows("products", null, null, false);
        for (JsonElement e : data.getAsJsonArray("amounts")) {
            JsonObject range = e.getAsJsonObject();
            if (range.get("id").getAsString().equals(id)) {
                if (!range.has("_min")) {
                    return all;
                }
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : all) {
                    long amount = o.get("amount").getAsLong();
                    if (amount > range.get("_min").getAsLong() && amount <= range.get("_max").getAsLong()) {
                        out.add(o);
                    }
                }
                return out;
            }
        }
        return null;
    }

    /**
     * The rows of a table (keys starting with _ left out) whose key equals value, or, with
     * list, whose comma-separated key holds it; all rows for a null key; null if the filter is
     * asked for and its value is missing.
     */
    private static List<JsonObject> rows(String table, String key, String value, boolean list) {
        if (key != null && (value == null || value.isEmpty())) {
            return null;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) {
            JsonObject row = e.getAsJsonObject();
            if (key != null) {
                String v = row.get(key).getAsString();
                if (list ? !Arrays.asList(v.split(",")).contains(value) : !v.equals(value)) {
                    continue;
                }
            }
            JsonObject shown = new JsonObject();
            for (Map.Entry<String, JsonElement> f : row.entrySet()) {
                if (!f.getKey().startsWith("_")) {
                    shown.add(f.getKey(), f.getValue());
                }
            }
            out.add(shown);
        }
        return out;
    }

    /** One page of the rows; status 400 for a missing filter, a bad page or one past the last. */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
        if (rows == null) {
            return reply(400, "参数错误");
        }
        int page;
        try {
            page = Integer.parseInt(p.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            return reply(400, "参数错误");
        }
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= rows.size()) {
            return reply(400, "没有更多数据了");
        }
        return ok(array(rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()))));
    }

    /** Moves a paged list into data.KEY, where the coupon shop reads it. */
    private static JsonObject wrap(JsonObject answer, String key) {
        if (answer.has("data")) {
            answer.add("data", object(key, answer.get("data")));
        }
        return answer;
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject o = reply(200, "成功");
        o.add("data", d);
        return o;
    }

    private static JsonObject reply(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static String html(String path) {
        String title = path.equals("/api/tbk/oauth") ? "淘宝账号授权" : path.equals("/api/tbk/tboaut") ? "已退出淘宝账号" : "详情";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + path + "</p></body></html>";
    }

    /** A small one-colour PNG, its colour taken from the path. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() | 0x404040).getRGB();
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Query and x-www-form-urlencoded body parameters. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parse(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
