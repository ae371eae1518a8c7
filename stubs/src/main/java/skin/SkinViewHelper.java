/*
 * Stand-in for the skin library's helpers of the plain views (skin-support, not served). It remembers
 * the text colour, background and image that the layout gave its view, as resources, and on applySkin
 * sets each again from the current skin's resources (a text that its layout gives no colour, the theme's),
 * unless the app has put another in its place since.
 */
package skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class SkinViewHelper {

    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.background, android.R.attr.src};

    private final int[] resIds = new int[ATTRS.length];
    /** A text that its layout gives no colour: it takes the theme's. */
    private final boolean themeText;
    private Object[] shown;

    public SkinViewHelper(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS);
        try {
            for (int i = 0; i < ATTRS.length; i++) {
                resIds[i] = SkinResolver.checkResourceId(a.getResourceId(i, 0));
            }
            themeText = view instanceof TextView && !a.hasValue(0);
        } finally {
            a.recycle();
        }
        shown = shown(view);
    }

    public void applySkin(View view) {
        Object[] now = shown(view);
        Context context = view.getContext();
        if (resIds[0] != 0 && now[0] != null && now[0] == shown[0]) {
            ((TextView) view).setTextColor(ContextCompat.getColorStateList(context, resIds[0]));
        } else if (themeText && now[0] == shown[0]) {
            // the theme's colour, as a view of its kind made now has it
            try {
                ((TextView) view).setTextColor(((TextView) view.getClass().getConstructor(Context.class).newInstance(context)).getTextColors());
            } catch (ReflectiveOperationException e) {
                // a kind that is not made from a context alone keeps its colour
            }
        }
        if (resIds[1] != 0 && now[1] == shown[1]) {
            // the drawable's own padding does not replace the view's
            int left = view.getPaddingLeft(), top = view.getPaddingTop(), right = view.getPaddingRight(), bottom = view.getPaddingBottom();
            view.setBackground(ContextCompat.getDrawable(context, resIds[1]));
            view.setPadding(left, top, right, bottom);
        }
        if (resIds[2] != 0 && now[2] != null && now[2] == shown[2]) {
            ((ImageView) view).setImageDrawable(ContextCompat.getDrawable(context, resIds[2]));
        }
        shown = shown(view);
    }

    private static Object[] shown(View view) {
        return new Object[]{view instanceof TextView ? ((TextView) view).getTextColors() : null, view.getBackground(),
                view instanceof ImageView ? ((ImageView) view).getDrawable() : null};
    }
}
