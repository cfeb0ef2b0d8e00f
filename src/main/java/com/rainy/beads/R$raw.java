/*
 * Holds the single raw-resource ID, under resource type byte 0x0e.
 */
package com.rainy.beads;

public final class R$raw {
    private R$raw() {
    }

    public static final int android_junk_code_keep = 0x7f0e0000;
}
