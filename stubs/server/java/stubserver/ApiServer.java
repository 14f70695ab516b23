/*
 * Stand-in for the app's API server (stubs/server). The real server can't be had, so this one answers
 * every "/api/..." endpoint the app posts to, on loopback only, from in-memory state seeded by
 * seed.json. Host and port come from the app's own setting: the classpath resource
 * /settings.properties, line server_api=http://127.0.0.1:PORT, overridden by the system property
 * "server_api". It also draws the placeholder images its rows point at (/img/...) and serves what
 * was uploaded (/upload/...).
 *
 * Start: ApiServer.start() (idempotent, once per JVM), or run main() for a standing server.
 * Nothing here grants VIP or points: Google Play purchases never verify, so a member stays unpaid
 * unless a test calls setPaid(...).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer {
    /** One endpoint: takes the parsed request and returns its resultDict (or, for raw routes, the whole body). */
    interface Handler { JSONObject handle(Req r) throws Exception; }

    private static final class Route {
        final boolean auth, raw; final Handler h;
        Route(boolean auth, boolean raw, Handler h) { this.auth = auth; this.raw = raw; this.h = h; }
    }

    /**
     * JVM-wide handle of the running stand-in, kept in the system properties: Robolectric loads this class
     * once per sandbox class loader, and every copy must reach the one server that holds the port.
     */
    private static final String CONTROL = "stubserver.ApiServer.control";
    private static ApiServer sInstance;

    private final HttpServer mHttp;
    private final String mBase;
    private final BiFunction<String, Object[], Object> mControl;
    private final Map<String, Route> mRoutes = new HashMap<>();
    volatile Store store;

    private ApiServer(String host, int port) throws Exception {
        mBase = "http://" + host + ":" + port;
        mControl = this::control;
        store = new Store(mBase);
        AccountApi.register(this);
        MemberApi.register(this);
        MediaApi.register(this);
        SocialApi.register(this);
        PayApi.register(this);
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        mHttp.createContext("/", this::serve);
        mHttp.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        }));
        mHttp.start();
    }

    /** This class loader's view of a stand-in started by another one: it only forwards the controls. */
    private ApiServer(BiFunction<String, Object[], Object> control) {
        mHttp = null;
        mControl = control;
        mBase = (String) control.apply("base", null);
    }

    /** Starts the stand-in on the configured loopback port, once per JVM; later calls return the running one. */
    @SuppressWarnings("unchecked")
    public static ApiServer start() {
        synchronized (System.getProperties()) {
            if (sInstance != null) return sInstance;
            Object control = System.getProperties().get(CONTROL);
            if (control instanceof BiFunction) return sInstance = new ApiServer((BiFunction<String, Object[], Object>) control);
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
            try {
                URI uri = URI.create(setting());
                sInstance = new ApiServer("127.0.0.1", uri.getPort() > 0 ? uri.getPort() : 80);
            } catch (Exception e) {
                throw new IllegalStateException("stand-in API server could not start", e);
            }
            System.getProperties().put(CONTROL, sInstance.mControl);
            return sInstance;
        }
    }

    /** server_api: the system property if set, else the line of /settings.properties. */
    static String setting() throws IOException {
        String v = System.getProperty("server_api");
        if (v != null && !v.isEmpty()) return v.trim();
        Properties p = new Properties();
        try (InputStream in = ApiServer.class.getResourceAsStream("/settings.properties")) {
            if (in == null) throw new IOException("settings.properties not on the classpath");
            p.load(in);
        }
        return p.getProperty("server_api").trim();
    }

    public String baseUrl() { return mBase; }

    public static void main(String[] args) throws Exception {
        System.out.println("Stand-in API server on " + start().baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ test-only controls

    /** Test only: makes a member VIP for vipDays (0 = not VIP) and sets its points; no app call can do this. */
    public static void setPaid(String email, int vipDays, int points) { start().mControl.apply("setPaid", new Object[]{email, vipDays, points}); }

    /** Test only: lifetime (expires_in) of tokens issued from now on. */
    public static void setTokenLifetime(int seconds) { start().mControl.apply("setTokenLifetime", new Object[]{seconds}); }

    /** Test only: makes every access token issued so far unknown, so the next authenticated call is refused (401). */
    public static void expireAccessTokens() { start().mControl.apply("expireAccessTokens", null); }

    /** Test only: the last code "mailed" to an address (reset password, email confirmation), or null. */
    public static String mailCode(String email) { return (String) start().mControl.apply("mailCode", new Object[]{email}); }

    /** Test only: the last SMS code "sent" to a phone number (as posted, without country code), or null. */
    public static String smsCode(String phone) { return (String) start().mControl.apply("smsCode", new Object[]{phone}); }

    /** Test only: drops all state and seeds again from seed.json. */
    public static void reset() { start().mControl.apply("reset", null); }

    private Object control(String op, Object[] a) {
        if (op.equals("base")) return mBase;
        try {
            if (op.equals("reset")) {
                store = new Store(mBase);
                return null;
            }
            Store s = store;
            synchronized (s) {
                switch (op) {
                    case "setPaid": {
                        JSONObject m = s.byEmail((String) a[0]);
                        if (m == null) throw new IllegalArgumentException("no member " + a[0]);
                        int days = (Integer) a[1], points = (Integer) a[2];
                        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        f.setTimeZone(Store.TZ);
                        m.put("vipExpireDate", days > 0 ? f.format(new Date(System.currentTimeMillis() + days * 86_400_000L)) : "");
                        m.put("remainingPoint", points).put("hasPointPurchase", points > 0);
                        if (days > 0) s.payments.add(s.row().put("member", m.getString("pkey")).put("platform", "GooglePlay").put("item", "VIP " + days + " days")
                                .put("period", String.valueOf(days)).put("currency", "USD").put("amount", "0").put("createdDate", Store.now())
                                .put("settledDate", Store.now()).put("internalRefNum", "TEST-" + s.id()));
                        return null;
                    }
                    case "setTokenLifetime":
                        s.tokenLifetime = (Integer) a[0];
                        return null;
                    case "expireAccessTokens":
                        s.access.clear();
                        return null;
                    case "mailCode":
                        return s.mailCodes.get(((String) a[0]).trim().toLowerCase(Locale.ROOT));
                    case "smsCode":
                        return s.smsCodes.get((String) a[0]);
                    default:
                        throw new IllegalArgumentException("unknown control " + op);
                }
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ routing and replies

    void on(String path, boolean auth, Handler h) { mRoutes.put(path.toLowerCase(Locale.ROOT), new Route(auth, false, h)); }

    void raw(String path, boolean auth, Handler h) { mRoutes.put(path.toLowerCase(Locale.ROOT), new Route(auth, true, h)); }

    static JSONObject ok() throws JSONException { return ok(""); }

    static JSONObject ok(String message) throws JSONException { return new JSONObject().put("result", "1").put("message", message); }

    static JSONObject fail(String message) throws JSONException { return new JSONObject().put("result", "0").put("message", message); }

    /** A refusal that sends the app to the payment page (redirectActionType 1). */
    static JSONObject needVip(String message) throws JSONException {
        return fail(message).put("redirectActionType", 1).put("showPopUpType", 0).put("source", 1);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith("/img/") || lower.startsWith("/upload/")) {
                byte[] img = image(path);
                String type = lower.matches(".*\\.(m4a|aac|mp4|3gp|amr|mp3)$") ? "audio/" + (lower.endsWith(".mp3") ? "mpeg" : "mp4")
                        : img.length > 1 && (img[0] & 0xff) == 0xFF && (img[1] & 0xff) == 0xD8 ? "image/jpeg" : "image/png";
                send(ex, 200, type, img);
                return;
            }
            Route route = mRoutes.get(lower);
            if (route == null) {
                if (lower.startsWith("/api/")) {
                    System.err.println("[stub-api-server] no endpoint " + path);
                    send(ex, 404, "application/json; charset=utf-8", "{\"Message\":\"No HTTP resource was found that matches the request URI.\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>Stand-in page</title></head><body><h1>Stand-in page</h1><p>" + path
                            .replace("<", "&lt;") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Req r = new Req(path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), Req.readAll(ex.getRequestBody()));
            JSONObject body;
            Store s = store;
            r.st = s;
            synchronized (s) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && (route.auth || !route.raw)) {
                    String[] parts = auth.trim().split("\\s+");
                    r.token = parts[parts.length - 1];
                    r.me = parts.length == 2 && parts[0].equalsIgnoreCase("bearer") ? s.memberOfToken(parts[1]) : null;
                    if (r.me == null) { denied(ex); return; }
                    r.me.put("lastActive", System.currentTimeMillis());
                } else if (route.auth) {
                    denied(ex);
                    return;
                }
                try {
                    JSONObject dict = route.h.handle(r);
                    body = route.raw ? dict : new JSONObject().put("resultDict", dict);
                } catch (Exception e) {
                    System.err.println("[stub-api-server] " + path + " failed: " + e);
                    e.printStackTrace();
                    body = new JSONObject().put("resultDict", fail("The stand-in server could not handle " + path + ": " + e));
                }
            }
            send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** An unknown or expired bearer token: 401, as the real server's authorization filter answers. */
    private static void denied(HttpExchange ex) throws IOException {
        send(ex, 401, "application/json; charset=utf-8", "{\"Message\":\"Authorization has been denied for this request.\"}".getBytes(StandardCharsets.UTF_8));
    }

    private byte[] image(String path) {
        String file = path.substring(path.lastIndexOf('/') + 1);
        String name = file.replaceAll("\\.[A-Za-z]+$", "");
        String size = name.matches(".*_s\\d$") ? name.substring(name.length() - 2) : "s1";
        if (name.matches(".*_s\\d$")) name = name.substring(0, name.length() - 3);
        if (path.toLowerCase(Locale.ROOT).startsWith("/upload/")) {
            Store s = store;
            synchronized (s) {
                byte[] b = s.uploads.get(name);
                if (b != null && b.length > 0) return b;
            }
        }
        return Images.png(name, size.equals("s2") ? 480 : size.equals("s3") ? 960 : 160);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
