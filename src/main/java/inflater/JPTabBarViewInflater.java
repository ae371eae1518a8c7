/*
 * Maps one fully qualified view class name, met during layout inflation, to a skin-aware
 * replacement built with the same context and attributes.
 */
package inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.skin.compat.SkinJPTabBar;

import skin.SkinLayoutInflater;

public class JPTabBarViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(@NonNull Context context, String viewName, @NonNull AttributeSet attrs) {
        switch (viewName) {
            case "com.jpeng.jptabbar.JPTabBar":
                return new SkinJPTabBar(context, attrs);
            // Every other name gives null; matching is exact, so a subclass or a differently
            // packaged class with the same simple name is not replaced.
            default:
                return null;
        }
    }
}
