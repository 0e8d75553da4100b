// Local replacement for the video access-token web service that ApiService.generateToken calls:
// POST /token?user=&roomName=&conversation= on 127.0.0.1, answering the token as a plain-text body.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A token is b64url(identity) "." b64url(room) "." expiry (epoch seconds) "." b64url(HMAC-SHA256 of
 * the first three parts under the secret). The secret is the system property buzz.video.secret;
 * when it is unset, start() draws a random one and publishes it there, so that the Twilio Video
 * stand-in running in the same JVM can check signatures.
 */
public final class TokenServer {

    public static final String PATH = "/token";
    public static final String SECRET_PROPERTY = "buzz.video.secret";
    private static final long TTL_SECONDS = 3600;

    private TokenServer() {
    }

    /** Starts the server on the loopback address; port 0 picks a free port (see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        synchronized (TokenServer.class) {
            if (System.getProperty(SECRET_PROPERTY) == null) {
                byte[] secret = new byte[32];
                new SecureRandom().nextBytes(secret);
                System.setProperty(SECRET_PROPERTY, Base64.getUrlEncoder().withoutPadding().encodeToString(secret));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, TokenServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Token server at http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + "/ (POST " + PATH + ")");
    }

    /** Issues a token for identity in room, valid for TTL_SECONDS from now. */
    private static String issue(String identity, String room, String secret) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String body = b64.encodeToString(identity.getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(room.getBytes(StandardCharsets.UTF_8)) + "."
                + (System.currentTimeMillis() / 1000 + TTL_SECONDS);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return body + "." + b64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!PATH.equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, "Not found");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "Method not allowed");
            return;
        }
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String user = query.getOrDefault("user", "").trim();
        String room = query.getOrDefault("roomName", "").trim();
        if (user.isEmpty() || room.isEmpty()) {
            send(exchange, 400, "Parameters user and roomName are required");
            return;
        }
        send(exchange, 200, issue(user, room, System.getProperty(SECRET_PROPERTY)));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
