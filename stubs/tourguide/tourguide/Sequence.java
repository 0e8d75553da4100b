// Stand-in for the TourGuide library's sequence: the guides of a chained tour, in order.
package tourguide.tourguide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Sequence {
    public enum ContinueMethod { OVERLAY_LISTENER }

    final List<ChainTourGuide> mGuides;

    Sequence(List<ChainTourGuide> guides) {
        mGuides = guides;
    }

    public static class SequenceBuilder {
        private final List<ChainTourGuide> mGuides = new ArrayList<>();

        public SequenceBuilder add(ChainTourGuide... guides) {
            Collections.addAll(mGuides, guides);
            return this;
        }

        /** Only OVERLAY_LISTENER exists here: the overlays' own listeners call next(). */
        public SequenceBuilder setContinueMethod(ContinueMethod method) {
            return this;
        }

        public Sequence build() {
            return new Sequence(new ArrayList<>(mGuides));
        }
    }
}
