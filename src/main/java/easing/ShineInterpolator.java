/*
 * Adapts an Ease value to Android's Interpolator, so an animation's progress curve comes from
 * EaseFunctions.compute. The ease is fixed at construction.
 */
package easing;

import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import com.xuexiang.xui.widget.button.shinebutton.interpolator.Ease;

public class ShineInterpolator implements Interpolator {

    public final Ease ease;

    public ShineInterpolator(@NonNull Ease ease) {
        this.ease = ease;
    }

    public Ease getEase() {
        return this.ease;
    }

    @Override
    public float getInterpolation(float input) {
        return EaseFunctions.compute(ease, input);
    }
}
