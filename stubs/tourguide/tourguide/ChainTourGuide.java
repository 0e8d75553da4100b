// Stand-in for the TourGuide library's chained guide: playLater(target) prepares a step without
// showing it; playInSequence(sequence) shows the first step, next() replaces the shown step by the
// following one and cleanUp() removes the shown step.
package tourguide.tourguide;

import android.app.Activity;
import android.view.View;

public class ChainTourGuide extends TourGuide {
    private Sequence mSequence;
    private int mIndex;

    ChainTourGuide(Activity activity) {
        super(activity);
    }

    public static ChainTourGuide init(Activity activity) {
        return new ChainTourGuide(activity);
    }

    @Override
    public ChainTourGuide setToolTip(ToolTip toolTip) {
        super.setToolTip(toolTip);
        return this;
    }

    @Override
    public ChainTourGuide setOverlay(Overlay overlay) {
        super.setOverlay(overlay);
        return this;
    }

    @Override
    public ChainTourGuide setPointer(Pointer pointer) {
        super.setPointer(pointer);
        return this;
    }

    public ChainTourGuide playLater(View target) {
        mTarget = target;
        return this;
    }

    public ChainTourGuide playInSequence(Sequence sequence) {
        mSequence = sequence;
        mIndex = 0;
        if (!sequence.mGuides.isEmpty()) sequence.mGuides.get(0).show();
        return this;
    }

    public void next() {
        if (mSequence == null || mIndex >= mSequence.mGuides.size()) return;
        mSequence.mGuides.get(mIndex).cleanUp();
        if (++mIndex < mSequence.mGuides.size()) mSequence.mGuides.get(mIndex).show();
    }

    @Override
    public void cleanUp() {
        if (mSequence == null) {
            super.cleanUp();
        } else if (mIndex < mSequence.mGuides.size()) {
            mSequence.mGuides.get(mIndex).cleanUp();
        }
    }
}
