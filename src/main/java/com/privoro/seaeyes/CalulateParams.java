package com.privoro.seaeyes;

/**
 * What the user picked for one colour-correction run: the strength (1.28 is the editors' reset
 * value) and the index of the filter in the 26-entry filter list (0 is the original photo).
 */
public class CalulateParams {

    public float intensity;
    public int position;

    public CalulateParams(float intensity, int position) {
        this.intensity = intensity;
        this.position = position;
    }
}
