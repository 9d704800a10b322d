/*
 * Stand-in for the app's server (RemoteSingleton.urlStr, under /tool/), which can't be had here.
 * It serves the endpoints the app calls, from the users and records in server-data.json beside
 * it: login checks the password and issues a fresh token, a newer login of the same user makes
 * the older token answer 501, a missing, unknown or ended token answers 506, loginOut ends the
 * token, and the record lists are paged by pageNumber and pageSize. Replies are the JSON that
 * BaseResult reads. Run it alone with
 *   mvn -q compile exec:java -Dexec.mainClass=toolserver.ToolServer [-Dtoolserver.port=8601]
 */
package toolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ToolServer {

    private final HttpServer http;
    private final Map<String, JsonObject> users = new HashMap<>();
    /** Every token issued and not ended, to its user's loginName. */
    private final Map<String, String> tokens = new HashMap<>();
    /** The newest token of each loginName. */
    private final Map<String, String> latest = new HashMap<>();
    private final List<String> paths = new ArrayList<>();

    private ToolServer(int port) throws IOException {
        try (InputStream in = ToolServer.class.getResourceAsStream("server-data.json")) {
            JsonObject data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement user : data.getAsJsonArray("users")) {
                users.put(user.getAsJsonObject().get("loginName").getAsString(), user.getAsJsonObject());
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/tool/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 at this port; 0 takes a free one. */
    public static ToolServer start(int port) throws IOException {
        return new ToolServer(port);
    }

    /** The base URL for RemoteSingleton, ending in /tool/. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/tool/";
    }

    /** The paths asked for so far, below /tool/, in order. */
    public synchronized List<String> paths() {
        return new ArrayList<>(paths);
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/tool/".length());
        paths.add(path);
        JsonObject body = readBody(exchange);
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject reply;
        switch (path) {
            case "toolLogin/login":
                reply = login(body);
                break;
            case "toolLogin/loginOut":
            case "user/appFlush":
            case "evaluationTool/findEvalRecord":
            case "salesReceiptTool/findReceiptRecord":
                reply = withUser(path, token, body);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject login(JsonObject body) {
        JsonObject user = users.get(text(body, "loginName"));
        if (user == null || !user.get("passWord").getAsString().equals(text(body, "passWord"))) {
            return result(400, "用户名或密码错误", null);
        }
        String loginName = user.get("loginName").getAsString();
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, loginName);
        latest.put(loginName, token);
        return result(200, "登录成功", manager(user, token));
    }

    private JsonObject withUser(String path, String token, JsonObject body) {
        String loginName = token == null ? null : tokens.get(token);
        if (loginName == null) {
            return result(506, "登录已失效", null);
        }
        if (!token.equals(latest.get(loginName))) {
            return result(501, "您的账号已在其他地方登录", null);
        }
        JsonObject user = users.get(loginName);
        switch (path) {
            case "toolLogin/loginOut":
                tokens.remove(token);
                latest.remove(loginName);
                return result(200, "退出成功", null);
            case "user/appFlush":
                return result(200, "成功", manager(user, token));
            case "evaluationTool/findEvalRecord":
                return result(200, "成功", page(user.getAsJsonArray("evalRecords"), body));
            default:
                return result(200, "成功", page(user.getAsJsonArray("receiptRecords"), body));
        }
    }

    /** {"list": [...]} with the records of page pageNumber (from 1) of pageSize records. */
    private static JsonObject page(JsonArray records, JsonObject body) {
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 10;
        int number = body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 1;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (number - 1) * size); i < records.size() && i < number * size; i++) {
            list.add(records.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        return page;
    }

    private static JsonObject manager(JsonObject user, String token) {
        JsonObject manager = new JsonObject();
        manager.addProperty("token", token);
        manager.addProperty("userName", user.get("userName").getAsString());
        manager.addProperty("phone", user.get("phone").getAsString());
        return manager;
    }

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        result.add("data", data);
        return result;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        JsonElement body = new JsonParser().parse(buffer.toString("UTF-8"));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    public static void main(String[] args) throws IOException {
        ToolServer server = start(Integer.getInteger("toolserver.port", 8601));
        System.out.println("tool server stand-in at " + server.url());
    }
}
