// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry serves and that is not
// rebuilt: a y axis, on the left or the right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {LEFT, RIGHT}

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }
}
