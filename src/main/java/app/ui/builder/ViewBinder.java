/*
 * Inflates a layout into a container and applies the texts and click listeners a ViewBuilder
 * collected, then hands off to the subclass hook bindContent. The helpers look views up under
 * rootView, which is null until apply has inflated the layout, so they must not run before apply.
 */
package app.ui.builder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

public abstract class ViewBinder<B extends ViewBuilder> implements ViewSpec {

    public B builder;
    public View rootView;

    public ViewBinder(B builder) {
        this.builder = builder;
    }

    public void setText(int resId, CharSequence text) {
        TextView v = (TextView) findView(resId);
        // Empty or null text clears the view but leaves its visibility as it was.
        if (null != v && !TextUtils.isEmpty(text)) {
            v.setVisibility(View.VISIBLE);
            v.setText(text);
        } else if (null != v) {
            v.setText("");
        }
    }

    @Override
    public void apply() {
        ViewGroup container = builder.container;
        // With no container given, the decor view's first child is used; if that is also null,
        // apply returns and rootView stays null.
        if (container == null && null != builder.activity) {
            // fall back to the first child of the activity's decor view
            container = (ViewGroup) ((ViewGroup) builder.activity.getWindow().getDecorView()).getChildAt(0);
        }
        if (null == container) return;
        // Inflating with attachToRoot false takes layout params from the container; the view is
        // then added at index 0, ahead of existing children.
        rootView = LayoutInflater.from(builder.activity).inflate(getLayoutId(), container, false);
        container.addView(rootView, 0);
        int size = builder.texts.size();
        for (int i = 0; i < size; i++) {
            setText(builder.texts.keyAt(i), (CharSequence) builder.texts.valueAt(i));
        }
        size = builder.clickListeners.size();
        for (int i = 0; i < size; i++) {
           setClickListener(builder.clickListeners.keyAt(i), (View.OnClickListener) builder.clickListeners.valueAt(i));
        }
        bindContent(builder);
    }

    @Override
    public abstract int getLayoutId();

    public abstract void bindContent(B builder);

    public String getText(int resId) {
        TextView v = (TextView) findView(resId);
        return v.getText().toString();
    }

    public void setButtonVisibility(int resId, int visibility) {
        ImageButton v = (ImageButton) findView(resId);
        v.setVisibility(visibility);
    }

    public void setButtonImage(int resId, int resImage) {
        ImageButton v = (ImageButton) findView(resId);
        if (null != v && resImage > 0) {
            v.setImageResource(resImage);
            v.setVisibility(View.VISIBLE);
        } else if (null != v) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE; a resImage of zero or
            // less takes this branch.
            v.setVisibility(View.INVISIBLE);
        }
    }

    public void setButtonVisibilityChecked(int resId, int visibility) {
        ImageButton v = (ImageButton) findView(resId);
        if (null != v) {
            v.setVisibility(visibility);
        }
    }

    public void setClickListener(int resId, View.OnClickListener listener) {
        View v = findView(resId);
        if (null != v) {
            v.setOnClickListener(listener);
        }
    }

    /**
     * The cast is unchecked, so a wrong view type fails with ClassCastException where the caller
     * uses the result.
     */
    public <T extends View> T findView(int resId) {
        return (T) rootView.findViewById(resId);
    }
}
