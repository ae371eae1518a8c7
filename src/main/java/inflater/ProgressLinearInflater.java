/*
 * Swaps one custom layout class name, matched exactly as written in the layout, for its skin-aware
 * counterpart.
 */
package inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.skin.compat.SkinCompatProgressLinear;

import skin.SkinLayoutInflater;

/**
 * 根据视图名称 创建对于的皮肤支持视图
 */
public class ProgressLinearInflater implements SkinLayoutInflater {

    @Override
    public View createView(@NonNull Context context, String viewName, @NonNull AttributeSet attrs) {
        switch (viewName) {
            case "com.privoro.seaeyes.custom.ProgressLinearLayout":
                return new SkinCompatProgressLinear(context, attrs);
            // Null tells the caller this inflater builds nothing for the name; other class names
            // are never handled here.
            default:
                return null;
        }
    }
}
