// Stand-in for MPAndroidChart's BarDataSet: a list of bars and the colours they are drawn in (a
// gradient from the start colour at the bottom to the end colour at the top). The label is not
// kept, as nothing shows it.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private int gradientStartColor = Color.rgb(140, 234, 255);
    private int gradientEndColor = Color.rgb(140, 234, 255);

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    public void setGradientColor(int startColor, int endColor) {
        gradientStartColor = startColor;
        gradientEndColor = endColor;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public int getGradientStartColor() {
        return gradientStartColor;
    }

    public int getGradientEndColor() {
        return gradientEndColor;
    }
}
