/*
 * PopupWindow configured from PopupBuilder's params. apply picks the content, measures it, sets
 * size, background, touch handling and animation, fills texts and click listeners, and can dim the
 * host. Dimming lowers the alpha of the host Activity's window, and dismiss sets it back to 1. The
 * holder created in apply backs setText, setClickListener and findView, so those need apply to
 * have run.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup管理
 */
public class CustomPopup extends PopupWindow
{
    public final Context context;
    public PopupContentHolder holder = null;

    public CustomPopup(Context context)
    {
        super(context);
        this.context = context;
    }

    public void apply(PopupBuilder.PopupParams params)
    {
        holder = null;

        if (params.layoutId != 0)
        {
            holder = new PopupContentHolder(context, params.layoutId);
        }

        // A content view takes precedence over a layout id when both are set.
        if (params.contentView != null)
        {
            holder = new PopupContentHolder(params.contentView);
        }

        if (holder == null)
        {
            throw new IllegalArgumentException("请调用setContentView方法设置布局");
        }

        View view = holder.getView();

        // Measuring with UNSPECIFIED specs gives the view its natural size before it is shown, so
        // getMeasuredWidth and getMeasuredHeight are available for positioning.
        measureView(view);

        setContentView(view);

        if (params.width > 0)
        {
            setWidth(params.width);
        }
        else
        {
            setWidth(ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        }
        if (params.height > 0)
        {
            setHeight(params.height);
        }
        else
        {
            setHeight(ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        }

        // Full width overrides any explicit width.
        if(params.fullWidth)
        {
            setWidth(ViewGroup.MarginLayoutParams.MATCH_PARENT);
        }

        // Transparent, so the content view's own background shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(params.outsideTouchable);
        // Focus follows the outside-touch flag, so such a popup also receives key events like
        // back.
        setFocusable(params.outsideTouchable);

        if(params.animStyle != 0)
        {
            setAnimationStyle(params.animStyle);
        }

        int tc = params.texts.size();
        for (int i = 0; i < tc; i++)
        {
            holder.setText(params.texts.keyAt(i), params.texts.valueAt(i));
        }
        int cc = params.clickListeners.size();
        for (int i = 0; i < cc; i++)
        {
            holder.setClickListener(params.clickListeners.keyAt(i), params.clickListeners.valueAt(i));
        }

        // Dims only for 0 < dimAmount <= 1. For example, 0.7 sets the activity window alpha to
        // 0.7, and this happens during apply, before the popup is shown.
        if(params.dimBackground)
        {
            if(params.dimAmount > 0 && params.dimAmount <= 1)
            {
                setWindowAlpha(params.dimAmount);
            }
        }
    }

    @Override
    public void dismiss()
    {
        // Restores full opacity before closing, even if no dimming was applied.
        setWindowAlpha(1);
        super.dismiss();
    }

    private void measureView(View view)
    {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    private void setWindowAlpha(float alpha)
    {
        // A non-Activity context has no window to change here, so dimming is skipped.
        if(context instanceof Activity)
        {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    public void setText(int viewId, CharSequence text)
    {
        holder.setText(viewId, text);
    }

    public void setClickListener(int viewId, View.OnClickListener listener)
    {
        holder.setClickListener(viewId, listener);
    }

    public <T extends View> T findView(int viewId)
    {
        return holder.findView(viewId);
    }
}
