// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry serves and that is not
// rebuilt: a line across the chart at one value.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    private final float limit;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }
}
