/*
 * Maps an input fraction x, normally 0 to 1, onto the easing curve selected by an Ease constant.
 * compute either evaluates the formula inline or calls the helpers below, which take the exponent,
 * overshoot or elasticity as parameters. The back and elastic curves leave the 0 to 1 range
 * between their endpoints.
 */
package easing;

import androidx.annotation.NonNull;

import com.xuexiang.xui.widget.button.shinebutton.interpolator.Ease;

public class EaseFunctions {
    public static float compute(
            @NonNull Ease ease,
            float x) {
        // Any constant not listed reaches the default branch and comes back unchanged, which is
        // linear.
        switch (ease) {
            case QUAD_IN:
                return easeInPow(x, 2);
            case QUAD_OUT:
                return easeOutPow(x, 2);
            case QUAD_IN_OUT:
                return easeInOutPow(x, 2);
            case CUBIC_IN:
                return easeInPow(x, 3);
            case CUBIC_OUT:
                return easeOutPow(x, 3);
            case CUBIC_IN_OUT:
                return easeInOutPow(x, 3);
            case QUART_IN:
                return easeInPow(x, 4);
            case QUART_OUT:
                return easeOutPow(x, 4);
            case QUART_IN_OUT:
                return easeInOutPow(x, 4);
            case QUINT_IN:
                return easeInPow(x, 5);
            case QUINT_OUT:
                return easeOutPow(x, 5);
            case QUINT_IN_OUT:
                return easeInOutPow(x, 5);
            case SINE_IN: {
                return (float) (1.0f - Math.cos(x * Math.PI / 2.0f));
            }
            case SINE_OUT: {
                return (float) Math.sin(x * Math.PI / 2.0f);
            }
            case SINE_IN_OUT: {
                return (float) (-.5f * (Math.cos(Math.PI * x) - 1.0f));
            }
            case BACK_IN: {
                // Dips below zero before rising: x = 0.5 gives 0.25 × (1.35 − 1.7) = −0.0875,
                // while x = 1 gives exactly 1.
                return (float) (x * x * (2.7 * x - 1.7));
            }
            case BACK_OUT: {
                // Shifting to x − 1 mirrors BACK_IN, so the curve overshoots above 1 near the end
                // and then lands on 1.
                x = x - 1.0f;
                return (float) (x * x * (2.7 * x + 1.7) + 1.0);
            }
            case BACK_IN_OUT: {
                return easeInOutBack(x, 1.7f);
            }
            case CIRC_IN: {
                return (float) -(Math.sqrt(1.0f - x * x) - 1.0f);
            }
            case CIRC_OUT: {
                x = x - 1.0f;
                return (float) Math.sqrt(1.0f - x * x);
            }
            case CIRC_IN_OUT: {
                // Doubling makes each half span 0 to 1. For x = 0.5, x becomes 1, skips the first
                // branch, becomes −1 and returns 0.5 × (0 + 1) = 0.5, so the halves join.
                x *= 2.0f;

                if (x < 1.0f) {
                    return (float) (-0.5f * (Math.sqrt(1.0f - x * x) - 1.0f));
                }

                x = x - 2.0f;

                return (float) (0.5f * (Math.sqrt(1.0f - x * x) + 1.0f));
            }
            case BOUNCE_IN: {
                return easeInBounce(x);
            }
            case BOUNCE_OUT: {
                return easeOutBounce(x);
            }
            case BOUNCE_IN_OUT: {
                // Each half runs on a doubled input and its output is halved; the second half is
                // also lifted by 0.5, so x = 0.5 lands on 0.5.
                if (x < 0.5f) {
                    return easeInBounce(x * 2.0f) * 0.5f;
                } else {
                    return easeOutBounce(x * 2.0f - 1.0f) * 0.5f + 0.5f;
                }
            }
            case ELASTIC_IN: {
                return easeInElastic(x, 1, .3);
            }
            case ELASTIC_OUT: {
                return easeOutElastic(x, 1, .3);
            }
            case ELASTIC_IN_OUT: {
                // Same amplitude as the one-sided elastic curves, but with a longer period of .45
                // instead of .3.
                return easeInOutElastic(x, 1, .45);
            }
            case EASE_IN_EXPO:
                return (float) Math.pow(2.0f, 10.0f * (x - 1.0f));
            case EASE_OUT_EXPO:
                return -(float) Math.pow(2.0f, -10.0f * x) + 1.0f;
            case EASE_IN_OUT_EXPO:
                // Splits at x = 0.5. Both halves are scaled by 0.5 and meet there: the doubled x =
                // 1 gives 0.5 × (−1 + 2) = 0.5.
                x *= 2.0f;
                if (x < 1.0f)
                    return 0.5f * (float) Math.pow(2.0f, 10.0f * (x - 1.0f));
                return 0.5f * (float) (-Math.pow(2.0f, -10.0f * (x - 1.0f)) + 2.0f);
            default:
                return x;
        }
    }

