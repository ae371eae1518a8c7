/*
 * Wraps one inflated list row and caches its child views by id so repeated binds skip
 * findViewById. The holder stores itself as the row's tag, which lets an adapter recover it from a
 * recycled view. Each setter looks the child up through findView and returns the holder so calls
 * can be chained. Image loading is handed to ImageLoaderHelper.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderHelper;

/**
 * ViewHolder implementation
 */
public class ViewHolder {

    /**
     * Child views keyed by view id, filled lazily by findView.
     */
    public SparseArray<View> views;
    public View itemView;
    /**
     * Layout the row was inflated from; CommonAdapter compares it to decide whether a recycled row
     * can be reused.
     */
    public int layoutId;

    public ViewHolder(final LayoutInflater inflater, final ViewGroup parent, int layoutId) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // without adding the row to it.
        this.itemView = inflater.inflate(layoutId, parent, false);
        this.layoutId = layoutId;
        views = new SparseArray<View>();
        // CommonAdapter.getView reads this tag back when it receives a recycled convertView.
        itemView.setTag(this);
    }

    public View getItemView() {
        return itemView;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public View getRootView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so later calls repeat the lookup. The cast is unchecked and
        // fails at the caller if the view has another type.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Null or empty text clears the view's current text.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }

    /**
     * Unlike setText, the image, visibility, check and background setters do not test for null, so
     * the id must exist in this layout.
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder loadImageUrlWithRadius(int viewId, String url, int errimg, float radius) {
        ImageView view = findView(viewId);
        ImageLoaderHelper.loadRoundedImage(view, url, errimg, radius);
        return this;
    }

    /**
     * Hands the url to ImageLoaderHelper's circle-image loader, passing errimg through unchanged.
     */
    public ViewHolder loadImageUrl(int viewId, String url, int errimg) {
        ImageView view = findView(viewId);
        ImageLoaderHelper.loadCircleImage(view, url, errimg);
        return this;
    }

    public ViewHolder loadImageUrlAlt(int viewId, String url, int errimg) {
        ImageView view = findView(viewId);
        ImageLoaderHelper.loadImageWithOptions(view, url, errimg);
        return this;
    }

    /**
     * Load image resource
     */
    public ViewHolder loadImage(int viewId, int resId) {
        ImageView view = findView(viewId);
        ImageLoaderHelper.loadResource(view, resId);
        return this;
    }

    public ViewHolder setOnClickListenerAt(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Both click setters without an id act on the whole row, while setOnClickListenerAt targets
     * one child.
     */
    public ViewHolder setOnClickListener(View.OnClickListener listener) {
        this.itemView.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener(View.OnLongClickListener listener) {
        this.itemView.setOnLongClickListener(listener);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = findView(viewId);
        if (view != null) {
            view.setTextColor(color);
        }
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visible) {
        View view = findView(viewId);
        view.setVisibility(visible);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        Checkable checkable = findView(viewId);
        checkable.setChecked(checked);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }
}
