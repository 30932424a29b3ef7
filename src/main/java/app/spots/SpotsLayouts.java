/*
 * Layout resource ID that SpotsDialog sets as its content view in onCreate.
 */
package app.spots;

public final class SpotsLayouts {
    public static final int dmax_spots_dialog = 2131492920;
}
