// Stand-in for the OMID (Giphy-bundled) view tree walker: only keeps whether it is walking (a()
// starts or resumes, c() pauses, b() stops); it measures no views.
package com.iab.omid.library.giphy.walking;

public final class TreeWalker {
    private static final TreeWalker INSTANCE = new TreeWalker();
    private volatile boolean walking;

    public static TreeWalker getInstance() {
        return INSTANCE;
    }

    public void a() {
        walking = true;
    }

    public void b() {
        walking = false;
    }

    public void c() {
        walking = false;
    }

    public boolean isWalking() {
        return walking;
    }
}
