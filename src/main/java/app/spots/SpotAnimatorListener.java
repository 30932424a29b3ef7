/*
 * Ties one SpotView's visibility to its own animator: the spot becomes visible when its animation
 * starts and invisible once it ends.
 */
package app.spots;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class SpotAnimatorListener extends AnimatorListenerAdapter {
  public final SpotsDialog dialog;
  public final SpotView spot;

  public SpotAnimatorListener(SpotsDialog dialog, SpotView spot) {
    this.dialog = dialog;
    this.spot = spot;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    spot.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    spot.setVisibility(View.INVISIBLE);
  }
}
