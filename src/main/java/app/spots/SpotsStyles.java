/*
 * Holds the style resource ID SpotsDialogDefault as a compile-time constant.
 */
package app.spots;

public final class SpotsStyles {
    public static final int SpotsDialogDefault = 2131820835;
}
