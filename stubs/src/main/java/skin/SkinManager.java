/*
 * Stand-in for the skin library's manager (skin-support, not served). The app has two skins: the
 * light one (the default resources) and the night one (the resources of the night R, kept in
 * the -night resource folders). loadSkin switches to the night skin and restoreDefaultTheme back,
 * through the platform's night resource qualifier: each open activity's resources, theme and window
 * background take it in place (none is restarted) and new ones open with it through AppCompat; then
 * every view that the skin inflated applies the new values. The choice is saved and restored by init.
 * Inflaters (SkinLayoutInflater) registered here build the skin-aware views.
 */
package skin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SkinManager {

    public static final String PREFS = "skin_manager";
    public static final String KEY_SKIN = "skin_name";

    private static final SkinManager instance = new SkinManager();

    public final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    public final Map<View, SkinViewHelper> views = Collections.synchronizedMap(new WeakHashMap<>());
    public Context context;
    public String skinName = "";

    public static SkinManager getInstance() {
        return instance;
    }

    /** Called once by the application: restores the saved skin. */
    public static SkinManager init(Context context) {
        instance.context = context.getApplicationContext();
        String saved = instance.prefs().getString(KEY_SKIN, "");
        if (saved.isEmpty()) {
            instance.restoreDefaultTheme();
        } else {
            instance.loadSkin(saved, 0);
        }
        return instance;
    }

    public SkinManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    /** Switches to the night skin; name is the skin file's name, strategy where the library looks for it. */
    public void loadSkin(String name, int strategy) {
        apply(name);
    }

    /** Switches back to the light skin. */
    public void restoreDefaultTheme() {
        apply("");
    }

    public void track(View view) {
        views.put(view, null);
    }

    /** A plain view that a layout inflated: its skinned attributes are kept to be set again. */
    public void track(View view, AttributeSet attrs) {
        views.put(view, new SkinViewHelper(view, attrs));
    }

    private void apply(String name) {
        skinName = name;
        if (context != null) {
            prefs().edit().putString(KEY_SKIN, name).apply();
        }
        int night = name.isEmpty() ? Configuration.UI_MODE_NIGHT_NO : Configuration.UI_MODE_NIGHT_YES;
        for (Activity activity : SkinAppCompatDelegateImpl.activities()) {
            Resources res = activity.getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.uiMode = night | (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            res.updateConfiguration(config, res.getDisplayMetrics());
            // its theme (applied again in the new mode) and window background follow, as a screen opened now has them
            try {
                activity.getTheme().applyStyle(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource(), true);
            } catch (PackageManager.NameNotFoundException e) {
                continue; // a screen that the manifest does not name keeps its theme
            }
            TypedArray window = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
            activity.getWindow().setBackgroundDrawable(window.getDrawable(0));
            window.recycle();
        }
        // the open activities already show the mode, so AppCompat restarts none of them
        AppCompatDelegate.setDefaultNightMode(name.isEmpty() ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        List<View> shown;
        synchronized (views) {
            shown = new ArrayList<>(views.keySet());
        }
        for (View view : shown) {
            SkinViewHelper helper = views.get(view);
            if (view instanceof SkinCompatView) {
                ((SkinCompatView) view).applySkin();
            } else if (helper != null) {
                helper.applySkin(view);
            }
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
