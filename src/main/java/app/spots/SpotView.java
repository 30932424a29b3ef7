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

  /**
   * 0 puts the spot at x = -barWidth, left of the bar; 0.5 in the bar's middle; 1 past its right
   * end.
   */
  public void setXFactor(float xFactor) {
    setX((3 * xFactor - 1) * barWidth);
  }
}
