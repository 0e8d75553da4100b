// Local replacement for the video access-token web service that ApiService.generateToken calls:
// POST /token?user=&roomName=&conversation= on 127.0.0.1, answering the token as a plain-text body.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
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
            Http.send(exchange, 404, "text/plain", "Not found");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 405, "text/plain", "Method not allowed");
            return;
        }
        Map<String, String> query = Http.query(exchange.getRequestURI().getRawQuery());
        String user = query.getOrDefault("user", "").trim();
        String room = query.getOrDefault("roomName", "").trim();
        if (user.isEmpty() || room.isEmpty()) {
            Http.send(exchange, 400, "text/plain", "Parameters user and roomName are required");
            return;
        }
        Http.send(exchange, 200, "text/plain", issue(user, room, System.getProperty(SECRET_PROPERTY)));
    }
}
