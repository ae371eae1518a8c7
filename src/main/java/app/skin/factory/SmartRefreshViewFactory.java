/*
 * Returns a SkinSmartRefreshLinear, built from the same context and attributes, when the view name
 * is SmartRefreshLayout. Any other name yields null.
 */
package app.skin.factory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.skin.compat.SkinSmartRefreshLinear;

import x.a.e.f;

public class SmartRefreshViewFactory implements f {
  @Override public View a(@NonNull Context context, String name,
      @NonNull AttributeSet attrs) {
    switch (name) {
      case "com.scwang.smartrefresh.layout.SmartRefreshLayout":
        return new SkinSmartRefreshLinear(context, attrs);
    }
    return null;
  }
}
