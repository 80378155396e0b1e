package cn.com.wellevia.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown beside the highlighted target of a {@link Guide}.
 */
public interface Component {
    /** getAnchor: left of, above, right of, below the target. */
    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;

    /** getFitPosition: aligned with the target's start, end or centre. */
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
