/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a list adapter whose rows are view bindings of one class. */
package com.netease.yunxin.kit.teamkit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class TeamCommonAdapter<T, R extends ViewBinding> extends RecyclerView.Adapter<TeamCommonAdapter.ItemViewHolder<R>> {
    protected final Context context;
    protected final Class<R> viewBindingClass;
    protected final List<T> dataSource = new ArrayList<>();

    public TeamCommonAdapter(Context context, Class<R> viewBindingClass) {
        this.context = context;
        this.viewBindingClass = viewBindingClass;
    }

    public void addDataList(List<T> data, boolean hasMore) {
        if (data != null) {
            dataSource.addAll(data);
            notifyDataSetChanged();
        }
    }

    public abstract void onBindViewHolder(R binding, int position, T data, int payload);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public ItemViewHolder<R> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            R binding = (R) viewBindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder<>(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder<R> holder, int position) {
        onBindViewHolder(holder.binding, position, dataSource.get(position), 0);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public static class ItemViewHolder<R extends ViewBinding> extends RecyclerView.ViewHolder {
        public final R binding;

        ItemViewHolder(R binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
