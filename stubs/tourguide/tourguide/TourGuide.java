// Stand-in for the TourGuide library: playOn(target) adds the overlay, the pointer and the
// tooltip's custom view over the target to the activity's content FrameLayout; cleanUp() removes
// them.
package tourguide.tourguide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call to show() first removes the views from the previous call, then works out the target's
 * bounds relative to the content layout, widens them by the overlay's hole padding, and places the
 * tinted veil, a 16 dp pointer dot set by gravity in those bounds, and the measured tooltip above
 * or below them using margins; every added view is recorded in mShown so that cleanUp() can detach
 * it.
 */
public class TourGuide {
    public enum Technique { CLICK }

    final Activity mActivity;
    View mTarget;
    private ToolTip mToolTip;
    private Overlay mOverlay;
    private Pointer mPointer;
    private final List<View> mShown = new ArrayList<>();

    TourGuide(Activity activity) {
        mActivity = activity;
    }

    public static TourGuide init(Activity activity) {
        return new TourGuide(activity);
    }

    /** There is one way of pointing here, so the technique changes nothing. */
    public TourGuide with(Technique technique) {
        return this;
    }

    public TourGuide setToolTip(ToolTip toolTip) {
        mToolTip = toolTip;
        return this;
    }

    public TourGuide setOverlay(Overlay overlay) {
        mOverlay = overlay;
        return this;
    }

    public TourGuide setPointer(Pointer pointer) {
        mPointer = pointer;
        return this;
    }

    public TourGuide playOn(View target) {
        mTarget = target;
        show();
        return this;
    }

    public void cleanUp() {
        for (View view : mShown) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        }
        mShown.clear();
    }

    void show() {
        cleanUp();
        FrameLayout root = mActivity.findViewById(android.R.id.content);
        int[] target = new int[2];
        int[] origin = new int[2];
        mTarget.getLocationInWindow(target);
        root.getLocationInWindow(origin);
        int left = target[0] - origin[0];
        int top = target[1] - origin[1];
        Rect hole = new Rect(left, top, left + mTarget.getWidth(), top + mTarget.getHeight());
        if (mOverlay != null) {
            hole.inset(-mOverlay.mHolePadding, -mOverlay.mHolePadding);
            View veil = new Veil(mActivity, hole, mOverlay.mBackgroundColor);
            veil.setOnClickListener(mOverlay.mOnClickListener);
            add(root, veil, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
        }
        if (mPointer != null) {
            int size = dp(16);
            Rect spot = new Rect();
            Gravity.apply(mPointer.mGravity, size, size, hole, spot);
            ShapeDrawable dot = new ShapeDrawable(new OvalShape());
            dot.getPaint().setColor(mPointer.mColor);
            View pointer = new View(mActivity);
            pointer.setBackground(dot);
            add(root, pointer, size, size, spot.left, spot.top);
        }
        if (mToolTip != null && mToolTip.mCustomView != null) {
            View tip = mToolTip.mCustomView;
            if (tip.getParent() instanceof ViewGroup) ((ViewGroup) tip.getParent()).removeView(tip);
            int width = root.getWidth();
            tip.measure(View.MeasureSpec.makeMeasureSpec(width, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            boolean above = (mToolTip.mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
            int y = above ? Math.max(0, hole.top - tip.getMeasuredHeight()) : hole.bottom;
            tip.setElevation(mToolTip.mShadow ? dp(4) : 0);
            add(root, tip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, y);
            if (mToolTip.mEnterAnimation != null) tip.startAnimation(mToolTip.mEnterAnimation);
        }
    }

    private void add(FrameLayout root, View view, int width, int height, int x, int y) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        root.addView(view, params);
        mShown.add(view);
    }

    private int dp(int value) {
        return Math.round(value * mActivity.getResources().getDisplayMetrics().density);
    }

    /** Tints everything but the hole. */
    private static final class Veil extends View {
        private final Rect mHole;
        private final Paint mPaint = new Paint();

        Veil(Context context, Rect hole, int color) {
            super(context);
            mHole = hole;
            mPaint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            canvas.drawRect(0, 0, w, mHole.top, mPaint);
            canvas.drawRect(0, mHole.bottom, w, h, mPaint);
            canvas.drawRect(0, mHole.top, mHole.left, mHole.bottom, mPaint);
            canvas.drawRect(mHole.right, mHole.top, w, mHole.bottom, mPaint);
        }
    }
}
