/*
 * Wraps a row view and caches its child views by id, so repeated binds look each one up only once.
 * Every setter goes through getView, applies one change and returns the holder, so calls can be
 * chained inside an adapter's bindItem. Text and drawable setters treat the target as a TextView
 * and image setters treat it as an ImageView. The image loading methods pass the view, url and
 * resource ids on to ImageLoader. Some setters skip a missing view, while others require the view
 * to exist.
 */
package cn.dalvevel.base.adapter.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoaderHelper;

public class QuickRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id and filled lazily by getView.
     */
    public SparseArray<View> views = new SparseArray<>();

    public QuickRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public static QuickRecyclerViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // Inflated with attachToRoot false so the parent only supplies layout params; the
        // RecyclerView adds the view itself.
        return new QuickRecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public static QuickRecyclerViewHolder wrap(View itemView) {
        return new QuickRecyclerViewHolder(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A null result is stored too, but SparseArray.get still returns null for it, so a
            // missing id is looked up again on every call.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: the caller's target type decides the class, and a wrong type
        // fails where the result is used, not here.
        return (T) view;
    }

    public QuickRecyclerViewHolder setChecked(int id, boolean checked) {
        // The view must exist and implement Checkable, since the result is used without a null
        // check.
        Checkable view = (Checkable) getView(id);
        view.setChecked(checked);
        return this;
    }

    public QuickRecyclerViewHolder setImageBitmap(int id, Bitmap bitmap) {
        ImageView view = getView(id);
        view.setImageBitmap(bitmap);
        return this;
    }

    public QuickRecyclerViewHolder setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }

    public QuickRecyclerViewHolder setBackgroundRes(int id, int resId) {
        View view = getView(id);
        view.setBackgroundResource(resId);
        return this;
    }

    public QuickRecyclerViewHolder setChildClickListener(int id, View.OnClickListener listener) {
        View view = getView(id);
        // An id missing from this row is ignored, so one bind method can serve layouts that lack
        // this child.
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public QuickRecyclerViewHolder setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
        return this;
    }

    public QuickRecyclerViewHolder setItemLongClickListener(View.OnLongClickListener longClickListener) {
        itemView.setOnLongClickListener(longClickListener);
        return this;
    }

    public QuickRecyclerViewHolder setVisibility(int id, int visibility) {
        View view = getView(id);
        view.setVisibility(visibility);
        return this;
    }

    public QuickRecyclerViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        // A null text leaves the previous text in place, which on a recycled row is the text of
        // the item bound before.
        if (view != null && text != null) {
            view.setText(text);
        }
        return this;
    }

    public QuickRecyclerViewHolder setBackground(int id, Drawable drawable) {
        View view = getView(id);
        if (view != null) {
            view.setBackground(drawable);
        }
        return this;
    }

    public QuickRecyclerViewHolder setTextColor(int id, int color) {
        TextView view = getView(id);
        if (view != null) {
            view.setTextColor(color);
        }
        return this;
    }

    public QuickRecyclerViewHolder setDrawable(int id, Drawable drawable) {
        TextView view = getView(id);
        // The drawable must be non-null even if the view is missing, because its bounds are set
        // first. setCompoundDrawables needs explicit bounds, so the drawable's minimum size is
        // used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (view != null) {
            // Places the drawable on the left and clears the other three sides.
            view.setCompoundDrawables(drawable, null, null, null);
        }
        return this;
    }

    /**
     * 加载圆角和普通图片
     */
    public QuickRecyclerViewHolder loadImageWithRadius(int id, String url, int resId, float borderRadius) {
        // The id must refer to an ImageView, because the cast happens before ImageLoader is
        // called.
        ImageLoaderHelper.loadRoundedImage((ImageView) getView(id), url, resId, borderRadius);
        return this;
    }

    /**
     * 直接加载
     */
    public QuickRecyclerViewHolder loadImage(int id, String url, int resId) {
        ImageLoaderHelper.loadImageWithOptions((ImageView) getView(id), url, resId);
        return this;
    }

    /**
     * 加载本地资源图片
     */
    public QuickRecyclerViewHolder loadImageResource(int id, int resId) {
        ImageLoaderHelper.loadResource((ImageView) getView(id), resId);
        return this;
    }

    /**
     * 加载图片
     */
    public QuickRecyclerViewHolder loadImageWithPlaceholder(int id, String url, int resId) {
        ImageLoaderHelper.loadImageWithOptions((ImageView) getView(id), url, resId);
        return this;
    }

    /**
     * 设置TextView的四个边的Drawable
     */
    public QuickRecyclerViewHolder setDrawableWithDirection(int id, Drawable drawable, String direction) {
        TextView view = getView(id);
        // As in setDrawable, the bounds come from the drawable's minimum size because
        // setCompoundDrawables does not size it.
        int minimumWidth = drawable.getMinimumWidth();
        int minimumHeight = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, minimumWidth, minimumHeight);
        // The direction must be non-null, since switching on a null String throws. Matching is
        // exact and case-sensitive, so "Top" or "start" falls to the default left placement; every
        // branch clears the other sides.
        switch (direction) {
            case "left":
                if (view != null) {
                    view.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case "top":
                if (view != null) {
                    view.setCompoundDrawables(null, drawable, null, null);
                }
                break;
            case "right":
                if (view != null) {
                    view.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            case "bottom":
                if (view != null) {
                    view.setCompoundDrawables(null, null, null, drawable);
                }
                break;
            default:
                if (view != null) {
                    view.setCompoundDrawables(drawable, null, null, null);
                }
                break;
        }
        return this;
    }
}
