// Stand-in for the TourGuide library's overlay: a tinted layer over the screen with a rectangular
// hole (target bounds plus padding) and an optional click listener.
package tourguide.tourguide;

import android.view.View;

public class Overlay {
    public enum Style { RECTANGLE }

    int mHolePadding;
    int mBackgroundColor = 0x99000000;
    View.OnClickListener mOnClickListener;

    /** Only the rectangle exists here. */
    public Overlay setStyle(Style style) {
        return this;
    }

    public Overlay setHolePadding(int padding) {
        mHolePadding = padding;
        return this;
    }

    public Overlay setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public Overlay setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        return this;
    }
}
