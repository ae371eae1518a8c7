/*
 * Turns one custom edit text class name into a skin-aware linear view built from the caller's
 * context and attributes.
 */
package inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.skin.compat.SkinSpxEditTextLinear;

import skin.SkinLayoutInflater;

public class SpXEditTextInflater implements SkinLayoutInflater {

    @Override
    public View createView(@NonNull Context context, String viewName, @NonNull AttributeSet attrs) {
        switch (viewName) {
            case "com.privoro.seaeyes.custom.label.SpXEditText":
                return new SkinSpxEditTextLinear(context, attrs);

            // Names that differ from the single case, even only in package, fall through to null.
            default:
                return null;
        }
    }
}
