/*
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: only the members that this app
 * calls, and what the stand-in PieChart reads to draw. Writes a slice's share as a percentage.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {

    public String getFormattedValue(float percent) {
        return String.format(Locale.US, "%.1f %%", percent);
    }
}
