/*
 * Wraps a content view, inflated from a layout or given directly, and looks up child views by id
 * through a cache of weak references. setText and setClickListener go through findView and do
 * nothing when the view is missing or the value is null.
 */
package app.popup;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class PopupContentHolder
{
    public SparseArray<WeakReference<View>> viewCache = new SparseArray<>();

    public View contentView;


    public PopupContentHolder(Context context, int layoutId)
    {
        // Inflating with a null root means the layout root's own layout parameters are not
        // applied.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public PopupContentHolder(View contentView)
    {
        this.contentView = contentView;
    }

    public View getView()
    {
        return contentView;
    }


    /**
     * The cast is unchecked, so asking for the wrong subclass fails with ClassCastException at the
     * caller's assignment. Only views that are found get cached, so a missing id is searched again
     * on each call.
     */
    public <T extends View> T findView(int viewId)
    {
        WeakReference<View> weakReference = viewCache.get(viewId);
        View view;
        if (weakReference == null)
        {
            view = contentView.findViewById(viewId);
            if (view != null)
            {
                weakReference = new WeakReference<>(view);
                viewCache.put(viewId, weakReference);
            }
        }
        else
        {
            view = weakReference.get();
        }
        return (T)view;
    }

    public void setText(int viewId, CharSequence text)
    {
        TextView textView = findView(viewId);
        if (textView != null && text != null)
        {
            textView.setText(text);
        }
    }
    public void setClickListener(int viewId, View.OnClickListener listener)
    {
        View clickView = findView(viewId);
        if (clickView != null && listener != null)
        {
            clickView.setOnClickListener(listener);
        }
    }
}
