/*
 * Title bar binder. It supplies layout_title_bar as its layout and, in bindContent, copies the
 * builder's fields onto the left button, the left and right containers, the title texts and the
 * right text. Its other methods are chainable setters that change the same views after binding,
 * and they find those views by id in the inflated layout. Unless a left listener replaces it, the
 * left button finishes the builder's Activity. One right listener serves both the right text and
 * the right image button.
 */
package app.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.builder.ViewBinder;

import cn.dalvevel.core.R;

/**
 * 标题
 */
public class TitleBar extends ViewBinder<TitleBarBuilder> {
    public String tag = TitleBar.class.getSimpleName();

    public TitleBar(TitleBarBuilder builder) {
        super(builder);
    }

    /**
     * 获取 TitleBar Root 的高度
     */
    public int getTitleBarHeight() {
        // getHeight is 0 until the view has been laid out, so a call made before the first layout
        // pass returns 0.
        return findView(R.id.title_root).getHeight();
    }

    public TitleBar setDropDownIcon(int resId) {
        setButtonVisibilityChecked(R.id.ib_xia_la, resId);
        return this;
    }

    public TitleBar setLeftTitleVisible(boolean left_visible) {
        // Only true has an effect: it shows the left text and hides the left image. False leaves
        // both unchanged.
        if (left_visible) {
            ((TextView) findView(R.id.m_bar_tv_title_left)).setVisibility(View.VISIBLE);
            ((ImageView) findView(R.id.m_bar_iv_left)).setVisibility(View.GONE);
        }

        return this;
    }



    public TitleBar setTitle(CharSequence title) {
        setText(R.id.m_bar_tv_title, title);
        return this;
    }

    public TitleBar setTextResource(int id, int resId) {
        setButtonVisibilityChecked(id, resId);
        return this;
    }

