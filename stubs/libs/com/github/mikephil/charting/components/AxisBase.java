// Stand-in for MPAndroidChart's AxisBase: what the chart's axes share. This stand-in draws no grid
// lines, so switching them off does nothing.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    public void setDrawGridLines(boolean enabled) {
    }
}
