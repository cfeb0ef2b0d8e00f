/*
 * Holds the integer IDs of 18 mipmap resources as compile-time constants, all under type byte
 * 0x0c. Unlike the drawable IDs, these run without gaps from entry index 0x0000 to 0x0011 in name
 * order.
 */
package com.rainy.beads;

public final class R$mipmap {
    /**
     * Private so the class is never instantiated; it only groups constants.
     */
    private R$mipmap() {
    }

    /**
     * The seven bead fields take indices 0 through 6, so ic_bead_1 is 0x7f0c0000 and ic_bead_7 is
     * 0x7f0c0006; callers still read each by field, since the values are fixed only for this
     * build.
     */
    public static final int ic_bead_1 = 0x7f0c0000;
    public static final int ic_bead_2 = 0x7f0c0001;
    public static final int ic_bead_3 = 0x7f0c0002;
    public static final int ic_bead_4 = 0x7f0c0003;
    public static final int ic_bead_5 = 0x7f0c0004;
    public static final int ic_bead_6 = 0x7f0c0005;
    public static final int ic_bead_7 = 0x7f0c0006;
    public static final int ic_dialog_good_bg = 0x7f0c0007;
    public static final int ic_dialog_good_close = 0x7f0c0008;
    public static final int ic_launcher = 0x7f0c0009;
    public static final int ic_launcher_round = 0x7f0c000a;
    public static final int ic_logo = 0x7f0c000b;
    public static final int ic_main_setting = 0x7f0c000c;
    public static final int ic_setting_call = 0x7f0c000d;
    public static final int ic_setting_personalized = 0x7f0c000e;
    public static final int ic_setting_privacy = 0x7f0c000f;
    public static final int ic_setting_user = 0x7f0c0010;
    public static final int ic_setting_version = 0x7f0c0011;
}
