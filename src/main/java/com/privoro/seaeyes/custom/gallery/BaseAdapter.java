/*
 * Generic RecyclerView adapter that holds a list of items and one click listener. It inflates the
 * subclass's layout for every row and builds a shared ViewHolder that looks up a fixed set of
 * image and text views. onBindViewHolder calls the subclass's bindItemView only for a non-null
 * entry, then tags the row with its position and routes taps to the click listener. Subclasses
 * supply the layout id, the binding logic and two item comparison hooks. Callers replace the list
 * with setDataList, which redraws every row, or setDataListWithoutNotify, which leaves the refresh
 * to them.
 */
package com.privoro.seaeyes.custom.gallery;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;

import app.reflection.Item;

import java.util.List;

// 封装了一个 DiffUtil.ItemCallback 成员变量,重写了 onBindViewHolder() 方
// 法
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount, so it has to be set before the RecyclerView asks for its item
     * count.
     */
    public List<T> dataList;

    public OnItemClickListener2 clickListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if(dataList != null && dataList.get(position) != null){
            bindItemView(holder, position);
        }

        holder.itemView.setTag(position);

        // The listener captures the position of this bind, and clickListener has to be set before
        // any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                clickListener.onItemClick(position);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object>payloads) {
        // The base implementation forwards to the two-argument overload, so the tag, the click
        // handler and the null-checked bind all run first, and bindItemView then runs once more.
        super.onBindViewHolder(holder, position, payloads);
        bindItemView(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the layout params declared on the
        // root of the item layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    public List<T> getDataList() {
        return dataList;
    }

    // 设置数据集合，通知dataset变化
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    // 设置数据集合，仅更新数据源
    public void setDataListWithoutNotify(List<T> dataList) {
        // Rows already on screen keep their old content until the caller sends a notify call that
        // matches the change.
        this.dataList = dataList;
    }

    public DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback<Item>() {
        @Override
        public boolean areItemsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
            return areItemsTheSame2(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
            return areContentsTheSame2(oldItem, newItem);
        }
    };

    // 定义判断元素itemview是否是同一个的抽象方法
    public abstract boolean areItemsTheSame2(@NonNull Item oldItem, @NonNull Item newItem);

    // 定义判断元素itemview数据内容是否相同的抽象方法
    public abstract boolean areContentsTheSame2(@NonNull Item oldItem, @NonNull Item newItem);

    // 定义 holder 的布局 id 的抽象方法
    public abstract int getLayoutId();

    // 定义每个 itemview 的逻辑实现的抽象方法
    // 在子类中定义覆写此抽象方法，实现数据绑定至 itemview 等逻辑
    public abstract void bindItemView(ViewHolder holder, int position);



    /**
     * findViewById returns null for any id missing from the inflated layout, so each field is null
     * unless the layout from getLayoutId defines that view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public SimpleDraweeView coverImage;
        public SimpleDraweeView picOne;
        public SimpleDraweeView picTwo;
        public SimpleDraweeView picThree;
        public SimpleDraweeView avatar;
        public TextView nickName;
        public TextView desc;
        public TextView follow;
        public TextView followType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.draweeView_cover);
            picOne = itemView.findViewById(R.id.draweeView_pic_one);
            picTwo = itemView.findViewById(R.id.draweeView_pic_two);
            picThree = itemView.findViewById(R.id.draweeView_pic_three);
            avatar = itemView.findViewById(R.id.draweeView_ava);
            nickName = itemView.findViewById(R.id.tv_nickName);
            desc = itemView.findViewById(R.id.tv_desc);
            follow = itemView.findViewById(R.id.tv_follow);
            followType = itemView.findViewById(R.id.tv_follow_type);
        }
    }

    public static OnItemClickListener2 getClickListener(BaseAdapter baseAdapter){
        return baseAdapter.clickListener;
    }

    public void setClickListener(OnItemClickListener2 onItemClickListener){
        this.clickListener = onItemClickListener;
    }

    public interface OnItemClickListener2{
        void onItemClick(int position);
    }

}
