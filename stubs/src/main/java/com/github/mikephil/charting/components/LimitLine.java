// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry serves and that is not
// rebuilt: a line across the chart, which the app only declares.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
}
