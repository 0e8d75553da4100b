// Stand-in for the TourGuide library's tooltip: a custom view placed above (TOP) or below the
// target, with an optional enter animation and shadow.
package tourguide.tourguide;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class ToolTip {
    int mGravity = Gravity.BOTTOM;
    Animation mEnterAnimation;
    ViewGroup mCustomView;
    boolean mShadow = true;

    public ToolTip setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public ToolTip setEnterAnimation(Animation animation) {
        mEnterAnimation = animation;
        return this;
    }

    public ToolTip setCustomView(ViewGroup view) {
        mCustomView = view;
        return this;
    }

    public ToolTip setShadow(boolean shadow) {
        mShadow = shadow;
        return this;
    }
}
