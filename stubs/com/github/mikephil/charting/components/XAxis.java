// Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not serve:
// the chart's x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
