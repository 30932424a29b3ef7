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
}
