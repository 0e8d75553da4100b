// Stand-in for the OMID (Giphy-bundled) volume change listener.
package com.iab.omid.library.giphy.a;

public interface c {
    void a(float volume);
}
