/*
 * Holds nine image color adjustment values as public floats, with a getter and setter for each:
 * saturation, temperature, luminance, contrast, vignette, shadow, tint, hue and exposure. No
 * validation, clamping or conversion happens here, so each value is stored exactly as given, and a
 * new instance starts with all of them at 0. Any range or meaning comes from the code that reads
 * the values. The fields and the accessors reach the same storage, so either can be used.
 */
package app.core;

/**
 * 图像色彩调节的相关参数
 */

public class ColorBalance {
    //饱和度
    public float saturation;
    //色温
    public float temperature;
    //亮度
    public float luminance;
    //对比度
    public float contrast;
    //晕影
    public float vignette;
    //阴影
    public float shadow;
    //tint 色调
    public float tint;
    //hue 色相
    public float hue;
    //曝光
    public float exposure;

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getLuminance() {
        return luminance;
    }

    public float getContrast() {
        return contrast;
    }

    public float getVignette() {
        return vignette;
    }

    public float getShadow() {
        return shadow;
    }

    public float getTint() {
        return tint;
    }

    public float getHue() {
        return hue;
    }

    public float getExposure() {
        return exposure;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setLuminance(float luminance) {
        this.luminance = luminance;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setVignette(float vignette) {
        this.vignette = vignette;
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }
}
