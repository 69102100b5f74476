// Stand-in for MPAndroidChart's Description: the text in the chart's bottom right corner, which
// this stand-in never draws; it can only be switched off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
