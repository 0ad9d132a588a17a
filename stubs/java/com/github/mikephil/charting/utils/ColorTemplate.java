/*
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: only the members that this app
 * calls. Soft colours, dark enough for white text on them.
 */
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] PASTEL_COLORS = {0xFF5B8DB8, 0xFF6AAE7B, 0xFFD9A441, 0xFFC9707F, 0xFF8E77B5};
}
