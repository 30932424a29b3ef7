/*
 * Loading dialog that slides a row of spots across a progress bar. onCreate builds one SpotView
 * per spot that ProgressLayout reports and parks each one left of the bar; onStart runs staggered
 * animators for all of them in one AnimatorSet. The message becomes the title text.
 */
package app.spots;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dmax.dialog.ProgressLayout;

public class SpotsDialog extends AlertDialog {
  public SpotView[] spots;
  public int spotCount;
  public SpotsAnimationListener animationListener;
  public CharSequence message;

  public SpotsDialog(Context context, String message, int themeResId, boolean cancelable,
      DialogInterface.OnCancelListener cancelListener, SpotAnimatorListener animatorListener) {
    super(context, themeResId);

    this.message = message;
    setCancelable(cancelable);
    if (cancelListener != null) {
      setOnCancelListener(cancelListener);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(SpotsLayouts.dmax_spots_dialog);
    setCanceledOnTouchOutside(false);

    updateTitle();

    ProgressLayout spotsLayout = findViewById(SpotsIds.dmax_spots_progress);
    // The array size follows the layout's count; onStart iterates over this array, so it must be
    // built here first.
    spotCount = spotsLayout.getSpotsCount();

    spots = new SpotView[spotCount];

    int spotSize = getContext().getResources().getDimensionPixelSize(SpotsDimens.spot_size);
    int barWidth = getContext().getResources().getDimensionPixelSize(SpotsDimens.progress_width);

    for (int i = 0; i < spots.length; i++) {
      SpotView view = new SpotView(getContext());
      view.setBackgroundResource(SpotsDrawables.dmax_spots_spot);
      view.barWidth = barWidth;
      // x = -barWidth matches xFactor 0 in SpotView, so each spot waits off the bar's left until
      // its delayed animator starts.
      view.setX(-1 * barWidth);
      view.setVisibility(View.INVISIBLE);
      spotsLayout.addView(view, spotSize, spotSize);

      spots[i] = view;
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    for (SpotView spot : spots) {
      spot.setVisibility(View.VISIBLE);
    }
    Animator[] animators = new Animator[spotCount];
    for (int i = 0; i < spots.length; i++) {
      SpotView s = spots[i];
      // Each spot sweeps xFactor from 0 to 1, moving x from -barWidth to 2*barWidth over 1500 ms;
      // with barWidth 100 it goes from -100 to 200.
      ObjectAnimator anim = ObjectAnimator.ofFloat(s, "xFactor", 0f, 1f).setDuration(1500);
      anim.setInterpolator(new SpotInterpolator());
      // Staggered by 150 ms: spot 0 starts at once, spot 3 at 450 ms and finishes at 1950 ms.
      anim.setStartDelay(i * 150);
      anim.addListener(new SpotAnimatorListener(this, s));
      animators[i] = anim;
    }
    animationListener = new SpotsAnimationListener(animators);
    AnimatorSet set = new AnimatorSet();
    set.playTogether(animationListener.animators);
    set.addListener(animationListener);
    set.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    animationListener.stopped = true;
  }

  public final void updateTitle() {
    if (message != null && message.length() > 0) {
      TextView title = findViewById(SpotsIds.dmax_spots_title);
      title.setText(message);
    }
  }

  @Override
  public void setMessage(CharSequence message) {
    this.message = message;
    // Before showing, the title view may not exist yet; onCreate then applies the stored message
    // through updateTitle.
    if (isShowing()) {
      updateTitle();
    }
  }
}
