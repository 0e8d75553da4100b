// Stand-in for the OMID (Giphy-bundled) factory of volume observers.
package com.iab.omid.library.giphy.a;

import android.content.Context;
import android.os.Handler;

public final class e {
    public d a(Handler handler, Context context, a converter, c listener) {
        return new d(handler, context, converter, listener);
    }
}
