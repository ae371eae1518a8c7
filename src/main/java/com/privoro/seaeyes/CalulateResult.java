package com.privoro.seaeyes;

/**
 * The colour analysis of one photo or video frame: how far the hue is turned to bring back the red
 * that water takes away, and the gain and offset (in 0..1 units) that stretch each channel over
 * the full range. ColorMatrixUtil turns it into the filters' 4x5 colour matrix.
 */
public class CalulateResult {

    public float hueShift;
    public float redGain = 1f;
    public float redOffset;
    public float greenGain = 1f;
    public float greenOffset;
    public float blueGain = 1f;
    public float blueOffset;

    public CalulateResult() {
    }

    public CalulateResult(CalulateResult other) {
        hueShift = other.hueShift;
        redGain = other.redGain;
        redOffset = other.redOffset;
        greenGain = other.greenGain;
        greenOffset = other.greenOffset;
        blueGain = other.blueGain;
        blueOffset = other.blueOffset;
    }

    @Override
    public String toString() {
        return "CalulateResult{hueShift=" + hueShift + ", red=" + redGain + "/" + redOffset
                + ", green=" + greenGain + "/" + greenOffset + ", blue=" + blueGain + "/" + blueOffset + "}";
    }
}
