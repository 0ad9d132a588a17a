/*
 * Stand-in for MPAndroidChart 2.x, which no registry here serves: only the members that this app
 * calls. One value of a chart, at its x index.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float val;

    /** Each slice of a pie has its own xIndex; the stand-in draws them in the order given. */
    public Entry(float val, int xIndex) {
        this.val = val;
    }

    public float getVal() {
        return val;
    }
}
