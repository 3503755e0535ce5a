/*
 * Stand-in for the app's server. A small HTTP server (JDK com.sun.net.httpserver + Gson) that does
 * the real work on the data it holds: lessons, transcripts, plans and the word list come from
 * stubs/server/data.json (system property "stub.data"); users, SMS codes, tokens, favourites,
 * finished flags and orders are made at run time and kept in memory.
 *
 * Every request but the media file must carry the signature headers SignatureInterceptor sends
 * (asyne key, katas epoch seconds, tncap nonce, referce signature, cvroew "1.2"); the signature is
 * recomputed as hex HMAC-SHA256(secret, METHOD "\n" path "\n" katas "\n" tncap) with the key and
 * secret of stubs/keys.properties (system property "stub.keys"), and a tampered, stale or replayed
 * request is refused (HTTP 403). Calls that need a login check the bearer token (HTTP 401 when it
 * is missing, unknown or expired). Answers are ResultVo envelopes {code, msg, data}: code 200 on
 * success, other codes for failures.
 *
 * Start: java -cp gson-2.11.0.jar:<classes> server.StubServer [port]   (default 8765)
 * Tests: StubServer.start(0), port(), stop(); lastCode, expireAccessToken, expireRefreshToken,
 * setAppVersion and markOrderPaid are there for a test's own calls. Billing stays in force: an
 * order stays unpaid (and membership unchanged) until a test calls markOrderPaid; redeem refuses
 * every code.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** A failure answered as a ResultVo envelope with the given HTTP status and code. */
    static final class Fail extends RuntimeException {
        final int http;
        final int code;

        Fail(int http, int code, String msg) {
            super(msg);
            this.http = http;
            this.code = code;
        }
    }

    static final class User {
        final String phone;
        int member;
        LocalDate start;
        LocalDate end;          // null with member == 1 means lifetime
        final LinkedHashSet<String> favorites = new LinkedHashSet<>();
        final Set<String> finished = new HashSet<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    static final class Session {
        final String phone;
        String access;
        long accessExpiresAt;
        final String refresh;
        long refreshExpiresAt;

        Session(String phone, String access, long accessExpiresAt, String refresh, long refreshExpiresAt) {
            this.phone = phone;
            this.access = access;
            this.accessExpiresAt = accessExpiresAt;
            this.refresh = refresh;
            this.refreshExpiresAt = refreshExpiresAt;
        }
    }

    static final class Order {
        final String id;
        final String phone;
        final JsonObject plan;
        boolean paid;

        Order(String id, String phone, JsonObject plan) {
            this.id = id;
            this.phone = phone;
            this.plan = plan;
        }
    }

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final int SAMPLE_RATE = 8000;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final String apiKey;
    private final String apiSecret;
    private final JsonObject settings;
    private JsonObject appVersion;
    private final JsonObject config;
    private final String bookKey;
    private final List<JsonObject> categories = new ArrayList<>();
    private final Map<String, JsonObject> lessons = new LinkedHashMap<>();
    private final List<JsonObject> plans = new ArrayList<>();
    private final Map<String, String> words = new HashMap<>();

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();      // phone -> {code, expiresAt}
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Long> seenNonces = new HashMap<>();
    private final Map<Integer, byte[]> wavCache = new HashMap<>();

    private StubServer(int port) throws IOException {
        Properties keys = new Properties();
        try (Reader r = Files.newBufferedReader(Path.of(System.getProperty("stub.keys", "stubs/keys.properties")))) {
            keys.load(r);
        }
        apiKey = keys.getProperty("api.key").trim();
        apiSecret = keys.getProperty("api.secret").trim();

        JsonObject data;
        try (Reader r = Files.newBufferedReader(Path.of(System.getProperty("stub.data", "stubs/server/data.json")))) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        settings = data.getAsJsonObject("settings");
        appVersion = data.getAsJsonObject("appVersion");
        config = data.getAsJsonObject("config");
        bookKey = data.get("bookKey").getAsString();
        data.getAsJsonArray("categories").forEach(e -> categories.add(e.getAsJsonObject()));
        data.getAsJsonArray("lessons").forEach(e -> lessons.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject()));
        data.getAsJsonArray("plans").forEach(e -> plans.add(e.getAsJsonObject()));
        data.getAsJsonObject("words").entrySet().forEach(e -> words.put(e.getKey(), e.getValue().getAsString()));

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    // ---- public API for the start command and for tests ----

    /** Starts the stand-in on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code made for this phone (what the user would have received), or null. */
    public synchronized String lastCode(String phone) {
        String[] c = smsCodes.get(phone.trim());
        return c == null ? null : c[0];
    }

    /** Makes every access token of this phone's user expired, as if its time had run out. */
    public synchronized void expireAccessToken(String phone) {
        byAccess.values().stream().filter(s -> s.phone.equals(phone)).forEach(s -> s.accessExpiresAt = 0);
    }

    /** Makes every refresh token of this phone's user expired, so that a refresh is refused. */
    public synchronized void expireRefreshToken(String phone) {
        byRefresh.values().stream().filter(s -> s.phone.equals(phone)).forEach(s -> s.refreshExpiresAt = 0);
    }

    /** Publishes a new app version; force makes it a forced update for every older client. */
    public synchronized void setAppVersion(int versionCode, String versionName, boolean force) {
        JsonObject v = appVersion.deepCopy();
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("minVersionCode", force ? versionCode : 0);
        appVersion = v;
    }

    /** The id of the last order made (its prepayId), or null. */
    public synchronized String lastOrderId() {
        String last = null;
        for (String id : orders.keySet()) last = id;
        return last;
    }

    /** Only for a test's own call: marks the order paid and grants its membership. */
    public synchronized boolean markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        User u = o == null ? null : users.get(o.phone);
        if (o == null || o.paid || u == null) return false;
        o.paid = true;
        int months = o.plan.get("months").getAsInt();
        LocalDate today = LocalDate.now();
        boolean active = u.member == 1 && (u.end == null || !u.end.isBefore(today));
        if (!active) {
            u.start = today;
            u.end = today;
        }
        u.member = 1;
        if (months < 0) {
            u.end = null;
        } else if (u.end != null) {
            u.end = u.end.plusMonths(months);
        }
        return true;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StubServer s = start(port);
        System.out.println("server stand-in listening on " + s.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = ex.getRequestURI().getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Matcher media = Pattern.compile("^/media/([^/]+)\\.wav$").matcher(path);
            if (method.equals("GET") && media.matches()) {
                // The player fetches the media file itself, without the app's signing client.
                serveMedia(ex, media.group(1));
                return;
            }
            int status = 200;
            JsonObject envelope;
            String raw = null;
            try {
                checkSignature(ex, method, path);
                Object result = route(ex, method, path, body);
                if (result instanceof String s && path.endsWith("/page")) {
                    raw = s;
                    envelope = null;
                } else {
                    envelope = ok(result);
                }
            } catch (Fail f) {
                status = f.http;
                envelope = envelope(f.code, f.getMessage(), null);
            } catch (NumberFormatException e) {
                status = 400;
                envelope = envelope(400, "参数无效", null);
            } catch (RuntimeException e) {
                status = 500;
                envelope = envelope(500, "server error: " + e, null);
            }
            byte[] out = (raw != null ? raw : gson.toJson(envelope)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        }
    }

    private JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement je ? je : gson.toJsonTree(data));
        return o;
    }

    private JsonObject ok(Object data) {
        return envelope(200, "success", data);
    }

    private synchronized void checkSignature(HttpExchange ex, String method, String path) {
        var h = ex.getRequestHeaders();
        String key = h.getFirst("asyne"), ts = h.getFirst("katas"), nonce = h.getFirst("tncap");
        String sign = h.getFirst("referce"), version = h.getFirst("cvroew");
        if (key == null || ts == null || nonce == null || sign == null || version == null) {
            throw new Fail(403, 403, "缺少签名");
        }
        if (!key.equals(apiKey)) throw new Fail(403, 403, "未知的 key");
        long now = System.currentTimeMillis() / 1000, t;
        try {
            t = Long.parseLong(ts);
        } catch (NumberFormatException e) {
            throw new Fail(403, 403, "时间戳无效");
        }
        long skew = settings.get("signatureSkewSeconds").getAsLong();
        if (Math.abs(now - t) > skew) throw new Fail(403, 403, "请求已过期");
        String expected = hmacHex(apiSecret, method + "\n" + path + "\n" + ts + "\n" + nonce);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), sign.getBytes(StandardCharsets.UTF_8))) {
            throw new Fail(403, 403, "签名无效");
        }
        seenNonces.values().removeIf(seenAt -> now - seenAt > 2 * skew);
        if (seenNonces.putIfAbsent(nonce, now) != null) throw new Fail(403, 403, "重复的请求");
    }

    static String hmacHex(String secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The logged-in user, or null when no token is sent; an unknown or expired token fails (401). */
    private User optionalUser(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || auth.isBlank()) return null;
        String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
        Session s = byAccess.get(token);
        if (s == null || !users.containsKey(s.phone)) throw new Fail(401, 401, "登录无效");
        if (System.currentTimeMillis() >= s.accessExpiresAt) throw new Fail(401, 401, "登录已过期");
        return users.get(s.phone);
    }

    private User user(HttpExchange ex) {
        User u = optionalUser(ex);
        if (u == null) throw new Fail(401, 401, "请先登录");
        return u;
    }

    private static String seg(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private JsonObject json(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new Fail(400, 400, "请求体无效");
    }

    private synchronized Object route(HttpExchange ex, String method, String path, byte[] body) {
        String[] p = path.replaceAll("^/+|/+$", "").split("/");
        String route = method + " " + p[0] + (p.length > 1 ? "/" + p[1] : "");
        switch (route) {
            case "GET app/version":
                if (p.length == 3) return appVersion(Integer.parseInt(p[2]));
                break;
            case "POST auth/sms":
                return sendCode(form(body).get("phone"));
            case "POST auth/verify": {
                Map<String, String> f = form(body);
                return verify(f.get("phone"), f.get("code"));
            }
            case "POST auth/refresh":
                return refresh(form(body).get("refreshToken"));
            case "POST auth/logout": {
                User u = user(ex);
                byAccess.values().removeIf(s -> s.phone.equals(u.phone));
                byRefresh.values().removeIf(s -> s.phone.equals(u.phone));
                return true;
            }
            case "GET user":
                return userVo(user(ex));
            case "POST user/delete": {
                User u = user(ex);
                users.remove(u.phone);
                byAccess.values().removeIf(s -> s.phone.equals(u.phone));
                byRefresh.values().removeIf(s -> s.phone.equals(u.phone));
                return true;
            }
            case "GET book/key":
                return bookKey;
            case "GET category/list": {
                User u = optionalUser(ex);
                JsonArray out = new JsonArray();
                for (JsonObject c : categories) {
                    JsonObject o = c.deepCopy();
                    JsonArray list = new JsonArray();
                    lessonsOf(c.get("id").getAsString()).forEach(l -> list.add(audio(l, u)));
                    o.add("videoList", list);
                    out.add(o);
                }
                return out;
            }
            case "GET favorite/list": {
                User u = user(ex);
                List<String> ids = new ArrayList<>(u.favorites);
                JsonArray out = new JsonArray();
                for (int i = ids.size() - 1; i >= 0; i--) {
                    if (lessons.containsKey(ids.get(i))) out.add(audio(lessons.get(ids.get(i)), u));
                }
                return out;
            }
            case "POST favorite": {
                User u = user(ex);
                JsonObject vo = json(body);
                String id = vo.has("objectId") && !vo.get("objectId").isJsonNull() ? vo.get("objectId").getAsString() : null;
                int type = vo.has("type") ? vo.get("type").getAsInt() : 0;
                if (id == null || !lessons.containsKey(id)) throw new Fail(200, 404, "课程不存在");
                if (type == 1) {
                    u.favorites.remove(id);
                    u.favorites.add(id);
                } else if (type == 3) {
                    u.favorites.remove(id);
                } else {
                    throw new Fail(200, 400, "type 只能是 1（收藏）或 3（取消）");
                }
                return u.favorites.contains(id);
            }
            case "POST translate": {
                JsonObject vo = json(body);
                String q = vo.has("param") && !vo.get("param").isJsonNull() ? vo.get("param").getAsString() : "";
                return translate(q);
            }
            case "GET vip/prices": {
                JsonArray out = new JsonArray();
                plans.forEach(out::add);
                return out;
            }
            case "POST vip/order":
                if (p.length == 3) return order(user(ex), seg(p[2]));
                break;
            case "POST vip/redeem":
                user(ex);
                throw new Fail(200, 400, "兑换码无效或已使用");
            default:
                break;
        }
        if (method.equals("GET") && p[0].equals("config") && p.length == 2) {
            JsonElement v = config.get(seg(p[1]));
            if (v == null) throw new Fail(200, 404, "没有这项配置");
            return v.getAsString();
        }
        if (p[0].equals("audio")) {
            return audioRoute(ex, method, p);
        }
        throw new Fail(404, 404, "no such call: " + method + " " + path);
    }

    private Object audioRoute(HttpExchange ex, String method, String[] p) {
        if (method.equals("GET") && p.length == 4 && p[1].equals("list")) {
            String key = seg(p[2]);
            int status = Integer.parseInt(p[3]);
            if (status != 2 && status != 4) throw new Fail(200, 400, "status 只能是 4（待学）或 2（已学）");
            User u = optionalUser(ex);
            JsonArray out = new JsonArray();
            List<JsonObject> pool = key.equals(bookKey) ? new ArrayList<>(lessons.values()) : lessonsOf(key);
            for (JsonObject l : pool) {
                boolean learned = u != null && u.finished.contains(l.get("id").getAsString());
                if (learned == (status == 2)) out.add(audio(l, u));
            }
            return out;
        }
        if (p.length < 2) throw new Fail(404, 404, "no such call");
        JsonObject lesson = lessons.get(seg(p[1]));
        if (lesson == null) throw new Fail(404, 404, "课程不存在");
        String id = lesson.get("id").getAsString();
        String sub = p.length > 2 ? p[2] : "";
        switch (method + " " + sub + (p.length > 3 ? "/" : "")) {
            case "GET ":
                return audio(lesson, optionalUser(ex));
            case "GET related": {
                User u = optionalUser(ex);
                JsonArray out = new JsonArray();
                lessonsOf(lesson.get("categoryId").getAsString()).forEach(l -> out.add(audio(l, u)));
                return out;
            }
            case "GET page":
                return gson.toJson(page(lesson));
            case "GET finish":
                return user(ex).finished.contains(id);
            case "POST finish/": {
                User u = user(ex);
                if (Boolean.parseBoolean(p[3])) u.finished.add(id); else u.finished.remove(id);
                return u.finished.contains(id);
            }
            case "GET text/": {
                if (!p[3].equals("7")) throw new Fail(200, 400, "未知的文本类型");
                String host = ex.getRequestHeaders().getFirst("Host");
                if (host == null) host = "127.0.0.1:" + port();
                return "http://" + host + "/media/" + id + ".wav";
            }
            default:
                throw new Fail(404, 404, "no such call");
        }
    }

    // ---- calls ----

    private Object appVersion(int clientVersion) {
        if (appVersion.get("versionCode").getAsInt() <= clientVersion) return null;   // no update
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", appVersion.get("versionCode").getAsInt());
        v.addProperty("versionName", appVersion.get("versionName").getAsString());
        v.addProperty("updateMessage", appVersion.get("updateMessage").getAsString());
        v.addProperty("forceUpdate", clientVersion < appVersion.get("minVersionCode").getAsInt() ? 1 : 0);
        v.addProperty("downloadUrl", appVersion.get("downloadUrl").getAsString());
        v.addProperty("marketAble", appVersion.get("marketAble").getAsInt());
        return v;
    }

    private Object sendCode(String phone) {
        phone = phone == null ? "" : phone.trim();
        if (!PHONE.matcher(phone).matches()) throw new Fail(200, 400, "无效的手机号");
        String code = String.format("%06d", random.nextInt(1_000_000));
        long expires = System.currentTimeMillis() + settings.get("smsCodeMillis").getAsLong();
        smsCodes.put(phone, new String[]{code, Long.toString(expires)});
        // The stand-in's "text message": shown on its own console only.
        System.out.println("[sms stand-in] to " + phone + ": 您的验证码是 " + code + "，5 分钟内有效。");
        return null;
    }

    private Object verify(String phone, String code) {
        phone = phone == null ? "" : phone.trim();
        String[] sent = smsCodes.get(phone);
        if (sent == null) throw new Fail(200, 404, "请先获取验证码");
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            smsCodes.remove(phone);
            throw new Fail(200, 410, "验证码已过期");
        }
        if (code == null || !sent[0].equals(code.trim())) throw new Fail(200, 400, "验证码错误");
        smsCodes.remove(phone);
        User u = users.computeIfAbsent(phone, User::new);
        long now = System.currentTimeMillis();
        long accessMs = settings.get("accessTokenMillis").getAsLong();
        long refreshMs = settings.get("refreshTokenMillis").getAsLong();
        Session s = new Session(phone, newToken(), now + accessMs, newToken(), now + refreshMs);
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        JsonObject login = new JsonObject();
        login.add("token", tokens(s, accessMs, refreshMs));
        login.add("user", userVo(u));
        return login;
    }

    private Object refresh(String refreshToken) {
        Session s = refreshToken == null ? null : byRefresh.get(refreshToken.trim());
        long now = System.currentTimeMillis();
        if (s == null || !users.containsKey(s.phone)) throw new Fail(401, 401, "refresh token 无效");
        if (now >= s.refreshExpiresAt) throw new Fail(401, 401, "refresh token 已过期");
        long accessMs = settings.get("accessTokenMillis").getAsLong();
        byAccess.remove(s.access);
        s.access = newToken();
        s.accessExpiresAt = now + accessMs;
        byAccess.put(s.access, s);
        return tokens(s, accessMs, s.refreshExpiresAt - now);
    }

    private JsonObject tokens(Session s, long accessMs, long refreshMs) {
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", s.access);
        t.addProperty("refreshToken", s.refresh);
        t.addProperty("accessTokenExpiresIn", accessMs);
        t.addProperty("refreshTokenExpiresIn", refreshMs);
        return t;
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private JsonObject userVo(User u) {
        JsonObject o = new JsonObject();
        LocalDate today = LocalDate.now();
        boolean member = u.member == 1 && (u.end == null || !u.end.isBefore(today));
        o.addProperty("accountType", "phone");
        o.addProperty("userAccount", u.phone);
        o.addProperty("member", member ? 1 : 0);
        // Days left of the membership; -1 for a lifetime one.
        o.addProperty("days", !member ? 0 : u.end == null ? -1 : ChronoUnit.DAYS.between(today, u.end));
        o.addProperty("startTime", member ? u.start.toString() : null);
        o.addProperty("endTime", member ? (u.end == null ? "终身" : u.end.toString()) : null);
        return o;
    }

    private List<JsonObject> lessonsOf(String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : lessons.values()) {
            if (l.get("categoryId").getAsString().equals(categoryId)) out.add(l);
        }
        return out;
    }

    /** A lesson as the app's Audio. */
    private JsonObject audio(JsonObject l, User u) {
        JsonObject a = new JsonObject();
        int seconds = l.get("timeInt").getAsInt();
        a.addProperty("categoryId", l.get("categoryId").getAsString());
        a.addProperty("id", l.get("id").getAsString());
        a.addProperty("videoSimpleTitle", l.get("title").getAsString());
        a.addProperty("timeSimple", String.format("%02d:%02d", seconds / 60, seconds % 60));
        a.addProperty("favorite", u != null && u.favorites.contains(l.get("id").getAsString()));
        a.addProperty("free", l.get("free").getAsInt());
        a.addProperty("num", l.get("num").getAsInt());
        a.addProperty("timeInt", seconds);
        return a;
    }

    /** A lesson's transcript as the app's Page: paragraphs of timed sentences (times in ms). */
    private JsonObject page(JsonObject l) {
        JsonObject page = new JsonObject();
        page.addProperty("categoryId", l.get("categoryId").getAsString());
        page.addProperty("uid", l.get("id").getAsString());
        JsonArray paragraphs = new JsonArray();
        for (JsonElement pe : l.getAsJsonArray("transcript")) {
            JsonArray sentences = new JsonArray();
            for (JsonElement se : pe.getAsJsonArray()) {
                long begin = se.getAsJsonArray().get(0).getAsLong();
                String text = se.getAsJsonArray().get(1).getAsString();
                JsonObject s = new JsonObject();
                s.addProperty("beginTime", begin);
                s.addProperty("startTime", clock(begin));
                s.addProperty("text", text);
                sentences.add(s);
            }
            JsonObject para = new JsonObject();
            long begin = sentences.get(0).getAsJsonObject().get("beginTime").getAsLong();
            para.addProperty("beginTime", begin);
            para.addProperty("startTime", clock(begin));
            para.add("sentenceList", sentences);
            paragraphs.add(para);
        }
        page.add("paragraphList", paragraphs);
        return page;
    }

    private static String clock(long ms) {
        return String.format("%02d:%02d", ms / 60000, (ms / 1000) % 60);
    }

    /** Whole-text match first, else word by word; unknown words stay as they are. */
    private Object translate(String q) {
        String text = q.trim().toLowerCase(Locale.ROOT).replaceAll("^[^a-z]+|[^a-z]+$", "");
        if (text.isEmpty()) throw new Fail(200, 400, "没有要翻译的内容");
        String whole = words.get(text.replaceAll("\\s+", " "));
        if (whole != null) return whole;
        StringBuilder sb = new StringBuilder();
        boolean any = false;
        for (String w : text.split("[^a-z']+")) {
            if (w.isEmpty()) continue;
            String t = words.get(w);
            any |= t != null;
            if (sb.length() > 0) sb.append(' ');
            sb.append(t != null ? t : w);
        }
        if (!any) throw new Fail(200, 404, "未找到翻译");
        return sb.toString();
    }

    private Object order(User u, String priceId) {
        JsonObject plan = plans.stream().filter(pl -> pl.get("id").getAsString().equals(priceId)).findFirst()
                .orElseThrow(() -> new Fail(200, 404, "套餐不存在"));
        // Unlike a real payment backend, the prepay id is made here rather than issued by WeChat
        // Pay, and sign uses this stub's API secret. The order can therefore only become paid
        // through markOrderPaid.
        String id = "wx" + newToken().substring(0, 28);
        orders.put(id, new Order(id, u.phone, plan));
        String appId = settings.get("wechatAppId").getAsString();
        String partnerId = settings.get("wechatPartnerId").getAsString();
        String nonce = newToken().substring(0, 32);
        String ts = Long.toString(System.currentTimeMillis() / 1000);
        String pkg = "Sign=WXPay";
        JsonObject r = new JsonObject();
        r.addProperty("appid", appId);
        r.addProperty("partnerId", partnerId);
        r.addProperty("prepayId", id);
        r.addProperty("packageVal", pkg);
        r.addProperty("nonceStr", nonce);
        r.addProperty("timestamp", ts);
        r.addProperty("sign", hmacHex(apiSecret, "appid=" + appId + "&noncestr=" + nonce + "&package=" + pkg
                + "&partnerid=" + partnerId + "&prepayid=" + id + "&timestamp=" + ts).toUpperCase(Locale.ROOT));
        return r;
    }

    // ---- media ----

    private void serveMedia(HttpExchange ex, String id) throws IOException {
        JsonObject lesson;
        synchronized (this) {
            lesson = lessons.get(id);
        }
        if (lesson == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] wav = wav(lesson.get("timeInt").getAsInt());
        int from = 0, to = wav.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, wav.length - Integer.parseInt(m.group(2)));
            } else {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            }
            if (from >= wav.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + wav.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
        }
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int len = to - from + 1;
        ex.sendResponseHeaders(status, ex.getRequestMethod().equalsIgnoreCase("HEAD") ? -1 : len);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(wav, from, len);
        } catch (IOException closedByPlayer) {
            // the player may stop reading early
        }
    }

    /** A mono 16-bit PCM WAV of the given length: a quiet 440 Hz tone, made in code. */
    private synchronized byte[] wav(int seconds) {
        return wavCache.computeIfAbsent(seconds, s -> {
            int samples = SAMPLE_RATE * s;
            ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples * 2);
            int dataLen = samples * 2;
            writeAscii(out, "RIFF");
            writeLe(out, 36 + dataLen, 4);
            writeAscii(out, "WAVE");
            writeAscii(out, "fmt ");
            writeLe(out, 16, 4);
            writeLe(out, 1, 2);                 // PCM
            writeLe(out, 1, 2);                 // mono
            writeLe(out, SAMPLE_RATE, 4);
            writeLe(out, SAMPLE_RATE * 2, 4);   // byte rate
            writeLe(out, 2, 2);                 // block align
            writeLe(out, 16, 2);                // bits per sample
            writeAscii(out, "data");
            writeLe(out, dataLen, 4);
            for (int i = 0; i < samples; i++) {
                writeLe(out, (int) Math.round(1500 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)), 2);
            }
            return out.toByteArray();
        });
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeLe(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }
}
