package com.telbeza.buzzcontinuum;

import java.io.IOException;
import localserver.PlacesServer;
import localserver.ProviderServer;
import localserver.TokenServer;

/** Starts the local replacement servers once per JVM and points the app's URL settings at them. */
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
}
