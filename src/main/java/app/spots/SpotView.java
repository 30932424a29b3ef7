package app.spots;

import android.content.Context;
import android.view.View;

/**
 * Single animated dot; barWidth holds the progress bar width in pixels, set by SpotsDialog.
 */
public class SpotView extends View {
  public int barWidth;

  public SpotView(Context context) {
    super(context);
  }

  /** 0 puts the spot at x = -barWidth, left of the bar; 1 puts it past the bar's right end. */
  public void setXFactor(float xFactor) {
    setX((2 * xFactor - 1) * barWidth);
  }
}
