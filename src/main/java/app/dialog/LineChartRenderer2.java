/*
 * Line renderer of the tide chart (CustomLineChart2, chart 5): the library's line renderer, with release() that
 * CustomLineChart2 calls when it is detached to free the renderer's drawing bitmap.
 */
package app.dialog;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer2 extends LineChartRenderer {

    public LineChartRenderer2(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void release() {
        releaseBitmap();
    }
}
