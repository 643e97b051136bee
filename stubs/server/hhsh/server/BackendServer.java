// Stand-in for the app's backend, which cannot be had: a small HTTP server on a loopback port that
// answers the endpoints the app calls, with state kept in memory and goods from seed.json.
package hhsh.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Every reply is HTTP 200 with {code, msg, result}; code 200 is success. Parameters are read from
 * the query string, from a form body and from multipart parts alike. Start it with
 * {@code java hhsh.server.BackendServer [port]} (default 8089) or in-process with {@link #start}.
 * seed.json is taken from the system property hhsh.seed, else from the class path (/seed.json),
 * else from stubs/server/seed.json below the working directory.
 */
public class BackendServer {

    /** A reply with a code other than 200; msg is shown by the app. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: path as sent, all parameters, uploaded parts and the base URL of this server. */
    static class Req {
        String path;
        String base;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(get("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    interface Api {
        Object call(Req r);
    }

    /** kind: 'O' result is an object, 'L' a list, 'D' the list is under data; used for error replies. */
    private static class Route {
        final char kind;
        final Api api;

        Route(char kind, Api api) {
            this.kind = kind;
            this.api = api;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    final Catalog catalog;
    final Accounts accounts;

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[server] listening on " + server.url());
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BackendServer(int port) throws IOException {
        Seed seed = loadSeed();
        catalog = new Catalog(seed, this);
        accounts = new Accounts(seed, this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the last SMS code issued for this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return accounts.smsCode(phone);
    }

    /** Test hook: Alipay's payment notice for the user's latest unpaid order; false if none. */
    public synchronized boolean alipayPaid(String phone) {
        return accounts.paid(phone);
    }

    void on(String path, char kind, Api api) {
        routes.put(path, new Route(kind, api));
    }

    private static Seed loadSeed() throws IOException {
        String path = System.getProperty("hhsh.seed");
        InputStream in = path != null ? Files.newInputStream(new File(path).toPath())
                : BackendServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            in = Files.newInputStream(new File("stubs/server/seed.json").toPath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Seed.class);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            Route route = routes.get(r.path);
            String type = "application/json; charset=utf-8";
            byte[] body;
            if (route != null) {
                Object out;
                synchronized (this) {
                    try {
                        out = route.api.call(r);
                    } catch (Fail f) {
                        // Some screens read result before the code, so it is never left out.
                        out = m("code", f.code, "msg", f.getMessage(), route.kind == 'D' ? "data" : "result",
                                route.kind == 'O' ? m() : new Object[0]);
                    }
                }
                body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            } else if (r.path.endsWith(".png") || r.path.endsWith(".jpg")) {
                byte[] upload;
                synchronized (this) {
                    upload = accounts.uploads.get(r.path);
                }
                body = upload != null ? upload : png(r.path);
                type = "image/png";
            } else if (r.path.startsWith("/coupon/") || r.path.startsWith("/html/") || r.path.startsWith("/App/team/")) {
                body = ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + r.path + "</h3><p>"
                        + r.params + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        form(r.params, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            form(r.params, new String(body, StandardCharsets.UTF_8));
        } else if (ct != null && ct.startsWith("multipart/form-data")) {
            multipart(r, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), body);
        }
        return r;
    }

    private static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            // A key sent twice keeps its first value (categoods carries cate_id in the path).
            p.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Bytes are read as ISO-8859-1 text so that every byte maps to one char and back. */
    private static void multipart(Req r, String boundary, byte[] body) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            if (part.substring(0, head).contains("filename=")) {
                r.files.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                r.params.putIfAbsent(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A 96x96 PNG in one colour picked from the name. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] bytes = pngs.get(name);
        if (bytes == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
            for (int y = 0; y < 96; y++) {
                for (int x = 0; x < 96; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
            pngs.put(name, bytes);
        }
        return bytes;
    }

    // ---- reply helpers used by Catalog and Accounts

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return map;
    }

    /** Replies code with msg unless ok holds. */
    static void need(boolean ok, int code, String msg) {
        if (!ok) {
            throw new Fail(code, msg);
        }
    }

    static Map<String, Object> ok(String msg, Object result) {
        return m("code", 200, "msg", msg, "result", result);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** Items of page (1-based), 10 a page. */
    static <T> List<T> pageOf(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * 10);
        return all.subList(from, Math.min(all.size(), from + 10));
    }

    /** The file as Gson reads it. */
    static class Seed {
        List<Catalog.Goods> goods;
        List<String[]> cates;
        Map<String, List<String>> subs;
        List<Map<String, String>> homeCates;
        List<Map<String, String>> topics;
        List<Map<String, String>> notices;
        List<Map<String, String>> help;
        List<Map<String, String>> helpVideos;
        List<Map<String, String>> system;
        List<Catalog.Post> circle;
        List<String> hot;
        int banners;
        Map<String, String> levels;
        Map<String, String> texts;
        List<Accounts.User> users;
        List<String[]> orders;
        List<Object[]> records;
    }
}
