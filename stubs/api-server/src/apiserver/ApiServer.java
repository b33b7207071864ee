// Replacement for the app's backend, for runs and tests here (the real one cannot be had).
// Serves the five calls of ApiInterface from data.json on 127.0.0.1; state changes stay in memory.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ApiServer {

    private static final String SUCCESS = "success";
    private static final String ERROR = "error";

    private final HttpServer server;
    private final JsonObject appSettings;
    private final JsonArray users;
    private int versionCode;
    // token -> {username, device_id}
    private final Map<String, String[]> tokens = new HashMap<>();
    // username -> device of the latest login
    private final Map<String, String> currentDevice = new HashMap<>();

    private ApiServer(File dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
        versionCode = data.get("version_code").getAsInt();
        appSettings = data.getAsJsonObject("app_settings");
        users = data.getAsJsonArray("users");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public static ApiServer start(File dataFile) throws IOException {
        ApiServer apiServer = new ApiServer(dataFile);
        apiServer.server.start();
        return apiServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        int code = 200;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = body.isBlank() ? null : JsonParser.parseString(body);
            JsonObject request = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            synchronized (this) {
                switch (route) {
                    case "GET /version": answer = reply(SUCCESS, "", new JsonPrimitive(String.valueOf(versionCode))); break;
                    case "POST /login/validate": answer = login(request); break;
                    case "POST /ping/send": answer = ping(auth); break;
                    case "POST /user/updatePassword": answer = updatePassword(auth, request); break;
                    case "POST /events/getAll": answer = events(auth); break;
                    default: code = 404; answer = reply(ERROR, "Not found: " + route, null);
                }
            }
        } catch (RuntimeException e) {
            answer = reply(ERROR, "Bad request: " + e.getMessage(), null);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject login(JsonObject request) {
        JsonObject user = findUser(text(request, "username"));
        if (user == null || !text(user, "password").equals(text(request, "password"))) {
            return reply(ERROR, "Invalid username or password", null);
        }
        if (LocalDate.parse(text(user, "expiry_date")).isBefore(LocalDate.now())) {
            return reply(ERROR, "Your account has expired", null);
        }
        String username = text(user, "username");
        String deviceId = text(request, "device_id");
        currentDevice.put(username, deviceId);
        String token = newToken(username, deviceId);

        JsonObject userData = new JsonObject();
        userData.add("id", user.get("id"));
        for (String key : new String[]{"username", "password", "expiry_date"}) {
            userData.addProperty(key, text(user, key));
        }
        userData.addProperty("device_id", deviceId);
        userData.addProperty("admin_id", text(user, "admin_id"));
        userData.addProperty("welcome_message", text(user, "welcome_message"));

        JsonObject data = new JsonObject();
        data.add("user_data", userData);
        data.add("app_settings", appSettings.deepCopy());
        data.addProperty("jwt_token", token);
        JsonObject answer = reply(SUCCESS, "Login successful", data);
        answer.addProperty("jwt_token", token);
        return answer;
    }

    private JsonObject ping(String auth) {
        String[] session = session(auth);
        if (session == null) {
            return reply(ERROR, "Invalid token", null);
        }
        if (!session[1].equals(currentDevice.get(session[0]))) {
            return reply(ERROR, "Duplicate Login", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("jwt_token", newToken(session[0], session[1]));
        return reply(SUCCESS, "", data);
    }

    private JsonObject updatePassword(String auth, JsonObject request) {
        String[] session = session(auth);
        if (session == null) {
            return reply(ERROR, "Invalid token", null);
        }
        JsonObject user = findUser(session[0]);
        if (!text(user, "password").equals(text(request, "old_password"))) {
            return reply(ERROR, "Old password is incorrect", null);
        }
        if (text(request, "new_password").isEmpty()) {
            return reply(ERROR, "New password is required", null);
        }
        user.addProperty("password", text(request, "new_password"));
        return reply(SUCCESS, "Password updated successfully", null);
    }

    private JsonObject events(String auth) {
        String[] session = session(auth);
        if (session == null) {
            return reply(ERROR, "Invalid token", null);
        }
        JsonArray list = new JsonArray();
        JsonArray own = findUser(session[0]).getAsJsonArray("events");
        if (own != null) {
            for (JsonElement e : own) {
                JsonObject event = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String key : new String[]{"name", "meeting_number", "meeting_password"}) {
                    item.addProperty(key, text(event, key));
                }
                list.add(item);
            }
        }
        return reply(SUCCESS, "", list);
    }

    private JsonObject findUser(String username) {
        for (JsonElement e : users) {
            if (text(e.getAsJsonObject(), "username").equals(username)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String newToken(String username, String deviceId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new String[]{username, deviceId});
        return token;
    }

    private String[] session(String auth) {
        if (auth == null || !auth.trim().regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return tokens.get(auth.trim().substring(7).trim());
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject reply(String status, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    public static void main(String[] args) throws IOException {
        File dataFile = new File(args.length > 0 ? args[0] : "stubs/api-server/data.json");
        ApiServer apiServer = start(dataFile);
        System.out.println("API server replacement on " + apiServer.baseUrl() + " (data " + dataFile + ")");
    }
}
