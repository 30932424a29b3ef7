/*
 * Dimension resource IDs as constants; SpotsDialog reads spot_size and progress_width to size
 * spots and set their travel.
 */
package app.spots;

public final class SpotsDimens {
    public static final int spot_size = 2131099980;
    public static final int progress_margin = 2131099978;
    public static final int progress_width = 2131099979;
    public static final int title_margin = 2131099987;
    public static final int title_padding = 2131099988;
}
