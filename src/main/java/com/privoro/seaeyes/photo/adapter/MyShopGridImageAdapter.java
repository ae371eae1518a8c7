/*
 * Shows a grid of picked shop images, one tile per LocalMedia plus a trailing add tile while the
 * list is below maxSize. onBindViewHolder loads each tile from its tempUrl when the item has no
 * local path, otherwise from the cropped, compressed or original path through Glide with rounded
 * corners. Audio items get a placeholder, and every other non-empty path is loaded as an image. A
 * delete tap only passes the position to deleteListener; the list changes only through removeItem,
 * removeMedia or the caller's own edits to the list it passed to setData.
 */
package com.privoro.seaeyes.photo.adapter;

import com.privoro.seaeyes.utils.MediaTempUrls;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.AppUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import listener.OnItemLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;

/**
 * @描述: 用于选择图片预览编辑再次选择的适配器
 */
public class MyShopGridImageAdapter extends RecyclerView.Adapter<MyShopGridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Shared with the caller after setData, since the same list object is stored, so outside edits
     * show on the next bind.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();

    public OnAddClickListener addClickListener;
    public OnDeleteListener deleteListener;

    public OnItemClickListener itemClickListener;

    public OnItemLongClickListener longClickListener;

    /**
     * The add tile is shown only while the item count is below this cap (default 20).
     */
    public int maxSize = 20;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Refreshes nothing on its own, so the caller must notify the adapter. A null list makes
     * getItemCount throw.
     */
    public void setData(List<LocalMedia> data) {
        this.mediaList = data;
    }

    /**
     * 创建一个新的 ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, deleteView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.fiv);
            deleteView = view.findViewById(R.id.iv_del);
        }
    }

    /**
     * 移除当前位置的数据
     *
     * @param index 位置
     */
    public void removeMedia(int index) {
        // Mutates the list only, with no notify call; removeItem also updates the view.
        if (mediaList != null && index < mediaList.size()) {
            mediaList.remove(index);
        }
    }

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 点击添加图片
     */
    public MyShopGridImageAdapter(Context context, OnAddClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Stored without a null check; tapping the add tile calls it directly.
        this.addClickListener = listener;
    }

    /**
     * 设置选择最大图片数
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 获取图片集合
     */
    public List<LocalMedia> getData() {
        // Callers get a fresh empty list when the field is null, but anything added to that list
        // is dropped.
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    /**
     * 自定义item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: a cap of 5 with 2 items gives 3 rows, the last being the add tile; with 5 items
        // it gives 5 rows and no add tile.
        if (mediaList.size() < maxSize) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_ITEM;
        }
    }

    public final boolean isAddPosition(int position) {
        int size = mediaList.size() == 0 ? 0 : mediaList.size();
        // The add tile's position is the list size, i.e. the slot after the last item.
        return position == size;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both view types, so each bind resets the delete badge's visibility for
        // its own type.
        View view = inflater.inflate(R.layout.my_shop_item_add_image, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_ADD) {
            //点击 add
            holder.imageView.setImageResource(R.mipmap.icon_my_shop_add_pic);
            // The add tile hides the delete badge; INVISIBLE keeps its space in the layout, unlike
            // GONE.
            holder.imageView.setOnClickListener(v -> addClickListener.onAddClick());
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            //增加删除事件
            holder.deleteView.setOnClickListener(v -> onDeleteClick(holder, v));
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> handleItemClick(holder, v));
            }
            // Touching an item pulls focus onto the tile and closes the soft keyboard. The
            // listener returns false so click and long-click handling still run.
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    holder.itemView.setFocusableInTouchMode(true);
                    holder.itemView.requestFocus();
                    //隐藏键盘
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(holder.itemView.getWindowToken(), 0);
                    return false;
                }
            });
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> handleItemLongClick(holder, v));
            }

            // A null entry ends the bind with no image set.
            final LocalMedia media = mediaList.get(position);
            if (media == null) {
                return;
            }

            // With no local path, tempUrl is used: a "photo/" prefix is turned into a full URL,
            // and anything else is read as a file path. An empty tempUrl loads nothing.
            if (TextUtils.isEmpty(media.getPath())) {
                //加载网络图片
                if (!TextUtils.isEmpty(MediaTempUrls.get(media))) {
                    if (MediaTempUrls.get(media).startsWith("photo/")) {
                        loadImage(AppUtil.toFullUrl( MediaTempUrls.get(media)), holder.imageView);
                    } else {
                        File file = new File(MediaTempUrls.get(media));
                        Log.i(TAG, "加载的图片:" + MediaTempUrls.get(media));
                        Log.i(TAG, "是否存在:" + file.exists());
                        loadImage(file, holder.imageView);
                    }

                }
            } else {
                final String path;
                int chooseModel = media.getChooseModel();
                // Cropped and uncompressed gives cutPath; any compressed item gives compressPath;
                // everything else gives the original path.
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    //裁剪过,也压缩过,取压缩后的图
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }

                Log.i(TAG, "原图地址::" + media.getPath());
                // Size is logged in whole kilobytes, rounded down; a missing file logs 0k.
                Log.i(TAG, "原图大小::" + new File(media.getPath()).length() / 1024 + "k");

                if (media.isCut()) {
                    Log.i(TAG, "裁剪地址::" + media.getCutPath());
                }
                if (media.isCompressed()) {
                    Log.i(TAG, "压缩地址::" + media.getCompressPath());
                    Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
                }

                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                    Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
                }

                if (media.isOriginal()) {
                    Log.i(TAG, "是否开启原图功能::" + true);
                    Log.i(TAG, "开启原图功能后地址::" + media.getOriginalPath());
                }

                //数据源为audio
                if (chooseModel == PictureMimeType.ofAudio()) {
                    // Audio items show the default placeholder rather than a thumbnail.
                    holder.imageView.setImageResource(R.drawable.loading_default);
                } else {
                    int defRadius = DensityUtil.dp2px(holder.itemView.getContext(), 10f);
                    // Only an untouched content path is parsed into a Uri; cropped or compressed
                    // items hand Glide the path string.
                    boolean isContent = PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed();
                    ((RequestBuilder) Glide.with(holder.itemView.getContext())
                            .load(isContent ? Uri.parse(path) : path)
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(defRadius)))
                            .placeholder(R.drawable.loading_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(holder.imageView);
                }
            }
        }
    }

    private void handleItemClick(ViewHolder holder, View v) {
        int adapterPosition = holder.getAdapterPosition();
        // The position is taken when the tap happens, so removals since the bind are accounted
        // for.
        itemClickListener.onItemClick(v, adapterPosition);
    }

    private boolean handleItemLongClick(ViewHolder holder, View v) {
        int adapterPosition = holder.getAdapterPosition();
        longClickListener.onItemLongClick(holder, adapterPosition, v);
        // Consumes the long press, so the click listener is not also triggered.
        return true;
    }

    public final void loadImage(Object model, ImageView imageView) {
        // The corner radius is 10dp converted to pixels for the view's density; the placeholder is
        // loading_default_conner.
        int defRadius = DensityUtil.dp2px(imageView.getContext(), 10f);
        imageView.refreshDrawableState();
        ((RequestBuilder) Glide.with(imageView.getContext())
                .asBitmap()
                .load(model)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(defRadius)))
                .placeholder(R.drawable.loading_default_conner))
                .into(imageView);
    }

    private void onDeleteClick(ViewHolder holder, View v) {
        // Taps that AppUtil.shouldAcceptClick200 rejects do nothing.
        if (!AppUtil.shouldAcceptClick200()) {
            return;
        }
        int position = holder.getAdapterPosition();
        // Only a position still inside mediaList is reported; the listener performs any removal.
        if (position != RecyclerView.NO_POSITION && mediaList.size() > position) {
            if (deleteListener != null) {
                deleteListener.onDelete(position);
            }
        }
    }

    public void removeItem(int position) {
        try {
            // NO_POSITION and indexes past the end are skipped; any exception from remove is
            // caught and printed.
            if (position != RecyclerView.NO_POSITION && mediaList.size() > position) {
                mediaList.remove(position);
                notifyItemRemoved(position);
                // A list that was full gets its add tile back at the end.
                if (mediaList.size() == maxSize - 1) {
                    notifyItemInserted(mediaList.size());
                }
                // Rebinds from the removed index onward, so the rows after it pick up their
                // shifted positions.
                notifyItemRangeChanged(position, mediaList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
