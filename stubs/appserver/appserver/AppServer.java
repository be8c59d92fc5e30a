// Stand-in for the app's servers (app server, score server, points server): a small JDK HTTP server on
// 127.0.0.1 whose state lives in memory, loaded from seed.json; each area class adds its paths.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AppServer {
    /** One path's answer: a JsonObject is sent as JSON, a String as an HTML page. */
    public interface Route {
        Object handle(JsonObject body, Map<String, String> query);
    }

    public static final Gson GSON = new Gson();
    private static AppServer sInstance;

    public final JsonObject state;
    private final Map<String, Route> mRoutes = new HashMap<String, Route>();
    private final HttpServer mServer;

    private AppServer() throws Exception {
        state = new JsonObject();
        reset();
        AccountApi.register(this);
        MessageApi.register(this);
        ContactApi.register(this);
        SchoolApi.register(this);
        ChildApi.register(this);
        ShopApi.register(this);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::serve);
        mServer.start();
    }

    /** Starts the stand-in once per JVM and points the app's server settings at it. */
    public static synchronized AppServer start() throws Exception {
        if (sInstance == null) {
            sInstance = new AppServer();
            String base = sInstance.baseUrl();
            System.setProperty("app.server", base);
            System.setProperty("score.server", base);
            System.setProperty("integral.server", base);
        }
        return sInstance;
    }

    /** Puts the state back to the seed's: seed.json and each area's seed-AREA.json. */
    public synchronized void reset() throws Exception {
        for (String key : state.deepCopy().keySet()) {
            state.remove(key);
        }
        for (String name : new String[]{"seed.json", "seed-messages.json", "seed-contacts.json",
                "seed-schools.json", "seed-children.json", "seed-shop.json"}) {
            InputStream seed = AppServer.class.getResourceAsStream(name);
            if (seed != null) {
                JsonObject fresh = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : fresh.entrySet()) {
                    state.add(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void route(String path, Route route) {
        mRoutes.put(path, route);
    }

    private void serve(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            Map<String, String> query = new HashMap<String, String>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(bytes);
            String text = bytes.toString("UTF-8").trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            if (!text.isEmpty() && !text.startsWith("{")) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            Route route = mRoutes.get(path);
            Object answer;
            synchronized (this) {
                answer = route == null ? null : route.handle(body, query);
            }
            byte[] out;
            if (answer == null) {
                out = "not found".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(404, out.length);
            } else {
                boolean json = answer instanceof JsonObject;
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/html") + "; charset=UTF-8");
                exchange.sendResponseHeaders(200, out.length);
            }
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    // ---- helpers shared by the area classes ----

    public static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 0);
        return answer;
    }

    public static JsonObject ok(String key, Object value) {
        JsonObject answer = ok();
        answer.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return answer;
    }

    /** A refused request: a non-zero code, with the reason as message and in result.message. */
    public static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 1);
        answer.addProperty("message", message);
        JsonObject result = new JsonObject();
        result.addProperty("message", message);
        answer.add("result", result);
        return answer;
    }

    public static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The first object of a state list whose field equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement element : list(name)) {
            if (value != null && value.equals(str(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the object without the listed fields (passwords and the like). */
    public static JsonObject without(JsonObject object, String... fields) {
        JsonObject copy = object.deepCopy();
        for (String field : fields) {
            copy.remove(field);
        }
        return copy;
    }

    /** A page of a list, by the PageJO fields of the body (pageNo from 1; no pageSize means all). */
    public static JsonArray page(JsonArray all, JsonObject body) {
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 0;
        int no = body.has("pageNo") ? Math.max(1, body.get("pageNo").getAsInt()) : 1;
        if (size <= 0) {
            return all;
        }
        JsonArray page = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private int mNextId = 1;

    public synchronized String newId(String prefix) {
        return prefix + System.currentTimeMillis() % 100000 + (mNextId++);
    }
}
