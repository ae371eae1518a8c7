// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry serves and that is not
// rebuilt: the area of the view that the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();

    public void setChartDimens(float width, float height, float offsetBottom) {
        content.set(0, 0, width, height - offsetBottom);
    }

    public RectF getContentRect() {
        return content;
    }
}
