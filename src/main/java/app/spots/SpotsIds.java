/*
 * View IDs that SpotsDialog looks up for its progress layout and title.
 */
package app.spots;

public final class SpotsIds {
    public static final int dmax_spots_progress = 2131296379;
    public static final int dmax_spots_title = 2131296380;
}
