/**
 * Backend stand-in: a small in-memory replacement of the app's server, for tests and manual runs.
 * One Jetty server on 127.0.0.1 serves the JSON API (envelope {"code":1,"msg":..,"data":..}),
 * uploads (/api/v1/upload, GET /uploads/NAME), generated images (GET /static/NAME.png) and, once
 * Chat adds it, the chat WebSocket at /websocket (see {@link #context()}).
 * The endpoints live in area files (Account, Content, School, Mine, Orders, Wallet, Chat), each an
 * {@link Api} that adds its routes; read-only content comes from stubs/server/data.json
 * (System property "backend.data" overrides the path).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;
import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

public class Backend {

    /** One area of endpoints; register() adds its routes with {@link Backend#route}. */
    public interface Api {
        void register(Backend b);
    }

    /** Answers a request: the returned value becomes "data" (Gson-converted); throw ApiError to refuse. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** A refusal: answered as {"code":code,"msg":msg,"data":null} (code 0 unless given). */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(String msg) {
            this(0, msg);
        }

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** What a handler sees of one request. */
    public static class Request {
        public final String path;
        /** Query parameters, JSON body and multipart form fields, merged. */
        public final JsonObject params;
        /** Header "token", or "". */
        public final String token;
        /** The logged-in user's record (the stored object itself), or null. */
        public final JsonObject user;
        /** Uploaded files (multipart parts with a file name), already kept in the uploads folder. */
        public final List<File> files;
        /** The envelope's msg on success. */
        public String msg = "success";

        Request(String path, JsonObject params, String token, JsonObject user, List<File> files) {
            this.path = path;
            this.params = params;
            this.token = token;
            this.user = user;
            this.files = files;
        }

        public boolean has(String key) {
            return !str(key).isEmpty();
        }

        /** The parameter as text, "" when absent or null. */
        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String key, int def) {
            try {
                return has(key) ? (int) Double.parseDouble(str(key)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user, or an ApiError "请先登录". */
        public JsonObject needUser() {
            if (user == null) {
                throw new ApiError("请先登录");
            }
            return user;
        }
    }

    private static final Gson GSON = new Gson();
    private static final String[] AREAS = {"Account", "Content", "School", "Mine", "Orders", "Wallet", "Chat"};

    private final Server server;
    private final ServerConnector connector;
    private final ServletContextHandler context;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final JsonObject data;
    private final Path uploads;
    private volatile boolean paid;

    /** token -> user id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** mobile + "|" + type -> last SMS code sent. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Run by user/info on the answer (user record, answer) so each area can add its counts. */
    public final List<BiConsumer<JsonObject, JsonObject>> userInfoExtras = new ArrayList<>();

    private Backend(int port) throws Exception {
        server = new Server();
        connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        uploads = Files.createTempDirectory("backend-uploads");
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(System.getProperty("backend.data", "stubs/server/data.json"))), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        context = new ServletContextHandler();
        context.setContextPath("/");
        ServletHolder api = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                serve(req, resp);
            }
        });
        api.getRegistration().setMultipartConfig(new MultipartConfigElement(uploads.toString()));
        context.addServlet(api, "/*");
        server.setHandler(context);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) with every area that exists. */
    public static Backend start(int port) throws Exception {
        Backend b = new Backend(port);
        b.route("/api/v1/upload", b::upload);
        for (String area : AREAS) {
            Class<?> c;
            try {
                c = Class.forName("backend." + area);
            } catch (ClassNotFoundException e) {
                continue; // area not written yet
            }
            ((Api) c.getDeclaredConstructor().newInstance()).register(b);
        }
        b.server.start();
        b.fixUrls(b.data);
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + connector.getLocalPort();
    }

    public void stop() throws Exception {
        server.stop();
    }

    /** The servlet context (path "/"): Chat adds its WebSocket servlet here at "/websocket", before start. */
    public ServletContextHandler context() {
        return context;
    }

    /** Only tests set this: payments answer paid when true, unpaid otherwise. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isPaid() {
        return paid;
    }

    /** Adds an endpoint (repeated slashes in the path are folded, as for requests). */
    public void route(String path, Handler h) {
        routes.put(normalise(path), h);
    }

    /** The data file's value under key (null when absent); image paths in it are full URLs. */
    public JsonElement data(String key) {
        return data.get(key);
    }

    /** A stored collection; on first use it starts as a copy of the data file's array of that name (or empty). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> {
            List<JsonObject> list = new ArrayList<>();
            JsonElement e = data.get(n);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    list.add(item.getAsJsonObject().deepCopy());
                }
            }
            return list;
        });
    }

    /** Adds obj to the table with "id" = highest id + 1, and returns it. */
    public synchronized JsonObject insert(String table, JsonObject obj) {
        List<JsonObject> list = table(table);
        int id = 0;
        for (JsonObject o : list) {
            id = Math.max(id, o.has("id") ? o.get("id").getAsInt() : 0);
        }
        obj.addProperty("id", id + 1);
        list.add(obj);
        return obj;
    }

    /** The table's item whose field equals value (compared as text), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject o : table(table)) {
            if (eq(o, field, value)) {
                return o;
            }
        }
        return null;
    }

    /** The table's items of the user (their user_id is the user's id). */
    public List<JsonObject> mine(String table, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (eq(o, "user_id", user.get("id").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    public static boolean eq(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonPrimitive() && e.getAsString().equals(value);
    }

    /**
     * One page of items, as {"total","per_page","current_page","last_page","data":[...]}. The page
     * comes from "page" or "current_page", its size from "limit", "size" or "page_size" (default
     * 10); a request that names no page gets the whole list.
     */
    public static JsonObject page(List<JsonObject> items, Request r) {
        int page = Math.max(1, r.num("page", r.num("current_page", 1)));
        int size = r.has("page") || r.has("current_page") ? r.num("limit", r.num("size", r.num("page_size", 10))) : Math.max(1, items.size());
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            rows.add(items.get(i));
        }
        JsonObject p = new JsonObject();
        p.addProperty("total", items.size());
        p.addProperty("per_page", size);
        p.addProperty("current_page", page);
        p.addProperty("last_page", Math.max(1, (items.size() + size - 1) / size));
        p.add("data", rows);
        return p;
    }

    /** The URL under which an uploaded (kept) file is served. */
    public String uploadUrl(File f) {
        return baseUrl() + "/uploads/" + f.getName();
    }

    /** data: {"file":[url...],"prefix":[url...]} — callers read element 0 of either. */
    private Object upload(Request r) {
        if (r.files.isEmpty()) {
            throw new ApiError("请选择文件");
        }
        JsonArray urls = new JsonArray();
        for (File f : r.files) {
            urls.add(uploadUrl(f));
        }
        JsonObject d = new JsonObject();
        d.add("file", urls);
        d.add("prefix", urls.deepCopy());
        return d;
    }

    static String normalise(String path) {
        return path.replaceAll("/{2,}", "/");
    }

    /** Data-file strings that start with /static/ or /uploads/ become full URLs of this server. */
    private void fixUrls(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (isLocalPath(v)) {
                    en.setValue(new JsonPrimitive(baseUrl() + v.getAsString()));
                } else {
                    fixUrls(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (isLocalPath(a.get(i))) {
                    a.set(i, new JsonPrimitive(baseUrl() + a.get(i).getAsString()));
                } else {
                    fixUrls(a.get(i));
                }
            }
        }
    }

    private static boolean isLocalPath(JsonElement v) {
        return v.isJsonPrimitive() && (v.getAsString().startsWith("/static/") || v.getAsString().startsWith("/uploads/"));
    }

    private void serve(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String path = normalise(req.getRequestURI());
        if (path.startsWith("/uploads/")) {
            File f = uploads.resolve(path.substring("/uploads/".length())).toFile();
            if (!f.isFile() || !f.getParentFile().equals(uploads.toFile())) {
                resp.sendError(404);
                return;
            }
            String type = Files.probeContentType(f.toPath());
            resp.setContentType(type == null ? "application/octet-stream" : type);
            Files.copy(f.toPath(), resp.getOutputStream());
            return;
        }
        if (path.startsWith("/static/")) {
            resp.setContentType("image/png");
            resp.getOutputStream().write(image(path));
            return;
        }
        JsonObject params = new JsonObject();
        List<File> files = new ArrayList<>();
        for (Map.Entry<String, String[]> q : req.getParameterMap().entrySet()) {
            params.addProperty(q.getKey(), q.getValue()[0]);
        }
        String type = req.getContentType() == null ? "" : req.getContentType();
        if (type.startsWith("multipart/form-data")) {
            try {
                for (Part part : req.getParts()) {
                    if (part.getSubmittedFileName() == null) {
                        params.addProperty(part.getName(), new String(readAll(part), StandardCharsets.UTF_8));
                    } else {
                        String name = part.getSubmittedFileName();
                        int dot = name.lastIndexOf('.');
                        Path kept = uploads.resolve(UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : ""));
                        Files.copy(part.getInputStream(), kept, StandardCopyOption.REPLACE_EXISTING);
                        files.add(kept.toFile());
                    }
                }
            } catch (javax.servlet.ServletException e) {
                throw new IOException(e);
            }
        } else if (!"GET".equals(req.getMethod()) && !type.startsWith("application/x-www-form-urlencoded")) {
            String body = new String(readAll(req.getInputStream()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> en : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    params.add(en.getKey(), en.getValue());
                }
            }
        }
        String token = req.getHeader("token") == null ? "" : req.getHeader("token");
        JsonObject reply = new JsonObject();
        int status = 200;
        Handler h = routes.get(path);
        if (h == null) {
            System.err.println("backend: no route for " + path);
            status = 404;
            reply.addProperty("code", 0);
            reply.addProperty("msg", "no route: " + path);
            reply.add("data", JsonNull.INSTANCE);
        } else {
            try {
                synchronized (this) {
                    String id = tokens.get(token);
                    Request r = new Request(path, params, token, id == null ? null : find("users", "id", id), files);
                    Object result = h.handle(r);
                    reply.addProperty("code", 1);
                    reply.addProperty("msg", r.msg);
                    reply.add("data", result == null ? new JsonObject() : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
                }
            } catch (ApiError e) {
                reply.addProperty("code", e.code);
                reply.addProperty("msg", e.getMessage());
                reply.add("data", JsonNull.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                reply.addProperty("code", 0);
                reply.addProperty("msg", "server error: " + e);
                reply.add("data", JsonNull.INSTANCE);
            }
        }
        resp.setStatus(status);
        resp.setContentType("application/json;charset=utf-8");
        resp.getOutputStream().write(reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(Part part) throws IOException {
        return readAll(part.getInputStream());
    }

    private static byte[] readAll(java.io.InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A solid-colour 320x160 PNG whose colour follows from the name. */
    private synchronized byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int y = 0; y < img.getHeight(); y++) {
                for (int x = 0; x < img.getWidth(); x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println(b.baseUrl());
        b.server.join();
    }
}
