// Stand-in for the OMID (Giphy-bundled) ad session registry: sessions are added on start and
// removed on finish; b.a() is told whether any session is active.
package com.iab.omid.library.giphy.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class a {
    private static final a INSTANCE = new a();
    private final List<com.iab.omid.library.giphy.adsession.a> sessions = new ArrayList<>();

    public static a a() {
        return INSTANCE;
    }

    public synchronized Collection<com.iab.omid.library.giphy.adsession.a> c() {
        return new ArrayList<>(sessions);
    }

    public void a(com.iab.omid.library.giphy.adsession.a session) {
        boolean active;
        synchronized (this) {
            if (!sessions.contains(session)) sessions.add(session);
            active = !sessions.isEmpty();
        }
        b.a().e(active);
    }

    public void b(com.iab.omid.library.giphy.adsession.a session) {
        boolean active;
        synchronized (this) {
            sessions.remove(session);
            active = !sessions.isEmpty();
        }
        b.a().e(active);
    }
}
