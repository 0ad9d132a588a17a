/*
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: only the members that this app
 * calls, and what the stand-in PieChart reads to draw. The slices' values and their colours.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<Entry> yVals;
    private List<Integer> colors = new ArrayList<Integer>();
    private float sliceSpace = 0f;

    /** The label names the set in a legend, which the stand-in does not draw. */
    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The gap left between two slices, in degrees. */
    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    /** How far a highlighted slice moves out; the stand-in highlights nothing, so it is not kept. */
    public void setSelectionShift(float shift) {
    }
}
