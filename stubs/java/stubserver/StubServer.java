// Stand-in for the shop's REST server, which can't be reached from here. It serves every endpoint
// of network/ApiInterface from stub-data.json beside it, pages the listings, filters them by
// category, and takes player ids and orders, checking each order against the offer it names.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    public static final int PAGE_SIZE = 4;

    private final HttpServer server;
    private final JsonObject data;
    /** The orders taken, each with its fields and its items as sent. */
    public final List<Map<String, String>> orders = Collections.synchronizedList(new ArrayList<>());
    public final List<String> playerIds = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                StubServer.class.getResourceAsStream("stub-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The base link of the API, for RestClient's "api.link" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod()))
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonElement answer;
        try {
            answer = answer(path, params);
        } catch (NumberFormatException e) {
            answer = null;
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The body of the answer, or null for a resource that does not exist (404). */
    private JsonElement answer(String[] path, Map<String, String> params) {
        String endpoint = String.join("/", path);
        switch (endpoint) {
            case "settings":
                return result(data.get("settings"));
            case "ads/allads":
                return page("ads", null, params);
            case "crafts/allads":
                return page("crafts", null, params);
            case "offers/alloffers":
                return page("offers", null, params);
            case "sounds":
                return sounds();
            case "onesignalnotification":
                return playerId(params.get("player_id"));
            case "ordering/new":
                return order(params);
        }
        if (path.length == 3 && path[1].equals("category") && data.has(path[0]))
            return page(path[0], Integer.valueOf(path[2]), params);
        if (path.length == 3 && endpoint.startsWith("offers/view/")) {
            JsonObject offer = offer(Integer.parseInt(path[2]));
            return offer == null ? null : result(offer);
        }
        return null;
    }

    /** One page (from 1) of a listing, of one category when categoryId is not null. */
    private JsonElement page(String listing, Integer categoryId, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        JsonArray items = new JsonArray();
        int index = 0;
        for (JsonElement item : data.getAsJsonArray(listing)) {
            if (categoryId != null && item.getAsJsonObject().get("category").getAsInt() != categoryId)
                continue;
            if (index / PAGE_SIZE == page - 1)
                items.add(item);
            index++;
        }
        JsonObject pageData = new JsonObject();
        pageData.add("data", items);
        return result(pageData);
    }

    private JsonObject offer(int id) {
        for (JsonElement offer : data.getAsJsonArray("offers"))
            if (offer.getAsJsonObject().get("id").getAsInt() == id)
                return offer.getAsJsonObject();
        return null;
    }

    /** The sounds' links, on this server. */
    private JsonElement sounds() {
        JsonArray sounds = new JsonArray();
        for (JsonElement name : data.getAsJsonArray("sounds")) {
            JsonObject sound = new JsonObject();
            sound.addProperty("sound", url().replace("/api/", "/media/sounds/") + name.getAsString());
            sounds.add(sound);
        }
        return result(sounds);
    }

    private JsonElement playerId(String playerId) {
        boolean taken = playerId != null && !playerId.isEmpty();
        if (taken)
            playerIds.add(playerId);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", taken ? 1 : 0);
        return answer;
    }

    /**
     * Takes the order (success 1) when phone and address are given, the offer exists and belongs
     * to the user, and each item is one of the offer's products with a quantity above 0.
     */
    private JsonElement order(Map<String, String> params) {
        boolean valid = orderIsValid(params);
        if (valid)
            orders.add(params);
        JsonObject result = new JsonObject();
        result.addProperty("success", valid ? 1 : 0);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private boolean orderIsValid(Map<String, String> params) {
        if (params.getOrDefault("phone", "").trim().isEmpty() || params.getOrDefault("address", "").trim().isEmpty())
            return false;
        JsonObject offer = offer(Integer.parseInt(params.getOrDefault("offer_id", "0")));
        if (offer == null || !offer.get("user_id").getAsString().equals(params.get("user_id")))
            return false;
        List<String> products = new ArrayList<>();
        for (JsonElement product : offer.getAsJsonArray("products"))
            products.add(product.getAsJsonObject().get("id").getAsString());
        JsonArray items;
        try {
            items = new JsonParser().parse(params.getOrDefault("items", "")).getAsJsonArray();
            for (JsonElement item : items) {
                JsonObject orderItem = item.getAsJsonObject();
                if (!products.contains(orderItem.get("product_id").getAsString()) || orderItem.get("quantity").getAsInt() <= 0)
                    return false;
            }
        } catch (RuntimeException e) {
            return false;
        }
        return items.size() > 0;
    }

    private static JsonObject result(JsonElement body) {
        JsonObject result = new JsonObject();
        result.add("data", body);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty())
            return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
