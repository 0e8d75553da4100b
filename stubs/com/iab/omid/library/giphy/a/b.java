// Stand-in for the OMID (Giphy-bundled) provider of the volume converter.
package com.iab.omid.library.giphy.a;

public final class b {
    public a a() {
        return new a();
    }
}
