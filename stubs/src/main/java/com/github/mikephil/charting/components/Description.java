// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry serves and that is not
// rebuilt: the chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
