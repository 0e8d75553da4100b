// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Access tokens have the token server's form (stubs/localserver/TokenServer): b64url(identity) "."
 * b64url(room) "." expiry in epoch seconds "." b64url(HMAC-SHA256 of the first three parts). The
 * signature is checked when the secret is known here (system property buzz.video.secret).
 */
public final class Video {

    private Video() {
    }

    /** Connects asynchronously: the listener hears the outcome on the calling thread's looper. */
    public static Room connect(Context context, ConnectOptions connectOptions, Room.Listener roomListener) {
        if (context == null || connectOptions == null || roomListener == null) {
            throw new NullPointerException("context, connectOptions and roomListener are required");
        }
        Room room = new Room(connectOptions.roomName, roomListener);
        room.post(() -> {
            try {
                String[] grant = verify(connectOptions.accessToken);
                room.join(grant[0], grant[1], connectOptions);
            } catch (TwilioException e) {
                room.fail(e);
            }
        });
        return room;
    }

    /** Returns {identity, room} of a valid token. */
    private static String[] verify(String token) throws TwilioException {
        TwilioException invalid = new TwilioException(TwilioException.ACCESS_TOKEN_INVALID_EXCEPTION, "Invalid Access Token");
        String[] parts = token == null ? new String[0] : token.split("\\.", -1);
        if (parts.length != 4) {
            throw invalid;
        }
        String identity;
        String room;
        long expiry;
        try {
            Base64.Decoder decoder = Base64.getUrlDecoder();
            identity = new String(decoder.decode(parts[0]), StandardCharsets.UTF_8);
            room = new String(decoder.decode(parts[1]), StandardCharsets.UTF_8);
            expiry = Long.parseLong(parts[2]);
        } catch (IllegalArgumentException e) {
            throw invalid;
        }
        String secret = System.getProperty("buzz.video.secret");
        if (identity.isEmpty() || secret != null && !MessageDigest.isEqual(
                sign(secret, parts[0] + "." + parts[1] + "." + parts[2]), parts[3].getBytes(StandardCharsets.UTF_8))) {
            throw invalid;
        }
        if (expiry * 1000 < System.currentTimeMillis()) {
            throw new TwilioException(TwilioException.ACCESS_TOKEN_EXPIRED_EXCEPTION, "Access Token expired");
        }
        return new String[]{identity, room};
    }

    private static byte[] sign(String secret, String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
