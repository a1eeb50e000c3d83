/*
 * A plain stand-in for the platform's sign-in server (the real one is not rebuilt): a small HTTP
 * server on this machine's loopback, in memory, for /auth/signInWithChannel and /auth/refreshToken.
 * Start: mvn -q compile exec:java -Dexec.mainClass=platform.PlatformServer (port 8080)
 */
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Serves sign-in and token refresh from memory on the loopback address. signIn keys each user by
 * the channel plus the data object's JSON text, so repeating the same data returns the same id;
 * ids count up from 10001, and each refresh token issued is recorded. refresh accepts a recorded
 * token and returns a fresh random access token lasting 7200 seconds. Replies are sent with HTTP
 * 200, and err_code tells the outcome: 0, 31 or 19. An unreadable body becomes an empty object and
 * so gets code 31. Nothing is kept after the server stops.
 */
public class PlatformServer {
    private final HttpServer server;
    /** The user id of each channel and login data. */
    private final Map<String, String> users = new HashMap<>();
    /** The user id of each refresh token issued. */
    private final Map<String, String> refreshTokens = new HashMap<>();
    private int nextUserId = 10001;

    public PlatformServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/auth/signInWithChannel", exchange -> answer(exchange, signIn(body(exchange))));
        server.createContext("/auth/refreshToken",
                exchange -> answer(exchange, refresh(exchange.getRequestHeaders().getFirst("Refresh-Token"))));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Signs in the user of a channel and its login data, made the first time (is_new). The login
     * data's legacy_user_id and legacy_user_type come back when given.
     */
    private synchronized JsonObject signIn(JsonObject request) {
        JsonElement data = request.get("data");
        if (text(request, "app_id").isEmpty() || text(request, "channel").isEmpty() || data == null || !data.isJsonObject()) {
            return error(31, "param error");
        }
        String key = text(request, "channel") + ":" + data;
        boolean isNew = !users.containsKey(key);
        if (isNew) {
            users.put(key, String.valueOf(nextUserId++));
        }
        String userId = users.get(key);
        JsonObject refreshToken = token();
        refreshTokens.put(refreshToken.get("token").getAsString(), userId);

        JsonObject result = new JsonObject();
        result.addProperty("user_id", userId);
        result.add("access_token", token());
        result.add("refresh_token", refreshToken);
        result.addProperty("is_new", isNew);
        result.addProperty("server_time", System.currentTimeMillis() / 1000);
        for (String legacy : new String[]{"legacy_user_id", "legacy_user_type"}) {
            if (data.getAsJsonObject().has(legacy)) {
                result.add(legacy, data.getAsJsonObject().get(legacy));
            }
        }
        JsonObject reply = error(0, "");
        reply.add("data", result);
        return reply;
    }

    /**
     * A new access token for a refresh token this server issued.
     */
    private synchronized JsonObject refresh(String refreshToken) {
        if (refreshToken == null || !refreshTokens.containsKey(refreshToken)) {
            return error(19, "invalid refresh token");
        }
        JsonObject reply = error(0, "");
        reply.add("access_token", token());
        return reply;
    }

    private static JsonObject token() {
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("expired_time", System.currentTimeMillis() / 1000 + 7200);
        return token;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("err_code", code);
        reply.addProperty("error_msg", message);
        return reply;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void answer(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        PlatformServer server = new PlatformServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Platform stand-in on http://localhost:" + server.getPort()
                + " (set Config.PlatformBaseUrl to it)");
    }
}
