package app.spots;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Starts the spots' animator set again each time it ends, until the dialog stops.
 */
public class SpotsAnimationListener extends AnimatorListenerAdapter {
  public final Animator[] animators;
  public boolean stopped;

  public SpotsAnimationListener(Animator[] animators) {
    this.animators = animators;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (!stopped) {
      animation.start();
    }
  }
}
