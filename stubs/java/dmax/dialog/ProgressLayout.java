package dmax.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for spots-dialog's ProgressLayout, which no registry serves: the bar that holds the
 * spots, five of them.
 */
public class ProgressLayout extends FrameLayout {
    public static final int DEFAULT_SPOTS_COUNT = 5;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSpotsCount() {
        return DEFAULT_SPOTS_COUNT;
    }
}
