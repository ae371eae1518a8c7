/*
 * Shows a grid of picked media for an evaluation form, one tile per LocalMedia in mediaList plus a
 * trailing add tile while fewer than maxSize items are held. onBindViewHolder picks each tile's
 * source. Items without a local path load their tempUrl: a server-relative "photo/" value or a
 * local file. Other items use the cropped, compressed or original path through Glide with rounded
 * corners, or a video first frame when no image extension is found. Taps go to the listeners the
 * host sets. A delete tap only reports the position; the list shrinks through removeItem or
 * removeMedia.
 */
package com.privoro.seaeyes.photo.adapter;

import com.privoro.seaeyes.utils.MediaTempUrls;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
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

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import listener.OnItemLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.VideoFrameLoader;

import app.util.DensityUtil;

/**
 * @描述: 用于选择图片预览编辑再次选择的适配器
 */
public class MallEvaluationCenterGridImageAdapter extends RecyclerView.Adapter<MallEvaluationCenterGridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Backing list. setData swaps in the caller's list object itself, so the caller and the
     * adapter share one list and either side's edits show on the next bind.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();

    public OnAddClickListener addClickListener;
    public OnDeleteListener deleteListener;

    public OnItemClickListener itemClickListener;

    public OnItemLongClickListener longClickListener;

    /**
     * Tile cap: once mediaList.size() reaches it, getItemCount drops the add tile. Default 20.
     */
    public int maxSize = 20;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_ITEM = 2;
    /**
     * Picks the add-tile icon in onBindViewHolder: 1 and 2 each have their own icon set, and any
     * other value sets no icon.
     */
    public int mediaType = 0;
    /**
     * 是否使用皮肤
     */
    public boolean useSkin;

    /**
     * Sends no notify call, so the caller refreshes the adapter. getItemCount and onBindViewHolder
     * read the list with no null check, so a null list makes them throw.
     */
    public void setData(List<LocalMedia> data) {
        this.mediaList = data;
    }

    /**
     * 创建一个新的 ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, deleteView, playView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.fiv);
            deleteView = view.findViewById(R.id.iv_del);
            playView = view.findViewById(R.id.add_video_play);
        }
    }

    /**
     * 移除当前位置的数据
     *
     * @param index 位置
     */
    public void removeMedia(int index) {
        // Only the upper bound is checked, and nothing is notified here; removeItem is the variant
        // that also updates the view.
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
    public MallEvaluationCenterGridImageAdapter(Context context, OnAddClickListener listener, int mediaType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addClickListener = listener;
        this.mediaType = mediaType;
        // The skin flag is read only here, so a later skin change does not reach an adapter that
        // already exists.
        UserPrefs userPrefs = UserPrefs.getInstance(context);
        this.useSkin = userPrefs.isChangeSkin();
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
        // On null a new empty list is returned, so callers can iterate without checks, but
        // anything added to it is not kept.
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
        // Example: with maxSize 20 and 3 items the count is 4 and position 3 is the add tile; with
        // 20 items the count is 20 and there is no add tile.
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
        // The add tile sits right after the last item, so its position equals the list size. At
        // full capacity that position is never bound, because getItemCount stops before it.
        return position == size;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout, so a recycled holder may come from either type and
        // binding must reset what differs.
        View view = inflater.inflate(R.layout.item_add_image_mall_evaluation_center, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_ADD) {
            //点击 add
            boolean isEnglishLocale = AppUtil.isEnglishLocale();
            if (mediaType == 1) {
                if (isEnglishLocale) {
                    holder.imageView.setImageResource(useSkin ? R.mipmap.icon_mall_upload_images_videos_en : R.mipmap.icon_mall_upload_images_videos_en_skin);
                } else {
                    holder.imageView.setImageResource(useSkin ? R.mipmap.icon_mall_upload_images_videos_zh : R.mipmap.icon_mall_upload_images_videos_zh_skin);
                }
            }
            if (mediaType == 2) {
                if (isEnglishLocale) {
                    holder.imageView.setImageResource(useSkin ? R.mipmap.icon_mall_upload_images_en : R.mipmap.icon_mall_upload_images_en_skin);
                } else {
                    holder.imageView.setImageResource(useSkin ? R.mipmap.icon_mall_upload_images_zh : R.mipmap.icon_mall_upload_images_zh_skin);
                }
            }
            // addClickListener comes from the constructor and is called without a null check, so
            // it must be non-null for the add tile to be tapped.
            holder.imageView.setOnClickListener(v -> addClickListener.onAddClick());
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            //增加删除事件
            holder.deleteView.setOnClickListener(v -> onDeleteClick(holder, v));
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> handleItemClick(holder, v));
            }
            // Any touch focuses the tile and hides the soft keyboard, taking input away from an
            // open text field. Returning false leaves the event unconsumed, so click and
            // long-click still fire.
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

            // A null entry keeps the listeners set above but changes no image.
            final LocalMedia media = mediaList.get(position);
            if (media == null) {
                return;
            }

            // Items with no local path load their tempUrl. A value starting with "photo/" is
            // expanded by AppUtil.toFullUrl; any other value is opened as a local file. If tempUrl
            // is empty too, nothing is loaded.
            if (TextUtils.isEmpty(media.getPath())) {
                //加载网络图片
                if (!TextUtils.isEmpty(MediaTempUrls.get(media))) {
                    if (MediaTempUrls.get(media).startsWith("photo/")) {
                        loadImage(AppUtil.toFullUrl(MediaTempUrls.get(media)), holder.imageView);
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
                // Source choice: cropped but not compressed uses cutPath; compressed, whether
                // cropped or not, uses compressPath; otherwise the original path. Example: isCut
                // true and isCompressed true gives compressPath.
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    //裁剪过,也压缩过,取压缩后的图
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }

                Log.i(TAG, "原图地址::" + media.getPath());
                // Integer division by 1024 rounds down, so a 1536-byte file logs 1k; File.length
                // returns 0 for a missing file.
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
                    Log.i("000uploadCoverPic:", "chooseModel===" + " ofAudio");
                    // Audio items get the placeholder drawable in place of a preview.
                    holder.imageView.setImageResource(R.drawable.loading_default);
                } else {
                    Log.i("000uploadCoverPic:", "chooseModel===" + " ofImage");
                    // The extension test is a substring match anywhere in the chosen path. A path
                    // with none of these markers, such as clip.mp4, goes to the video branch.
                    if (path.contains(".jpg") || path.contains(".jpeg") || path.contains(".png") || path.contains(".tif") || path.contains(".bmp") || path.contains("webp")) {
                        int defRadius = DensityUtil.dp2px(holder.itemView.getContext(), 10f);
                        // Only a content path from an item that was neither cropped nor compressed
                        // is parsed into a Uri; every other path goes to Glide as a plain string.
                        boolean isContent = PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed();
                        ((RequestBuilder) Glide.with(holder.itemView.getContext())
                                .load(isContent ? Uri.parse(path) : path)
                                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(defRadius)))
                                .placeholder(R.drawable.loading_default).diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(holder.imageView);
                        // Set explicitly because a recycled holder may still show the play icon
                        // from an earlier video bind.
                        holder.playView.setVisibility(View.GONE);
                    } else {
                        // 非图片后缀按视频处理，显示首帧和播放图标
                        // A clipped video keeps its file in tempUrl; a picked one only has path.
                        String videoPath = MediaTempUrls.get(media);
                        loadVideoThumbnail(TextUtils.isEmpty(videoPath) ? path : videoPath, holder.imageView);
                        // The play icon shows at once, while the frame arrives later through
                        // loadVideoThumbnail's posted Runnable.
                        holder.playView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void handleItemClick(ViewHolder holder, View v) {
        // The position is read at click time rather than captured at bind, so it stays correct
        // after earlier rows are removed. It is NO_POSITION (-1) while a row is being removed.
        int adapterPosition = holder.getAdapterPosition();
        itemClickListener.onItemClick(v, adapterPosition);
    }

    private boolean handleItemLongClick(ViewHolder holder, View v) {
        int adapterPosition = holder.getAdapterPosition();
        longClickListener.onItemLongClick(holder, adapterPosition, v);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public final void loadImage(Object model, ImageView imageView) {
        // Same 10dp corner radius as the local-path branch, but with loading_default_conner as the
        // placeholder.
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
        // Taps that AppUtil.shouldAcceptClick200 rejects are ignored.
        if (!AppUtil.shouldAcceptClick200()) {
            return;
        }
        int position = holder.getAdapterPosition();
        // The position must still index into mediaList. Nothing is removed here: the listener
        // decides and calls removeItem or removeMedia itself.
        if (position != RecyclerView.NO_POSITION && mediaList.size() > position) {
            if (deleteListener != null) {
                deleteListener.onDelete(position);
            }
        }
    }

    public void removeItem(int position) {
        try {
            // Skips NO_POSITION and values past the end. Other negative values reach remove, and
            // the catch below logs the resulting exception.
            if (position != RecyclerView.NO_POSITION && mediaList.size() > position) {
                mediaList.remove(position);
                notifyItemRemoved(position);
                // A list that was full gets its add tile back at the end.
                if (mediaList.size() == maxSize - 1) {
                    notifyItemInserted(mediaList.size());
                }
                // Rebinds the rows from the removed index on, since their positions moved down by
                // one.
                notifyItemRangeChanged(position, mediaList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载视频首帧
     *
     * @param videoPath 视频链接
     * @param imageView imageView
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void loadVideoThumbnail(String videoPath, ImageView imageView) {
        // Parsed once and captured by the posted Runnable.
        final Uri uri = Uri.parse(videoPath);
        Log.i(TAG, "initVideo() videoPath=" + videoPath + "\n uri=" + uri.getPath());
        // A Handler built with no Looper uses the calling thread's, so the frame grab runs on that
        // same thread (the main thread during binding) after the current bind returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If no frame comes back the image view is left as it was.
                Bitmap bitmap = VideoFrameLoader.getVideoFrame(context, uri);
                Log.i(TAG, "test0504---initVideo() bitmap=" + bitmap);
                if (bitmap != null) {
                    // All corners are rounded with radius 20 and margin 0. The load goes through
                    // the application context, not the view's.
                    RoundedCornersTransformation transformation = new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL);
                    MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), transformation);
                    Glide.with(MyApplication.getContext())
                            .load(bitmap)
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(imageView);
                }
            }
        });
    }
}
