/*
 * Holds the integer IDs of the color resources as compile-time constants, so code refers to each
 * color by field name instead of a literal number.
 */
package com.rainy.beads;

public final class R$color {
    /**
     * Private so the class is never instantiated; it only groups the constants below.
     */
    private R$color() {
    }

    /**
     * Every ID here begins with 0x7f05, the package and type bytes of the Android resource ID
     * layout, so colors differ only in the low 16-bit entry index.
     */
    public static final int black = 0x7f050039;
    public static final int color_accent = 0x7f05005e;
    public static final int color_primary = 0x7f05005f;
    public static final int color_primary_dark = 0x7f050060;
    public static final int purple_200 = 0x7f0502a4;
    public static final int purple_500 = 0x7f0502a5;
    public static final int purple_700 = 0x7f0502a6;
    public static final int teal_200 = 0x7f0502e7;
    public static final int teal_700 = 0x7f0502e8;
    public static final int white = 0x7f0502fd;
    public static final int window_bg = 0x7f0502fe;
}