    //easeInOutBack easing function.
    public static float easeInOutBack(
            float x,
            final float s) {
        // Widens the overshoot for the in-out form: s = 1.7 gives s2 = 2.5925.
        final float s2 = (float) (s * 1.525);

        x *= 2.0f;
        if (x < 1.0f) {
            return (float) (0.5f * x * x * ((s2 + 1.0f) * x - s2));
        }
        // Shifting to x − 2 makes the second half end at 0, where it returns 0.5 × 2 = 1.
        x = x - 2.0f;
        return (float) (0.5f * (x * x * ((s2 + 1.0f) * x + s2) + 2.0f));
    }

    //easeInElastic easing function.
    public static float easeInElastic(
            float x,
            final double a,
            final double b) {
        // The endpoints are returned unchanged, so 0 and 1 map exactly instead of passing through
        // the decaying sine.
        if (x == 0.0f || x == 1.0f) return x;

        final double c = b / (2.0 * Math.PI);
        // With a = 1, asin(1) = π/2, so c × d equals b / 4. At x = 1 the sine is then −1 and the
        // negated result is exactly 1.
        final double d = Math.asin(1.0 / a);

        // The assignment inside the call shifts x to x − 1 before the sine argument reads it, so
        // both factors use the shifted value.
        return (float) -(a * Math.pow(2.0, 10.0f * (x = x - 1.0f)) *
                Math.sin((x - c * d) * (2.0 * Math.PI) / b));
    }

    //easeInOutElastic easing function.
    public static float easeInOutElastic(
            float x,
            final double a,
            final double b) {
        final double c = b / (2.0 * Math.PI);
        final double d = Math.asin(1.0 / a);

        x *= 2.0f;
        if (x < 1.0f) {
            // Each half shifts x in place; the first half is negated and halved, and the second is
            // halved and lifted by 1.
            return (float) (a * Math.pow(2.0, 10.0f * (x = x - 1.0f)) *
                    Math.sin((x - c * d) * (2.0 * Math.PI) / b) * -0.5);
        }
        return (float) (a * Math.pow(2.0, -10.0f * (x = x - 1.0f)) *
                Math.sin((x - c * d) * (2.0 * Math.PI) / b) * 0.5 + 1.0);
    }

    //easeOutElastic easing function.
    public static float easeOutElastic(
            float x,
            final double a,
            final double b) {
        if (x == 0.0f || x == 1.0f) return x;

        final double c = b / (2.0 * Math.PI);
        final double d = Math.asin(1.0 / a);

        // With b = .3 the phase shift c × d is .075, so at x = 1 the sine term is 0 and the result
        // approaches 1.
        return (float) (a * Math.pow(2.0, -10.0f * x) *
                Math.sin((x - c * d) * (2.0 * Math.PI) / b) + 1.0f);
    }

    //easeInBounce easing function.
    public static float easeInBounce(float x) {
        // Mirrors the out-bounce in both axes: x = 0.25 gives 1 − easeOutBounce(0.75) = 1 −
        // 0.972656 = 0.027344.
        return 1.0f - easeOutBounce(1.0f - x);
    }

    //easeOutBounce easing function.
    public static float easeOutBounce(float x) {
        // Builds four parabolic arcs that break at 1/2.75, 2/2.75 and 2.5/2.75. Since 7.5625 is
        // 2.75 squared, the first arc reaches exactly 1 at its break. Each later arc bottoms out
        // at 0.75, 0.9375 and then 0.984375.
        if (x < 1.0 / 2.75) {
            return (float) (7.5625 * x * x);
        } else if (x < 2.0 / 2.75) {
            return (float) (7.5625 * (x = ((float) (x - 1.5 / 2.75))) * x + 0.75);
        } else if (x < 2.5 / 2.75) {
            return (float) (7.5625 * (x = ((float) (x - 2.25 / 2.75))) * x + 0.9375);
        }

        // At x = 1 the offset is 0.125 / 2.75; squared and multiplied by 7.5625 it gives 0.015625,
        // so the sum is exactly 1.
        return (float) (7.5625 * (x = ((float) (x - 2.625 / 2.75))) * x + 0.984375);
    }

    //easeInPow easing function.
    public static float easeInPow(
            float x,
            final double a) {
        // Plain power curve: x = 0.5 with a = 2 gives 0.25.
        return (float) Math.pow(x, a);
    }

    //easeInOutPow easing function.
    public static float easeInOutPow(
            float x,
            final double a) {
        // With x = 0.75 and a = 2, x becomes 1.5, skips the first branch and returns 1 − 0.5 ×
        // 0.5² = 0.875.
        x *= 2;
        if (x < 1) {
            return (float) (0.5f * Math.pow(x, a));
        }

        return (float) (1.0f - Math.abs(0.5f * Math.pow(2.0f - x, a)));
    }


    //easeOutPow easing function.
    public static float easeOutPow(
            float x,
            final double a) {
        // Mirrors easeInPow: x = 0.5 with a = 3 gives 1 − 0.125 = 0.875.
        return (float) (1.0f - Math.pow(1.0f - x, a));
    }

}
