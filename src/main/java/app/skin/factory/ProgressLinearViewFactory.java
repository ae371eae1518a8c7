/*
 * Returns a SkinCompatProgressLinear, built from the same context and attributes, when the
 * requested view name is the fully qualified ProgressLinearLayout class. Every other name yields
 * null.
 */
package app.skin.factory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.skin.compat.SkinCompatProgressLinear;

import x.a.e.f;

public class ProgressLinearViewFactory implements f {
  @Override public View a(@NonNull Context context, String name,
      @NonNull AttributeSet attrs) {
    switch (name) {
      case "com.privoro.seaeyes.custom.ProgressLinearLayout":
        return new SkinCompatProgressLinear(context, attrs);
    }
    return null;
  }
}
