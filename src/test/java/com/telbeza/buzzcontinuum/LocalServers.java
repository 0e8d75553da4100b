package com.telbeza.buzzcontinuum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import localserver.PlacesServer;
import localserver.ProviderServer;
import localserver.TokenServer;

/**
 * Starts the local replacement servers once per JVM and points the app's URL settings at them;
 * await runs the main looper until what a server's answer brings about has happened.
 */
public final class LocalServers {
    private LocalServers() {
    }

    public static synchronized void start() throws IOException {
        if (System.getProperty("buzz.places.url") != null) {
            return;
        }
        System.setProperty("buzz.places.url",
                "http://127.0.0.1:" + PlacesServer.start(0).getAddress().getPort() + "/maps/api/place/");
        System.setProperty("buzz.providers.url",
                "http://127.0.0.1:" + ProviderServer.start(0).getAddress().getPort() + ProviderServer.PATH);
        System.setProperty("buzz.video.url",
                "http://127.0.0.1:" + TokenServer.start(0).getAddress().getPort() + "/");
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
