// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry serves and that is not
// rebuilt: the animation phase of a chart, always complete here.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
