// Stand-in for MPAndroidChart's Legend: the row under the chart naming each data set beside a
// square of its colour.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
