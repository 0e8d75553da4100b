// Stand-in for the OMID (Giphy-bundled) device volume converter: turns a stream volume into 0..1.
package com.iab.omid.library.giphy.a;

public final class a {
    float a(int current, int max) {
        return max <= 0 ? 0f : Math.max(0f, Math.min(1f, (float) current / max));
    }
}
