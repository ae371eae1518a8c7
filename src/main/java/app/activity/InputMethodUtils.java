/*
 * Clears the input method manager's hidden view references when those views belong to the given
 * context, so the manager no longer keeps that context reachable.
 */
package app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Fix input method memory leak
 */
public class InputMethodUtils {

    public static void fixInputMethodLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        String[] serviceFields = {"mCurRootView", "mServedView", "mNextServedView"};
        // Fields are tried in order. A missing field, a null value or a caught exception moves on
        // to the next field. The first view from another context stops the loop, and later fields
        // are left alone.
        for (String filed : serviceFields) {
            try {
                Field field = inputMethodManager.getClass().getDeclaredField(filed);
                if (!field.isAccessible())
                    field.setAccessible(true);
                Object view = field.get(inputMethodManager);
                if (view == null || !(view instanceof View)) {
                    continue;
                }
                if (((View) view).getContext() == context) {
                    field.set(inputMethodManager, null);
                } else {
                    break;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }

}
