/*
 * Lazily builds one shared instance that relays a float to the publisher of each session returned
 * by e().c() and keeps it for d(). It also switches the TreeWalker on or off through a(boolean).
 * a(Context) has to run before b() or c(), because both call the object stored in field e, which
 * stays null until then. b() also registers this instance with b.a() before calling b.a().b().
 */
package com.iab.omid.library.giphy.b;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.giphy.walking.TreeWalker;

public class e implements com.iab.omid.library.giphy.a.c, b.a {

    private static e instance;
    private final com.iab.omid.library.giphy.a.e c;
    private final com.iab.omid.library.giphy.a.b d;
    private com.iab.omid.library.giphy.a.d e;
    private float volume = 0.0f;

    private a f;

    public e(com.iab.omid.library.giphy.a.e factory, com.iab.omid.library.giphy.a.b provider) {
        this.c = factory;
        this.d = provider;
    }

    public static e a() {
        if (instance == null) {
            com.iab.omid.library.giphy.a.b provider = new com.iab.omid.library.giphy.a.b();
            com.iab.omid.library.giphy.a.e timerFactory = new com.iab.omid.library.giphy.a.e();
            instance = new e(timerFactory, provider);
        }
        return instance;
    }

    private a e() {
        if (f == null) {
            f = a.a();
        }
        return f;
    }

    @Override
    public void a(float volume) {
        this.volume = volume;
        for (com.iab.omid.library.giphy.adsession.a session : e().c()) {
            session.getAdSessionStatePublisher().a(volume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.giphy.a.a state = d.a();
        // new Handler() attaches to the calling thread's Looper, so this has to run on a thread
        // that has one. A repeated call replaces the stored object.
        e = c.a(new Handler(), context, state, this);
    }

    @Override
    public void a(boolean ad) {
        TreeWalker treeWalker = TreeWalker.getInstance();
        if (ad) {
            treeWalker.a();
        } else {
            treeWalker.c();
        }
    }

    public void b() {
        b.a().a(this);
        b.a().b();
        if (b.a().d()) {
            TreeWalker.getInstance().a();
        }
        e.a();
    }

    public void c() {
        TreeWalker.getInstance().b();
        b.a().c();
        e.b();
    }

    public float d() {
        return volume;
    }
}
