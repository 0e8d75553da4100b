// Local replacement for the Google Places web API's Nearby Search (GET .../place/nearbysearch/json),
// on 127.0.0.1. Places come from stubs/localserver/places.json; an answer lists those within radius
// metres of location (nearest first) whose name contains the name term, in the API's JSON shape.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlacesServer {
    private static final String DATA = "stubs/localserver/places.json";
    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final double MAX_RADIUS_M = 50000;

    private PlacesServer() {
    }

    /** Starts the server on the given port (0 = any free port); base URL http://127.0.0.1:port/maps/api/place/. */
    public static HttpServer start(int port) throws IOException {
        JsonArray places = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, places));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/maps/api/place/");
    }

    private static void answer(HttpExchange exchange, JsonArray places) throws IOException {
        try {
            int code = 200;
            String body;
            if (!"GET".equals(exchange.getRequestMethod())) {
                code = 405;
                body = "";
            } else if (!exchange.getRequestURI().getPath().endsWith("/nearbysearch/json")) {
                code = 404;
                body = "";
            } else {
                body = nearbySearch(Http.query(exchange.getRequestURI().getRawQuery()), places).toString();
            }
            Http.send(exchange, code, "application/json", body);
        } finally {
            exchange.close();
        }
    }

    private static JsonObject nearbySearch(Map<String, String> params, JsonArray places) {
        JsonArray results = new JsonArray();
        String status;
        String key = params.get("key");
        String[] location = params.getOrDefault("location", "").split(",");
        // Any non-empty key is accepted here, whereas the Places web API checks that the key is
        // valid and enabled for the service.
        if (key == null || key.isEmpty()) {
            status = "REQUEST_DENIED";
        } else {
            try {
                double lat = Double.parseDouble(location[0].trim());
                double lng = Double.parseDouble(location[1].trim());
                double radius = Math.min(Double.parseDouble(params.get("radius")), MAX_RADIUS_M);
                String term = term(params.getOrDefault("name", ""));
                List<JsonObject> found = new ArrayList<>();
                for (int i = 0; i < places.size(); i++) {
                    JsonObject place = places.get(i).getAsJsonObject();
                    double distance = distance(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
                    if (distance <= radius && place.get("name").getAsString().toLowerCase(Locale.ROOT).contains(term)) {
                        JsonObject result = result(i, place);
                        result.addProperty("distance", distance);
                        found.add(result);
                    }
                }
                // Results are ordered nearest first. The web API ranks by prominence unless
                // rankby=distance is given, and this stub ignores rankby.
                found.sort(Comparator.comparingDouble(result -> result.get("distance").getAsDouble()));
                // Every match goes into one answer with no next_page_token, whereas the web API
                // returns at most 20 results per page.
                for (JsonObject result : found) {
                    result.remove("distance");
                    results.add(result);
                }
                status = results.size() == 0 ? "ZERO_RESULTS" : "OK";
            } catch (RuntimeException e) {
                status = "INVALID_REQUEST";
            }
        }
        JsonObject response = new JsonObject();
        response.add("html_attributions", new JsonArray());
        response.add("results", results);
        response.addProperty("status", status);
        return response;
    }

    /**
     * The search term in lower case, underscores read as spaces and each word made singular
     * ("URGENT_CARE" -> "urgent care", "PHARMACIES" -> "pharmacy"), as the web API's keyword
     * matching does not depend on case or plural.
     */
    private static String term(String name) {
        StringBuilder term = new StringBuilder();
        for (String word : name.toLowerCase(Locale.ROOT).trim().split("[_\\s]+")) {
            if (word.endsWith("ies")) word = word.substring(0, word.length() - 3) + "y";
            else if (word.endsWith("s") && !word.endsWith("ss")) word = word.substring(0, word.length() - 1);
            term.append(term.length() == 0 ? "" : " ").append(word);
        }
        return term.toString();
    }

    private static JsonObject result(int index, JsonObject place) {
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        JsonObject result = new JsonObject();
        // The place_id comes from the place's position in places.json rather than being one of the
        // web API's opaque identifiers, so it changes if that file is reordered.
        result.addProperty("place_id", "local-place-" + index);
        result.add("name", place.get("name"));
        result.add("vicinity", place.get("vicinity"));
        result.add("geometry", geometry);
        result.add("types", place.get("types"));
        return result;
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }
}
