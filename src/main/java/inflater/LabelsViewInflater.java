/*
 * Replaces one exact view class name with a skin-aware linear view built from the caller's context
 * and attributes.
 */
package inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.skin.compat.SkinLabelsViewLinear;

import skin.SkinLayoutInflater;

/**
 * 根据视图名称 创建对于的皮肤支持视图
 */
public class LabelsViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(@NonNull Context context, String viewName, @NonNull AttributeSet attrs) {
        switch (viewName) {
            case "com.donkingliang.labels.LabelsView":
                return new SkinLabelsViewLinear(context, attrs);
            // Any name other than the single matched one yields null, so no view is created here
            // for it.
            default:
                return null;
        }
    }
}
