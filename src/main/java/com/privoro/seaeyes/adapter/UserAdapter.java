/*
 * Binds a list of UserListBean into square avatar cells with a name, each avatar itemSize pixels
 * on a side. Avatar paths without "http" are prefixed with UrlConstants.ossBaseUrl before
 * ImageLoader draws them. When the list holds more users than columns, the cell at position
 * columns-1 shows a placeholder image and a fixed string instead of that user. A nonzero
 * overrideCount replaces the list size as the item count. Taps are passed to an optional listener
 * with the holder's current adapter position.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.UserListBean;
import com.privoro.seaeyes.utils.AppUtil;

import app.config.UrlConstants;

import app.image.ImageLoaderHelper;

import java.util.List;

import app.util.StringUtils2;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.VH> {

    /**
     * Used as the Log tag; getSimpleName reads the runtime class, so a subclass logs under its own
     * name.
     */
    public String tag = getClass().getSimpleName();

    public Context context;
    public List<UserListBean> data;
    /**
     * Side length in pixels of the square avatar; half of it is the corner radius, which makes the
     * placeholder round.
     */
    public int itemSize;
    /**
     * Zero means the count follows data.size(); any other value is returned as the count instead.
     */
    public int overrideCount;
    public int columns;

    /**
     * May stay null, in which case taps on rows do nothing.
     */
    public OnItemClickListener2 listener;

    public interface OnItemClickListener2 {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, so clear() and addData() change the caller's list too.
     */
    public UserAdapter(Activity act, List<UserListBean> data, int itemSize, int columns) {
        this.context = act;
        this.data = data;
        this.itemSize = itemSize;
        this.columns = columns;
    }

    /**
     * Empties the shared list and rebinds every row.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<UserListBean> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // Example: with 8 users and overrideCount 5 the adapter reports 5 rows; with overrideCount
        // 0 it reports 8.
        return overrideCount == 0 ? data.size() : overrideCount;
    }

    /**
     * Appends to the end of the existing list and rebinds all rows rather than only the new range.
     */
    public void addData(List<UserListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = inflater.inflate(R.layout.item_rv_image_text, parent, false);
        return new VH(itemView);
    }

    /**
     * An empty or null path leaves picUrl empty. A relative path such as "/a.jpg" becomes
     * ossBaseUrl + "/a.jpg", while any path containing "http" anywhere is used unchanged.
     * R.mipmap.image_ava is passed to ImageLoader alongside the URL.
     */
    public final void loadAvatar(ImageView target, String avatarUrl) {
        String picUrl = "";
        StringBuilder builder = new StringBuilder();
        if (!StringUtils2.isEmpty(avatarUrl)) {
            if (!avatarUrl.contains("http")) {
                builder.append(UrlConstants.ossBaseUrl).append(avatarUrl);
                picUrl = builder.toString();
            } else {
                builder.append(avatarUrl);
                picUrl = builder.toString();
            }
        }
        ImageLoaderHelper.loadCircleImage(target, picUrl, R.mipmap.image_ava);

        Log.i(tag, "用户头像：picUrl1=" + picUrl);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Sizes are set before the data check, so every bound row gets the square size even when
        // nothing else is bound.
        holder.avatarView.getLayoutParams().width = itemSize;
        holder.avatarView.getLayoutParams().height = itemSize;

        if (data.size() > 0) {
            String avatarUrl = data.get(position).getAvatar();
            Log.i(tag, "onBindViewHolder() ---> imageList.size()=" + data.size() + " columns=" + columns);
            // The placeholder appears only when users outnumber columns. For example, with columns
            // 5 and 8 users, position 4 is the placeholder and positions 0-3 show users; with
            // exactly 5 users all five are shown.
            if (data.size() > columns) {
                // the last column shows a "more" placeholder instead of a user
                if (position == columns - 1) {
                    Glide.with(context)
                            .load(R.mipmap.icon_more_holder)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(itemSize / 2))
                                    .placeholder(R.mipmap.image_ava)
                                    .override(itemSize, itemSize))
                            .into(holder.avatarView);

                    holder.nameView.setText(context.getString(R.string.S0272));
                } else {
                    loadAvatar(holder.avatarView, avatarUrl);
                    // An empty nickname clears whatever text the recycled row already had.
                    if (!StringUtils2.isEmpty(data.get(position).getNickName())) {
                        String nickName = data.get(position).getNickName();
                        holder.nameView.setText(nickName);
                    } else {
                        holder.nameView.setText("");
                    }
                }
            } else {
                loadAvatar(holder.avatarView, avatarUrl);
                if (!StringUtils2.isEmpty(data.get(position).getNickName())) {
                    String nickName = data.get(position).getNickName();
                    holder.nameView.setText(nickName);
                } else {
                    holder.nameView.setText("");
                }
            }

            //教练认证
            if (!StringUtils2.isEmpty(data.get(position).getAuthIcon())) {
                // The placeholder at position columns-1 never shows a badge.
                if (!(data.size() > columns && position == columns - 1)) {
                    holder.authTagView.setVisibility(View.VISIBLE);
                    holder.authTagView.setImageResource(
                            AppUtil.getVipBadgeIcon(data.get(position).getAuthIcon(), 1));
                } else {
                    holder.authTagView.setVisibility(View.GONE);
                }
            } else {
                holder.authTagView.setVisibility(View.GONE);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the tap happens, so rows moved after binding
                        // report where they are now.
                        int position = holder.getAdapterPosition();
                        listener.onClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * Looks up the three child views once per inflated row so binding does not search the layout
     * again.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final ImageView authTagView;
        public final TextView nameView;

        public VH(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_user);
            authTagView = itemView.findViewById(R.id.iv_coach_tag);
            nameView = itemView.findViewById(R.id.tv_name);

        }
    }

    /**
     * Sets no notification of its own; the new count is used the next time the list is redrawn or
     * notified.
     */
    public void setOverrideCount(int overrideCount) {
        this.overrideCount = overrideCount;
    }

}
