/*
 * Collects dialog settings in public fields through chained setters and hands them to
 * CustomDialog. The constructor already reads the display width and creates the dialog with the
 * chosen theme, so each builder owns one dialog. build passes the builder itself to
 * CustomDialog.apply, which reads its fields, and show builds and then shows. Calling build again
 * re-applies the current fields to the same dialog. Content must be set through setLayoutId or
 * setContentView before build, or apply throws.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.dalvevel.base.R;

/**
 * 弹框
 */
public class DialogBuilder
{
    /**
     * Layout resource to inflate. 0 means none, which is what setContentView leaves here.
     */
    public int layoutId;
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener cancelListener;
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnKeyListener keyListener;
    /**
     * Keyed by view id, so a second setText on the same id replaces the first.
     */
    public SparseArray<CharSequence> texts = new SparseArray<>();
    public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();

    // params
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int gravity = Gravity.CENTER;
    /**
     * Share of screenWidth used as the dialog width, so 1 means the whole value.
     */
    public float widthPercent = 0.85f;

    // window
    public int screenWidth;
    /**
     * In dp, converted to pixels when applied.
     */
    public int cornerRadius = 5;
    /**
     * Opaque white by default.
     */
    public int backgroundColor = Color.parseColor("#ffffffff");
    public boolean dimBackground = true;
    public View customView;
    /**
     * Window animation style resource. 0 keeps the theme's animation.
     */
    public int animStyle;

    // dialog handle
    public CustomDialog dialog;

    public static DialogBuilder create(Context context)
    {
        return new DialogBuilder(context);
    }

    public static DialogBuilder create(Context context, int styleId)
    {
        return new DialogBuilder(context, styleId);
    }

    public DialogBuilder(Context context, int themeId)
    {
        // Pixel width of the display at construction time, used as the base that widthPercent
        // multiplies.
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        dialog = new CustomDialog(context, themeId);
    }

    /**
     * Uses the library's default dialog theme.
     */
    public DialogBuilder(Context context)
    {
        this(context, R.style.Theme_Dialog);
    }


    /**
     * setLayoutId and setContentView each clear the other, so only the latest call decides the
     * content.
     */
    public DialogBuilder setLayoutId(int layoutId)
    {
        this.customView = null;
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder setContentView(View view)
    {
        this.customView = view;
        this.layoutId = 0;
        return this;
    }

    public DialogBuilder setWidthPercent(float widthPercent)
    {
        this.widthPercent = widthPercent;
        return this;
    }

    public DialogBuilder setFullWidth()
    {
        this.widthPercent = 1f;
        return this;
    }

    /**
     * Passing true also selects the library's bottom animation style resource.
     */
    public DialogBuilder setFromBottom(boolean fromBottom)
    {
        if(fromBottom)
        {
            this.animStyle = R.style.Anim_Dialog_Bottom;
        }
        this.gravity = Gravity.BOTTOM;
        return this;
    }

    public DialogBuilder setAnimStyle(int animStyle)
    {
        this.animStyle = animStyle;
        return this;
    }

    public DialogBuilder setBackgroundColor(int backgroundColor)
    {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public DialogBuilder setCornerRadius(int cornerRadius)
    {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public DialogBuilder setHeight(int height)
    {
        this.height = height;
        return this;
    }

    /**
     * This replaces the base that widthPercent multiplies, not the final width: setWidth(600) with
     * the default 0.85 gives 510 px.
     */
    public DialogBuilder setWidth(int width)
    {
        this.screenWidth = width;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable)
    {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setOnCancelListener(
            DialogInterface.OnCancelListener cancelListener)
    {
        this.cancelListener = cancelListener;
        return this;
    }

    public DialogBuilder setOnDismissListener(
            DialogInterface.OnDismissListener dismissListener)
    {
        this.dismissListener = dismissListener;
        return this;
    }


    public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener keyListener)
    {
        this.keyListener = keyListener;
        return this;
    }

    public DialogBuilder setText(int viewId, CharSequence text)
    {
        texts.put(viewId, text);
        return this;
    }

    public DialogBuilder setClickListener(int viewId, View.OnClickListener listener)
    {
        clickListeners.put(viewId, listener);
        return this;
    }

    public DialogBuilder setDimBackground(boolean dimBackground)
    {
        this.dimBackground = dimBackground;
        return this;
    }

    /**
     * Re-applies all current fields to the dialog made in the constructor and returns that same
     * instance.
     */
    public CustomDialog build()
    {
        dialog.apply(this);
        return dialog;
    }

    /**
     * Builds first, so the shown dialog reflects the latest settings.
     */
    public CustomDialog show()
    {
        CustomDialog dialog = build();
        dialog.show();
        return dialog;
    }

}
