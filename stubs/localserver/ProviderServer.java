// Stand-in for the provider-lookup web API (NPI-registry search) that ApiService.getHealthProviders
// calls: a local HTTP server answering GET /api/npid/match from the providers listed in providers.json.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.Map;

/**
 * Query parameters firstName and lastName match basic.first_name / basic.last_name; state,
 * zipCode, countryCode and specialty match any address state, postal_code, country_code or any
 * taxonomy desc. Matching ignores case; a trailing '*' means "starts with"; an empty or absent
 * parameter does not filter. The answer is {"result_count": n, "results": [...]}.
 */
public final class ProviderServer {

    public static final String PATH = "/api/npid/match";

    private ProviderServer() {
    }

    /** Starts the server on the loopback address; port 0 picks a free port (see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        JsonArray providers = loadProviders();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> handle(exchange, providers));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Provider lookup at http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + PATH);
    }

    private static JsonArray loadProviders() throws IOException {
        InputStream in = ProviderServer.class.getResourceAsStream("providers.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs", "localserver", "providers.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        }
    }

    private static void handle(HttpExchange exchange, JsonArray providers) throws IOException {
        if (!PATH.equals(exchange.getRequestURI().getPath())) {
            Http.send(exchange, 404, "application/json", "{\"Errors\":[{\"description\":\"Not found\"}]}");
            return;
        }
        if (!"GET".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 405, "application/json", "{\"Errors\":[{\"description\":\"Method not allowed\"}]}");
            return;
        }
        Map<String, String> query = Http.query(exchange.getRequestURI().getRawQuery());
        JsonArray results = new JsonArray();
        for (JsonElement element : providers) {
            JsonObject provider = element.getAsJsonObject();
            JsonObject basic = provider.getAsJsonObject("basic");
            if (matches(query.get("firstName"), text(basic, "first_name"))
                    && matches(query.get("lastName"), text(basic, "last_name"))
                    && anyMatches(query.get("state"), provider.getAsJsonArray("addresses"), "state")
                    && anyMatches(query.get("zipCode"), provider.getAsJsonArray("addresses"), "postal_code")
                    && anyMatches(query.get("countryCode"), provider.getAsJsonArray("addresses"), "country_code")
                    && anyMatches(query.get("specialty"), provider.getAsJsonArray("taxonomies"), "desc")) {
                results.add(provider);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("result_count", results.size());
        body.add("results", results);
        Http.send(exchange, 200, "application/json", body.toString());
    }

    private static boolean matches(String pattern, String value) {
        if (pattern == null || pattern.trim().isEmpty()) {
            return true;
        }
        if (value == null) {
            return false;
        }
        String p = pattern.trim().toLowerCase(Locale.ROOT);
        String v = value.trim().toLowerCase(Locale.ROOT);
        return p.endsWith("*") ? v.startsWith(p.substring(0, p.length() - 1)) : v.equals(p);
    }

    private static boolean anyMatches(String pattern, JsonArray items, String key) {
        if (pattern == null || pattern.trim().isEmpty()) {
            return true;
        }
        if (items != null) {
            for (JsonElement item : items) {
                if (matches(pattern, text(item.getAsJsonObject(), key))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
