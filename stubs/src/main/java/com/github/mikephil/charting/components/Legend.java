// Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer that no registry serves and that is not
// rebuilt: the legend. Only the members that the app calls.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {SQUARE, LINE}

    public enum LegendVerticalAlignment {BOTTOM}

    public enum LegendHorizontalAlignment {LEFT}

    public enum LegendOrientation {HORIZONTAL}

    private LegendForm form = LegendForm.SQUARE;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
