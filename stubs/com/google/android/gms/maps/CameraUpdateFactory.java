// Stand-in for the Google Maps SDK for Android: builds CameraUpdates. Zoom follows the Web Mercator
// tiling (256 dp world at zoom 0), clamped to 2..21.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, w, h, density) -> new CameraPosition(latLng, clamp(zoom)));
    }

    /** Centres the bounds and takes the largest zoom that shows them inside the map less padding (px). */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, w, h, density) -> {
            double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360 / 360;
            double latSpan = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
            double width = Math.max(w - 2 * padding, 1) / density, height = Math.max(h - 2 * padding, 1) / density;
            double zoom = Math.min(log2(width / 256 / lngSpan), log2(height / 256 / latSpan));
            return new CameraPosition(bounds.getCenter(), clamp((float) zoom));
        });
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(Math.max(-85, Math.min(85, latitude))) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Float.isNaN(zoom) ? 21f : Math.max(2f, Math.min(21f, zoom));
    }
}
