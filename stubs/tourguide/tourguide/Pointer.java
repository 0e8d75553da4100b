// Stand-in for the TourGuide library's pointer: a dot placed in the target by its gravity.
package tourguide.tourguide;

import android.graphics.Color;
import android.view.Gravity;

public class Pointer {
    int mGravity = Gravity.CENTER;
    int mColor = Color.WHITE;

    public Pointer setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public Pointer setColor(int color) {
        mColor = color;
        return this;
    }
}
