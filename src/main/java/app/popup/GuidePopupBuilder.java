package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The bubble of the step-by-step guides: a popup of a layout, shown next to the view that a step
 * explains. build() inflates the layout, so findViewById works after it.
 */
public class GuidePopupBuilder {

    /** Vertical placement for showAtAnchorView. */
    public static final int CENTER = 0, ABOVE = 1, BELOW = 2, ALIGN_TOP = 3, ALIGN_BOTTOM = 4;
    /** Horizontal placement for showAtAnchorView. */
    public static final int LEFT = 1, RIGHT = 2, ALIGN_LEFT = 3, ALIGN_RIGHT = 4;

    private final Context context;
    private int layoutId;
    private boolean focusable;
    private PopupWindow.OnDismissListener dismissListener;
    private PopupWindow popupWindow;
    private View contentView;

    public GuidePopupBuilder(Context context) {
        this.context = context;
    }

    public GuidePopupBuilder setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** Focusable popups also close on a touch outside them. */
    public GuidePopupBuilder setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public GuidePopupBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
        if (popupWindow != null) popupWindow.setOnDismissListener(listener);
        return this;
    }

    public GuidePopupBuilder build() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        popupWindow.setOutsideTouchable(focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(dismissListener);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) contentView.findViewById(id);
    }

    /** Shows the popup placed against anchor (see the gravity constants), moved by x and y pixels. */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth(), height = contentView.getMeasuredHeight();
        switch (vertGravity) {
            case ABOVE: y -= height + anchor.getHeight(); break;
            case ALIGN_TOP: y -= anchor.getHeight(); break;
            case CENTER: y -= (height + anchor.getHeight()) / 2; break;
            case ALIGN_BOTTOM: y -= height; break;
            default: break;
        }
        switch (horizGravity) {
            case LEFT: x -= width; break;
            case RIGHT: x += anchor.getWidth(); break;
            case CENTER: x += (anchor.getWidth() - width) / 2; break;
            case ALIGN_RIGHT: x += anchor.getWidth() - width; break;
            default: break;
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }
}
