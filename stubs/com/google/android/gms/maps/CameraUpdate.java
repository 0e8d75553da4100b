// Stand-in for the Google Maps SDK for Android: a camera move made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    private final Move mMove;

    CameraUpdate(Move move) {
        mMove = move;
    }

    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        return mMove.apply(current, width, height, density);
    }
}
