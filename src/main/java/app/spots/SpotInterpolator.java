package app.spots;

import android.animation.TimeInterpolator;

/**
 * Moves a spot fast in from the left, slowly through the middle and fast out to the right.
 */
public class SpotInterpolator implements TimeInterpolator {
  @Override
  public float getInterpolation(float input) {
    float fromMiddle = 2 * input - 1;
    // Speed is 2 at both ends and 0.5 in the middle; 0 maps to 0 and 1 to 1.
    return 0.5f * input + 0.25f * (fromMiddle * fromMiddle * fromMiddle + 1);
  }
}
