/*
 * Drawable resource ID that SpotsDialog sets as each spot's background.
 */
package app.spots;

public final class SpotsDrawables {
    public static final int dmax_spots_spot = 2131165296;
}
