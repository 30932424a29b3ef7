package app.spots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import dmax.dialog.ProgressLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SpotsDialogTest {

    /** Moves the clock a frame at a time; frames come only so while the choreographer is paused. */
    static void runFrames(int millis) {
        for (int elapsed = 0; elapsed < millis; elapsed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void showsTitleAndKeepsItsSpotsMovingUntilStopped() {
        // Frames otherwise run back to back, and the looping spots would never let idling end.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpotsDialog dialog = new SpotsDialog(activity, "loading...", SpotsStyles.SpotsDialogDefault, true, null, null);
        dialog.show();
        TextView title = dialog.findViewById(SpotsIds.dmax_spots_title);
        assertEquals("loading...", title.getText().toString());
        ProgressLayout bar = dialog.findViewById(SpotsIds.dmax_spots_progress);
        assertEquals(5, bar.getChildCount());
        assertEquals(bar.getChildAt(4), dialog.spots[4]);

        SpotView first = dialog.spots[0];
        runFrames(750);
        assertTrue(first.getX() > 0 && first.getX() < first.barWidth);
        assertEquals(View.VISIBLE, first.getVisibility());
        // The set ends at 2100 ms and starts again: the first spot is back on its way in.
        runFrames(1450);
        assertTrue(dialog.animationListener.animators[0].isRunning());
        assertTrue(first.getX() < 0);

        dialog.setMessage("still loading");
        assertEquals("still loading", title.getText().toString());
        dialog.dismiss();
        assertTrue(dialog.animationListener.stopped);
    }
}
