// Stand-in for the OMID (Giphy-bundled) ad activity state: d() tells whether an ad session is
// active; while started (b() .. c()) its listener hears each change of that state.
package com.iab.omid.library.giphy.b;

public final class b {
    public interface a {
        void a(boolean active);
    }

    private static final b INSTANCE = new b();
    private a listener;
    private boolean started;
    private boolean active;

    public static b a() {
        return INSTANCE;
    }

    public synchronized void a(a listener) {
        this.listener = listener;
    }

    public synchronized void b() {
        started = true;
    }

    public synchronized void c() {
        started = false;
    }

    public synchronized boolean d() {
        return active;
    }

    void e(boolean nowActive) {
        a notify;
        synchronized (this) {
            if (active == nowActive) return;
            active = nowActive;
            notify = started ? listener : null;
        }
        if (notify != null) notify.a(nowActive);
    }
}
