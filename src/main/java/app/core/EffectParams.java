/*
 * Pairs a float effect value with an int type code. Both are public and mutable; the no-argument
 * constructor leaves both at 0, and the two-argument constructor takes the value first, then the
 * type.
 */
package app.core;

/**
 * 效果参数
 */

public class EffectParams {
    public int type;

    public float value;

    public EffectParams() {
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public EffectParams(float value, int type) {
        this.value = value;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
