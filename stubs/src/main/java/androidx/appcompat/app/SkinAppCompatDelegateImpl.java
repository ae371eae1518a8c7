/*
 * Stand-in for the skin library's AppCompat delegate (skin-support-appcompat, not served). One
 * delegate per activity; while a layout is inflated it first asks the inflaters registered with
 * skin.SkinManager for a skin-aware view of the class name, and otherwise inflates as AppCompat does
 * (or, for the views AppCompat leaves to the LayoutInflater, builds the named class as it would) and
 * has SkinManager keep the view's skinned attributes. SkinManager switches the activities listed here.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import skin.SkinLayoutInflater;
import skin.SkinManager;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> delegates = new WeakHashMap<>();

    public SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) {
        super(activity, callback);
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (delegates) {
            AppCompatDelegate delegate = delegates.get(activity);
            if (delegate == null) {
                delegate = new SkinAppCompatDelegateImpl(activity, callback);
                delegates.put(activity, delegate);
            }
            return delegate;
        }
    }

    public static List<Activity> activities() {
        synchronized (delegates) {
            return new ArrayList<>(delegates.keySet());
        }
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        for (SkinLayoutInflater inflater : SkinManager.getInstance().inflaters) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) {
                return view;
            }
        }
        View view = super.createView(parent, name, context, attrs);
        for (String prefix : name.indexOf('.') < 0 ? new String[]{"android.widget.", "android.webkit.", "android.view."} : new String[]{""}) {
            if (view != null) {
                break;
            }
            try {
                view = (View) Class.forName(prefix + name, false, context.getClassLoader())
                        .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
            } catch (ReflectiveOperationException e) {
                // not in this package (or not a view class): the LayoutInflater tries it and reports it
            }
        }
        if (view != null) {
            SkinManager.getInstance().track(view, attrs);
        }
        return view;
    }
}
