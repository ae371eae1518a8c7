/*
 * Stand-in for the skin library's manager (skin-support, not served). The app has two skins: the
 * light one (the default resources) and the night one (the resources of 002_night's R, kept in
 * the -night resource folders). loadSkin switches to the night skin and restoreDefaultTheme back,
 * through the platform's night resource qualifier: AppCompat re-applies the configuration of every
 * open activity, and the skin-aware views that are still shown apply the new values. The choice
 * is saved and restored by init. Inflaters (sk.f_2) registered here build the skin-aware views.
 */
package skin;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import sk.f_2;

public class SkinManager {

    public static final String PREFS = "skin_manager";
    public static final String KEY_SKIN = "skin_name";

    private static final SkinManager instance = new SkinManager();

    public final List<f_2> inflaters = new ArrayList<>();
    public final Map<View, Boolean> views = Collections.synchronizedMap(new WeakHashMap<>());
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

    public SkinManager addInflater(f_2 inflater) {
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
        views.put(view, Boolean.TRUE);
    }

    private void apply(String name) {
        skinName = name;
        if (context != null) {
            prefs().edit().putString(KEY_SKIN, name).apply();
        }
        AppCompatDelegate.setDefaultNightMode(name.isEmpty() ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        List<View> shown;
        synchronized (views) {
            shown = new ArrayList<>(views.keySet());
        }
        for (View view : shown) {
            if (view instanceof SkinCompatView) {
                ((SkinCompatView) view).applySkin();
            }
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
