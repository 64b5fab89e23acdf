// Replacement for the live-score API, which can't be had here: a small HTTP server on a free port
// of 127.0.0.1 that answers scores/live.json and fixtures/matches.json from a JSON file of matches.
package livescore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class LiveScoreServer {
    private final String key;
    private final String secret;
    private final JsonArray matches;
    private final HttpServer server;

    /**
     * Starts serving matchesFile, a JSON array of match objects: those with a status are live
     * scores, those without are fixtures. Each request must carry this key and secret.
     */
    public LiveScoreServer(String key, String secret, String matchesFile) throws IOException {
        this.key = key;
        this.secret = secret;
        this.matches = JsonParser.parseString(Files.readString(Paths.get(matchesFile))).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/scores/live.json", exchange -> answer(exchange, "match", true));
        server.createContext("/fixtures/matches.json", exchange -> answer(exchange, "fixtures", false));
        server.start();
    }

    /** The base URL that the API paths are relative to; it ends with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String listName, boolean live) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject body = new JsonObject();
        if (!key.equals(query.get("key")) || !secret.equals(query.get("secret"))) {
            body.addProperty("success", false);
            body.addProperty("error", "Invalid API key or secret");
        } else {
            JsonArray list = new JsonArray();
            for (JsonElement match : matches) {
                JsonElement status = match.getAsJsonObject().get("status");
                boolean hasStatus = status != null && !status.isJsonNull() && !status.getAsString().isEmpty();
                if (hasStatus == live) {
                    list.add(match);
                }
            }
            JsonObject data = new JsonObject();
            data.add(listName, list);
            body.addProperty("success", true);
            body.add("data", data);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
