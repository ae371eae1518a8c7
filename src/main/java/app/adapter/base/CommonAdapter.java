/*
 * Binds a list of items to a BaseAdapter, inflating rows through ViewHolder and leaving the
 * binding of each item to the subclass's convert. With an ItemTypeSupport the layout and view type
 * are chosen per item; otherwise every row uses the single layout id. The mutators change the
 * caller-supplied list in place and then notify observers, so the list must be mutable and is
 * shared with whoever passed it.
 */
package app.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import app.adapter.ViewHolder;

/**
 * Base adapter for common use case
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> data;
    public final LayoutInflater inflater;
    public int layoutId;
    /**
     * Optional; when null the adapter has one view type and uses layoutId for every row.
     */
    public ItemTypeSupport<T> typeSupport;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public CommonAdapter(Context context, List<T> data, ItemTypeSupport<T> typeSupport) {
        // Layout id 0 is never used to inflate here, since with typeSupport set getView always
        // asks it for the layout.
        this(context, data, 0);
        this.typeSupport = typeSupport;
    }

    /**
     * Add item to end of list
     */
    public void addItem(T item) {
        this.data.add(item);
        notifyDataSetChanged();
    }

    /**
     * Add item to beginning of list
     */
    public void addItemFirst(T item) {
        this.data.add(0, item);
        notifyDataSetChanged();
    }

    /**
     * Check if item exists in list
     */
    public boolean containsItem(T item) {
        return data.contains(item);
    }

    /**
     * Replace item at index
     */
    public void setItem(int position, T item) {
        this.data.set(position, item);
        notifyDataSetChanged();
    }

    /**
     * Remove item
     */
    public void removeItem(T item) {
        this.data.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Remove item at index
     */
    public void removeItemAt(int position) {
        this.data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (typeSupport != null) {
            return typeSupport.getItemViewType(data.get(position));
        }
        // BaseAdapter reports type 0 for every row.
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        if (typeSupport != null) {
            // BaseAdapter reports one type, so a support declaring 2 types yields 3.
            // getItemViewType results must stay below this count.
            return super.getViewTypeCount() + typeSupport.getViewTypeCount();
        }
        return super.getViewTypeCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            int layoutId = this.layoutId;
            if (typeSupport != null) {
                layoutId = typeSupport.getItemViewLayoutId(data.get(position));
            }
            viewHolder = new ViewHolder(inflater, parent, layoutId);
        } else {
            // Recycled rows carry their ViewHolder as tag, set in its constructor.
            viewHolder = (ViewHolder) convertView.getTag();
            if (typeSupport != null) {
                int layoutId = typeSupport.getItemViewLayoutId(data.get(position));
                // A recycled row of another layout is not reused; a fresh row is inflated and the
                // recycled one is dropped.
                if (layoutId != viewHolder.getLayoutId()) {
                    viewHolder = new ViewHolder(inflater, parent, layoutId);
                }
            }
        }
        convert(viewHolder, data.get(position), position);
        return viewHolder.getItemView();
    }

    /**
     * Subclasses implement this method to bind data to the view
     */
    public abstract void convert(ViewHolder holder, T data, int position);

    /**
     * Add all items in list
     */
    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Get the data list
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Replace all items
     */
    public void replaceAll(List<T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replace item
     */
    public void replaceItem(T oldItem, T newItem) {
        // indexOf uses equals, so only the first equal item is replaced. No match leaves the list
        // and observers untouched.
        int index = data.indexOf(oldItem);
        if (index >= 0) {
            setItem(index, newItem);
        }
    }

    /**
     * Clear all items
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

}
