// Stand-in for MPAndroidChart's Legend: the row under the chart naming each data set, which this
// stand-in never draws; it can only be switched off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
