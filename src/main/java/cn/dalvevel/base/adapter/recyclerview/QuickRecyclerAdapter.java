/*
 * Backs a RecyclerView with its own copy of a list. It inflates either one fixed layout or, when a
 * SpanTypeProvider is given, a layout chosen per item whose resource id also serves as the view
 * type. Every created holder is a QuickRecyclerViewHolder, and subclasses fill it in bindItem with
 * the item at that position. The provider also sets span sizes: a GridLayoutManager gets a
 * replacement span lookup when the adapter is attached, and staggered items are marked full span
 * as they reach the window. The mutator methods change the list and then notify the RecyclerView,
 * mostly with a full refresh.
 */
package cn.dalvevel.base.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import viewtype.SpanTypeProvider;

public abstract class QuickRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Zero means no override. Any other value is reported by getItemCount instead of the list
     * size, and positions past the list are then skipped at bind time.
     */
    public int itemCountOverride;
    public List<T> items;
    public Context context;
    public int layoutId;
    public LayoutInflater inflater;
    public SpanTypeProvider<T> viewTypeProvider;

    public QuickRecyclerAdapter(Context context, List<T> items, int layoutId) {
        // The list is copied, so later changes to the caller's list are not seen here; a null list
        // starts empty.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        this.context = context;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
    }

    public QuickRecyclerAdapter(Context context, List<T> items, SpanTypeProvider<T> viewTypeProvider) {
        // Layout id 0 is never inflated on this path, because onCreateViewHolder uses the view
        // type, or a blank view for rows past the list, whenever a provider is set.
        this(context, items, 0);
        this.viewTypeProvider = viewTypeProvider;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the live list, not a copy, so changes made through it send no notification.
        return items;
    }

    @Override
    public int getItemCount() {
        if (itemCountOverride == 0) {
            return items.size();
        }
        return itemCountOverride;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, not the item: an item moved from position 3 to 0 reports a
        // different id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (viewTypeProvider != null && position < items.size()) {
            // The layout resource id is the view type, so onCreateViewHolder can inflate viewType
            // directly; without a provider the default type 0 is returned and layoutId is used
            // instead.
            return viewTypeProvider.getLayoutId(items.get(position));
        }
        return super.getItemViewType(position);
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Span overrides come only from the provider; without it the layout manager keeps its own
        // lookup.
        if (viewTypeProvider == null) return;
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // Kept so that items the provider gives no size for still get whatever sizing was set
            // before this adapter attached.
            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Precedence is full span, then a positive provider size, then the earlier
                    // lookup, then 1. With a span count of 4, a full-span item takes 4, a size of
                    // 2 takes 2, and a size of 0 falls through.
                    if (position >= items.size()) {
                        return originalSpanSizeLookup != null ? originalSpanSizeLookup.getSpanSize(position) : 1;
                    }
                    int spanSize = viewTypeProvider.getSpanSize(items.get(position));
                    if (viewTypeProvider.isFullSpan(items.get(position))) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSize >0) {
                        return spanSize;
                    }
                    if(originalSpanSizeLookup != null){
                        return originalSpanSizeLookup.getSpanSize(position);
                    }else {
                        return 1;
                    }
                }
            });
            // re-apply the span count so the new lookup takes effect
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Needed when itemCountOverride reports more rows than the list holds; those extra rows
        // stay unbound.
        if (items.size() <= position) return;
        if (holder instanceof QuickRecyclerViewHolder) {
            if (items.size() > 0) {
                bindItem((QuickRecyclerViewHolder) holder, items.get(position), position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewTypeProvider != null && viewType != 0) {
            itemView = inflater.inflate(viewType, parent, false);
        } else if (viewTypeProvider != null) {
            itemView = new View(parent.getContext());
        } else {
            itemView = inflater.inflate(layoutId, parent, false);
        }
        return new QuickRecyclerViewHolder(itemView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Staggered layouts have no span lookup, so full-span items are flagged on their layout
        // params here instead.
        if (viewTypeProvider == null) return;
        try {
            int position = holder.getLayoutPosition();
            T item = items.get(position);
            if (viewTypeProvider.isFullSpan(item)) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a layout position beyond the list, is printed and the holder is
            // left unchanged.
            e.printStackTrace();
        }
    }

    public void addItemToFront(T message) {
        items.add(0, message);
        // Only this insert and removeItemAt send fine-grained notifications that can animate; the
        // other mutators redraw everything.
        notifyItemInserted(0);
    }

    public boolean containsItem(T message) {
        return items.contains(message);
    }

    public void removeItemAt(int index) {
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemAt(int index, T item) {
        items.set(index, item);
        notifyDataSetChanged();
    }

    public void replaceItem(T oldItem, T item) {
        // oldItem must be in the list, matched by equals; otherwise indexOf gives -1 and set
        // rejects that index.
        int index = items.indexOf(oldItem);
        setItemAt(index, item);
    }

    public void setItemCountOverride(int itemCountOverride) {
        // No notification is sent, so the new count takes effect on the next refresh.
        this.itemCountOverride = itemCountOverride;
    }

    /**
     * 子项绑定
     */
    public abstract void bindItem(QuickRecyclerViewHolder holder, T item, int position);

    public interface DataLoadCallback {
        void onLoaded();
    }

    public interface DataChangeCallback {
        void onChanged();
    }
}
