package com.ugiant.widget.seekbar;

/**
 * One thumb of a RangeSeekBar: the drawable it is drawn with.
 */
public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    int thumbDrawableId;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public void setThumbDrawableId(int thumbDrawableId) {
        this.thumbDrawableId = thumbDrawableId;
        rangeSeekBar.invalidate();
    }
}
