// The stand-in server: replaces the app's backend, which cannot be had.
package com.renvovia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/** The server: routes, envelope, static files. Each API group registers its routes in its own class. */
public class StubServer {
    /** The API groups (classes in this package implementing Group); a group not written yet is skipped. */
    static final String[] GROUPS = {"AccountsApi", "SocialApi", "WeddingsApi", "TalksApi", "OrdersApi"};

    /** One API group: registers its routes. */
    public interface Group {
        void routes(StubServer s);
    }

    /** Answers one request with the Data object (a Map, a List-holding Map...; null means {}). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by a handler to answer Code "ERROR" with this Message. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    public final Store db;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        for (String g : GROUPS) {
            try {
                ((Group) Class.forName("com.renvovia.stubserver." + g).getDeclaredConstructor().newInstance()).routes(this);
            } catch (ClassNotFoundException e) {
                // that group is not written yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    private static StubServer shared;

    /**
     * The one server of this JVM (class loader), started on first use, with renvovia.server set to
     * its URL. http.BaseRequest reads that property once, so in-process runs and tests share it.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("renvovia.server", shared.url());
        }
        return shared;
    }

    /** The base URL, the value for the app's renvovia.server property (no trailing slash). */
    public String url() {
        return db.base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a path: matched case-insensitively, with or without the trailing slash, any method. */
    public void route(String path, Handler h) {
        if (routes.put(key(path), h) != null) throw new IllegalStateException("route twice: " + path);
    }

    private static String key(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.endsWith("/") && p.length() > 1) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/upload/")) {
                byte[] b = db.uploads.get(path.substring(8));
                send(ex, b == null ? 404 : 200, Store.contentType(path), b == null ? new byte[0] : b);
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", picture(path));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer(ex, path)).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(HttpExchange ex, String path) {
        Map<String, Object> env = new LinkedHashMap<>();
        Handler h = routes.get(key(path));
        try {
            Req r = new Req(ex, db);
            System.out.println("[stub-server] " + ex.getRequestMethod() + " " + path + " " + r.params + (r.files.isEmpty() ? "" : " files " + r.fileNames));
            if (h == null) throw new Fail("接口不存在");
            Object data = h.handle(r);
            env.put("Code", "OK");
            env.put("Data", data == null ? new HashMap<>() : data);
            env.put("Message", "");
        } catch (Fail f) {
            env.put("Code", "ERROR");
            env.put("Data", new HashMap<>());
            env.put("Message", f.getMessage());
            System.out.println("[stub-server]   ERROR " + f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.put("Code", "ERROR");
            env.put("Data", new HashMap<>());
            env.put("Message", "服务器异常");
        }
        return env;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** Seeded pictures (/img/NAME.png): a plain square whose colour comes from the name. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[stub-server] listening at " + s.url() + "  (start the app with -Drenvovia.server=" + s.url() + ")");
    }
}
