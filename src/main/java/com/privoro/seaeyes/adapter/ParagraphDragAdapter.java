/*
 * Shows paragraph items as square, draggable tiles: titles with an icon, plain text, or a rounded
 * picture. Each tile starts a drag through the DragStartListener as soon as it is touched. The
 * drag handling reports moves back through onItemMove, which reorders the backing list. PIC values
 * load either as a remote URL or as a local File through the shared loadImage.
 */
package com.privoro.seaeyes.adapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drag.DragStartListener;
import drag.ItemMoveListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ParagraphBean;
import com.privoro.seaeyes.utils.AppUtil;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.DensityUtil;

public class ParagraphDragAdapter extends BaseQuickAdapter<ParagraphBean, BaseViewHolder> implements ItemMoveListener {

    /**
     * Receives the holder on every touch-down; it is called without a null check, so it must be
     * set.
     */
    public DragStartListener dragListener;
    /**
     * Side length in pixels, applied to both the width and the height of every tile.
     */
    public int itemSize;

    public ParagraphDragAdapter(List<ParagraphBean> mData, int itemSize, DragStartListener dragListener) {
        super(R.layout.recycler_paragraph_drag, mData);
        this.dragListener = dragListener;
        this.itemSize = itemSize;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull ParagraphBean item) {
        // Width and height are reset to itemSize on each bind, so every tile is square whatever
        // the layout file says.
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = layoutParams.height = itemSize;
        helper.itemView.setLayoutParams(layoutParams);

        // setOnTouchListener replaces any earlier listener, so rebinding a holder does not stack
        // handlers; returning false leaves the event to the view's normal handling after the drag
        // has been requested.
        helper.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(helper);
                }
                return false;
            }
        });

        ImageView cover = helper.getView(R.id.iv_cover);
        ImageView paragraphIcon = helper.getView(R.id.iv_paragraph_icon);
        TextView content = helper.getView(R.id.tv_content);
        LinearLayout title = helper.getView(R.id.ll_title);

        switch (item.getKey()) {
            case "TITLE":
                title.setVisibility(View.VISIBLE);
                paragraphIcon.setVisibility(View.VISIBLE);
                cover.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                helper.setText(R.id.tv_title_content, item.getValue());
                break;
            case "CONTENT":
                title.setVisibility(View.GONE);
                paragraphIcon.setVisibility(View.GONE);
                cover.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                content.setText(item.getValue());
                break;
            case "PIC":
                title.setVisibility(View.GONE);
                paragraphIcon.setVisibility(View.GONE);
                cover.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                // Values without the "photo/" prefix are local file paths
                if (item.getValue().startsWith("photo/")) {
                    loadImage(AppUtil.toFullUrl(item.getValue()), cover);
                } else {
                    loadImage(new File(item.getValue()), cover);
                }
                break;
            default:
                break;
        }
    }


    public final void loadImage(Object value, ImageView ivBg) {
        // The corner radius is 5 dp converted to pixels and handed to RoundedCorners, together with CenterCrop, in
        // one RequestOptions; value may be a String URL or a File.
        int radius = DensityUtil.dp2px(getContext(), 5);
        Glide.with(getContext()).asBitmap().load(value)
                .apply(new RequestOptions()
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners(radius)
                        )
                )
                .placeholder(R.drawable.loading_default_conner).into(ivBg);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing and then inserting shifts the items in between: moving 1 to 3 in [A, B, C, D]
        // gives [A, C, D, B]. Both indices must lie within the list, and notifyItemMoved keeps the
        // view in step without rebinding.
        ParagraphBean model = getData().get(fromPosition);
        getData().remove(fromPosition);
        getData().add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
}
