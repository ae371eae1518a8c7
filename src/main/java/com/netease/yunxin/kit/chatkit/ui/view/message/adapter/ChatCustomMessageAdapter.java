/*
 * Shows a list of product entries as rows in a RecyclerView. Each row displays a name, picture,
 * description and price. The data list is handed in through setData. The theme flag is read once
 * in the constructor. onCreateViewHolder inflates a row and caches its child views in a
 * RecyclerHolder, then onBindViewHolder fills those views for each position.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message.adapter;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.message.RoundedCornersTransformation;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;
import com.netease.yunxin.kit.conversationkit.ui.page.ConversationFragment;

import java.util.ArrayList;
import java.util.List;


public class ChatCustomMessageAdapter extends RecyclerView.Adapter<ChatCustomMessageAdapter.RecyclerHolder> {
    private Context mContext;
    /**
     * Copied from ConversationFragment.isSkin only at construction, so later changes to that
     * static flag do not affect an existing adapter.
     */
    private boolean isSkin;
    private List<ChatCustomMessageBean.Pros> mList;

    public ChatCustomMessageAdapter(Context context) {
        mList = new ArrayList<>();
        mContext = context;
        isSkin = ConversationFragment.isSkin;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the caller's list by reference without notifying the adapter. The list must not be
     * null, because getItemCount calls size on it.
     */
    public void setData(List<ChatCustomMessageBean.Pros> list) {
        mList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // When isSkin is true, the colours without the _skin suffix are used, otherwise the _skin
        // set. Colours are reset on every bind because recycled holders keep the colours from
        // their last row.
        if (isSkin) {
            holder.mall_message_item.setBackgroundColor(mContext.getResources().getColor(R.color.color_deep_bg));
            holder.mall_message_name.setTextColor(mContext.getResources().getColor(R.color.text_deep_color));
            holder.mall_message_description.setTextColor(mContext.getResources().getColor(R.color.text_light_color));
            holder.mall_message_price_type.setTextColor(mContext.getResources().getColor(R.color.text_deep_color));
            holder.mall_message_price.setTextColor(mContext.getResources().getColor(R.color.text_deep_color));
        } else {
            holder.mall_message_item.setBackgroundColor(mContext.getResources().getColor(R.color.color_deep_bg_skin));
            holder.mall_message_name.setTextColor(mContext.getResources().getColor(R.color.text_deep_color_skin));
            holder.mall_message_description.setTextColor(mContext.getResources().getColor(R.color.text_light_color_skin));
            holder.mall_message_price_type.setTextColor(mContext.getResources().getColor(R.color.text_deep_color_skin));
            holder.mall_message_price.setTextColor(mContext.getResources().getColor(R.color.text_deep_color_skin));
        }
        holder.mall_message_name.setText(mList.get(position).getProductName());
        // The arguments 12 and 0 with CornerType.ALL apply the same rounding to all four corners
        // of the picture.
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.ALL);
        // Built fresh on each bind. The CenterCrop instance and the rounded corners are combined into the
        // single transformation that Glide applies below.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), roundedCorners);
        // Glide loads the picture asynchronously into the recycled ImageView, tied to mContext's
        // lifecycle.
        Glide.with(mContext).load(mList.get(position).getPic())
                .apply(RequestOptions.bitmapTransform(multi))
                .into(holder.mall_message_picture);
        // Joins the resource string, a colon and the special string. For example, "Spec" and "Red"
        // give "Spec:Red".
        holder.mall_message_description.setText(mContext.getString(R.string.mall_sb_030)
                + ":" + mList.get(position).getSpecialString());
        holder.mall_message_price.setText(mList.get(position).getPrice());

    }

    @Override
    @NonNull
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_message_custom_view_holder_item, parent, false);
        return new RecyclerHolder(view);
    }

    /**
     * Looks up each row's child views once when the row is created, so binding reuses them instead
     * of searching the view tree again.
     */
    public class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView mall_message_name;
        ImageView mall_message_picture;
        TextView mall_message_description;
        TextView mall_message_price_type;
        TextView mall_message_price;
        LinearLayout mall_message_item;

        public RecyclerHolder(@NonNull View itemView) {
            super(itemView);
            mall_message_name = itemView.findViewById(R.id.mall_message_name);
            mall_message_picture = itemView.findViewById(R.id.mall_message_picture);
            mall_message_description = itemView.findViewById(R.id.mall_message_description);
            mall_message_price_type = itemView.findViewById(R.id.mall_message_price_type);
            mall_message_price = itemView.findViewById(R.id.mall_message_price);
            mall_message_item = itemView.findViewById(R.id.mall_message_item);
        }
    }
}
