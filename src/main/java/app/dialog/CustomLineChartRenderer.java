/*
 * Line renderer of the weather charts 1 to 4 (CustomLineChart): the library's line renderer, with release() that
 * CustomLineChart calls when it is detached to free the renderer's drawing bitmap.
 */
package app.dialog;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomLineChartRenderer extends LineChartRenderer {

    public CustomLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void release() {
        releaseBitmap();
    }
}