    public TitleBar setTitlePadding(int dp) {
        // The same dp value pads the title's parent RelativeLayout on the left and right; its top
        // and bottom padding become 0.
        RelativeLayout titleParent = (RelativeLayout) findView(R.id.m_bar_tv_title).getParent();
        titleParent.setPadding(dpToPx(builder.activity, dp), 0, dpToPx(builder.activity, dp), 0);
        return this;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5);
    }


    public TitleBar setDropDownClickListener(View.OnClickListener l) {
        setClickListener(R.id.ib_xia_la, l);
        return this;
    }


    /**
     * 返回布局layout的id
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_title_bar;
    }

    @Override
    public void bindContent(final TitleBarBuilder build) {
        Log.i(tag, "applyParams(final DefBarBuild build) ---> build.mBgColor=" + build.backgroundColor);

        // At 0, the layout's own background stays in place.
        if (build.backgroundColor != 0) {
            findView(R.id.title_root).setBackgroundColor(build.backgroundColor);
        }

        if (build.leftIconResId != 0) {
            ImageButton mIvLeft = (ImageButton) findView(R.id.m_bar_iv_left);
            Log.i(tag, "mIvLeft=" + mIvLeft);
            Log.i(tag, "mLeftResId=" + build.leftIconResId);
            mIvLeft.setImageResource(build.leftIconResId);
        }
        // The default back action is set first, so a builder listener set next on the same id
        // replaces it.
        setClickListener(R.id.m_bar_iv_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (build.activity != null) {
                    build.activity.finish();
                }
            }
        });

        if (build.leftClickListener != null) {
            setClickListener(R.id.m_bar_iv_left, build.leftClickListener);
        }

        // Each setter here does nothing for 0 or null. When several target the same container, the
        // last non-empty one wins: a left view replaces a left layout, and on the right, icons
        // replace both a right view and a right layout.
        setLeftLayout(build.leftLayoutResId);
        setLeftView(build.leftView);

        setRightLayout(build.rightLayoutResId);

        setRightView(build.rightView);
        setRightIcons(build.rightIconResIds, build.rightIconListeners);


        // The same title goes to both the left and the centre text view; whichever one is visible
        // shows it.
        setText(R.id.m_bar_tv_title_left, build.title);
        setText(R.id.m_bar_tv_title, build.title);

        setText(R.id.m_bar_tv_right, build.rightText);
        getText(R.id.m_bar_tv_right);

        // Listeners are set only when non-null, so without one these views keep whatever listener
        // they already had.
        if (build.rightClickListener != null) {
            setClickListener(R.id.m_bar_tv_right, build.rightClickListener);
            setClickListener(R.id.ib_right, build.rightClickListener);
        }
    }

    public TitleBar setTitleBackgroundColor(int res) {
        findView(R.id.title_root).setBackgroundColor(res);
        return this;
    }

    //------------------------左边部分------
    public TitleBar clearLeftIcon() {
        // The image is cleared with a transparent colour and the listener removed, which also
        // drops the default finish action set in bindContent.
        ImageView iv = (ImageView) findView(R.id.m_bar_iv_left);
        if (iv != null) {
            iv.setImageResource(android.R.color.transparent);
            iv.setOnClickListener(null);
        }
        return this;
    }

    public TitleBar setLeftLayout(int resId) {
        if (resId != 0) {
            LinearLayout mLlLeft = (LinearLayout) findView(R.id.m_bar_ll_left);
            mLlLeft.removeAllViews();
            // Inflating with the container as parent but without attaching gives the view
            // LinearLayout params; addView then attaches it.
            mLlLeft.addView(LayoutInflater.from(builder.activity).inflate(resId, mLlLeft, false));
        }
        return this;
    }

    public TitleBar setOnBackClickListener(View.OnClickListener l) {
        setClickListener(R.id.m_bar_iv_left, l);
        return this;
    }

    public TitleBar setLeftTextClickListener(View.OnClickListener l) {
        setClickListener(R.id.m_bar_tv_title_left, l);
        return this;
    }

    public TitleBar setLeftView(View view) {
        if (view != null) {
            LinearLayout mLlLeft = (LinearLayout) findView(R.id.m_bar_ll_left);
            mLlLeft.removeAllViews();
            mLlLeft.addView(view);
        }
        return this;
    }

    public TitleBar setLeftText(CharSequence text) {
        setText(R.id.m_bar_tv_title_left, text);
        return this;
    }

    //------------------------右边部分------
    public TitleBar setRightLayout(int resId) {
        if (resId != 0) {
            // Clearing first makes the new layout replace any earlier right view or icon row
            // instead of sitting beside it.
            LinearLayout mLlRight = (LinearLayout) findView(R.id.m_bar_ll_right);
            mLlRight.removeAllViews();
            mLlRight.addView(LayoutInflater.from(builder.activity).inflate(resId, mLlRight, false));
        }
        return this;
    }

    public TitleBar setRightView(View view) {
        if (view != null) {
            LinearLayout mLlRight = (LinearLayout) findView(R.id.m_bar_ll_right);
            mLlRight.removeAllViews();
            mLlRight.addView(view);
        }

        return this;
    }

    public TitleBar setOnRightClickListener(View.OnClickListener l) {
        // as with the built bar: one listener serves both the right text and the right image button
        setClickListener(R.id.m_bar_tv_right, l);
        setClickListener(R.id.ib_right, l);
        return this;
    }

    public TitleBar setRightIconClickListener(View.OnClickListener l) {
        setClickListener(R.id.ib_right, l);

        return this;
    }

    public TitleBar setRightText(CharSequence text) {
        setText(R.id.m_bar_tv_right, text);
        return this;
    }

    public String getRightText() {
        return getText(R.id.m_bar_tv_right);
    }

    /**
     * Accepts strings Color.parseColor understands, such as "#RRGGBB" or "#AARRGGBB". A malformed
     * string throws IllegalArgumentException, while a null one is ignored.
     */
    public TitleBar setRightTextColor(String color) {
        TextView rightText = (TextView) findView(R.id.m_bar_tv_right);
        if (rightText != null && color != null) {
            rightText.setTextColor(Color.parseColor(color));
        }
        return this;
    }

    /**
     * color is a colour resource id resolved to a ColorStateList, so pressed or disabled states
     * can use different colours.
     */
    public TitleBar setRightTextColor(int color, Context context) {
        TextView rightText = (TextView) findView(R.id.m_bar_tv_right);
        if (rightText != null) {
            rightText.setTextColor(context.getResources().getColorStateList(color));
        }
        return this;
    }

    /**
     * Only the right text's enabled state changes; the right image button and icons are untouched.
     */
    public TitleBar setRightEnabled(boolean enabled) {
        TextView rightText = (TextView) findView(R.id.m_bar_tv_right);
        if (rightText != null) {
            rightText.setEnabled(enabled);
        }

        return this;
    }

    public boolean isRightEnabled() {
        // Stays false when the right text view isn't found.
        boolean result = false;

        TextView rightText = (TextView) findView(R.id.m_bar_tv_right);
        if (rightText != null) {
            result = rightText.isEnabled();
        }

        return result;
    }

    /**
     * GONE rather than INVISIBLE, so the bar gives up its space in the parent.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            findView(R.id.title_root).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.title_root).setVisibility(View.GONE);
        }
    }

    /**
     * The container and both right views are switched together; GONE also frees their space.
     */
    public TitleBar setRightVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        findView(R.id.m_bar_ll_right).setVisibility(visibility);
        findView(R.id.m_bar_tv_right).setVisibility(visibility);
        findView(R.id.ib_right).setVisibility(visibility);
        return this;
    }

    /**
     * Builds one centred ImageView per resource id with 5 dp padding, all sharing one wrap-width,
     * full-height LayoutParams. Listeners pair with icons by index, so with 3 icons and 2
     * listeners the third icon has no click handler. A null or empty id array leaves the container
     * unchanged.
     */
    public TitleBar setRightIcons(int[] rightIconResIds, View.OnClickListener[] rightIconListeners) {
        if (rightIconResIds != null && rightIconResIds.length > 0) {
            LinearLayout layout = (LinearLayout) findView(R.id.m_bar_ll_right);
            layout.removeAllViews();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            int padding = dpToPx(builder.activity, 5);
            for (int i = 0; i < rightIconResIds.length; i++) {
                ImageView iv = new ImageView(builder.activity);
                iv.setScaleType(ImageView.ScaleType.CENTER);
                iv.setImageResource(rightIconResIds[i]);
                iv.setPadding(padding, padding, padding, padding);

                if (rightIconListeners != null && rightIconListeners.length > i) {
                    iv.setOnClickListener(rightIconListeners[i]);
                }

                layout.addView(iv, params);
            }
        }

        return this;
    }

    public TitleBar setRightIcon(int leftResId) {
        // Sets the image on ib_right, the same button that setRightIconClickListener targets.
        setButtonImage(R.id.ib_right, leftResId);
        return this;
    }
}
