/*
 * Lays out paragraph items for editing: titles as text, contents as EditText fields, and pictures
 * as images sized to the screen width with an optional caption. Focus listeners on the content
 * fields record which EditText and position has focus. When a field loses focus, its text is
 * wrapped in a new CONTENT bean and passed to setData at that position. A text watcher sets
 * contentChanged whenever a field differs from its stored value and forwards the first item's
 * edits to an optional TextChangeListener. Callers read this state through getFocusedEditText,
 * getFocusedPosition and isContentChanged.
 */
package com.privoro.seaeyes.adapter;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ParagraphBean;
import com.privoro.seaeyes.utils.AppUtil;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.DensityUtil;
import app.util.DensityUtil;

public class ParagraphEditAdapter extends BaseQuickAdapter<ParagraphBean, BaseViewHolder> {

    /**
     * Set when a content field gains focus and cleared to null when it loses it; a focusedPosition
     * of -1 means no field is focused.
     */
    public EditText focusedEditText;
    public int focusedPosition = -1;
    /**
     * Only ever set to true in this class, so it records that some edit happened since creation,
     * not whether the text matches now.
     */
    public boolean contentChanged = false;

    public EditText getFocusedEditText() {
        return focusedEditText;
    }

    public void setFocusedEditText(EditText editText) {
        this.focusedEditText = editText;
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    /**
     * Optional; only edits in the item at position 0 are forwarded.
     */
    public TextChangeListener textChangeListener;

    public void setTextChangeListener(TextChangeListener textListener) {
        this.textChangeListener = textListener;
    }

    public ParagraphEditAdapter(List<ParagraphBean> mData) {
        super(R.layout.recycler_paragraph_edit, mData);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull ParagraphBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        EditText etContent = helper.getView(R.id.et_content);
        Object oldWatcher = etContent.getTag(R.id.et_content);
        if (oldWatcher instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextView tvPicContent = helper.getView(R.id.tv_pic_content);

        ImageView ivPic = helper.getView(R.id.iv_pic);
        RelativeLayout rlPic = helper.getView(R.id.rl_pic);
        LinearLayout llPicContent = helper.getView(R.id.ll_pic_content);
        switch (item.getKey()) {
            case "TITLE":
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(item.getValue());
                rlPic.setVisibility(View.GONE);
                etContent.setVisibility(View.GONE);
                llPicContent.setVisibility(View.GONE);
                break;
            case "CONTENT":
                etContent.setVisibility(View.VISIBLE);
                etContent.setText(item.getValue());
                rlPic.setVisibility(View.GONE);
                llPicContent.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                break;
            case "PIC":
                // Values without the "photo/" prefix are local file paths
                if (item.getValue().startsWith("photo/")) {
                    loadImage(AppUtil.toFullUrl(item.getValue()), ivPic);
                } else {
                    loadImage(new File(item.getValue()), ivPic);
                }
                tvTitle.setVisibility(View.GONE);
                rlPic.setVisibility(View.VISIBLE);
                etContent.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getNotes())) {
                    tvPicContent.setText(item.getNotes());
                    llPicContent.setVisibility(View.VISIBLE);
                } else {
                    llPicContent.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // The input hint shows only while the list has at most one item.
        if (getData().size() > 1) {
            etContent.setHint("");
        } else {
            etContent.setHint(getContext().getResources().getString(R.string.label_input_content));
        }
        // Captured once per bind and used by the text watcher; it comes from the item's index in
        // the data list.
        int position = getItemPosition(item);
        Log.i("paragraph_log", position + "--position");
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;
                // One less than the holder's absolute adapter position, e.g. absolute 3 gives 2
                // and absolute 0 gives -1; at -1 nothing is written back when focus is lost.
                int pos = helper.getAbsoluteAdapterPosition() - 1;
                if (hasFocus) {
                    focusedEditText = editText;
                    focusedPosition = pos;
                    Log.i("Paragraph_exception_log", pos + "--赋值");
                } else {
                    if (pos >= 0) {
                        try {
                            // Any exception from setData is printed and swallowed, so the focus state
                            // below is still cleared.
                            setData(pos, new ParagraphBean(editText.getText().toString(), "CONTENT"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    focusedEditText = null;
                    focusedPosition = -1;
                    Log.i("Paragraph_exception_log", pos + "--被滞空了");
                }
            }
        });
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangeListener != null && position == 0) {
                    textChangeListener.onTextChange(s);
                }
                // Compares against the stored value at the position captured at bind time; the
                // flag stays set even if the text is later typed back to the original.
                if (!s.toString().equals(getData().get(position).getValue())) {
                    contentChanged = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etContent.addTextChangedListener(watcher);
        etContent.setTag(R.id.et_content, watcher);
    }

    public final void loadImage(Object value, ImageView ivBg) {
        ivBg.refreshDrawableState();
        ivBg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(getContext()).asBitmap().load(value)
                .placeholder(R.drawable.loading_default_conner)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, @NotNull DataSource dataSource, boolean isFirstResource) {
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        // The target width is the screen width from DisplayUtils minus 32 dp, and
                        // the height keeps the bitmap's aspect ratio, e.g. a width of 984 px and
                        // an 800 x 600 bitmap give 600 * 984 / 800 = 738 px. The product is
                        // computed as int before the float division.
                        int screenWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 32);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) ((float) (bitmapHeight * screenWidth) / bitmapWidth));
                        ivBg.setLayoutParams(layoutParams);
                        // Returning false lets Glide still put the bitmap into the view; this
                        // callback only adjusts its size.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(ivBg);
    }

    // Every position is its own view type
    @Override
    public int getDefItemViewType(int viewType) {
        // Because no holder is shared between positions, each EditText and the listeners attached
        // in convert stay tied to a single item.
        return viewType;
    }

    public interface TextChangeListener {
        public void onTextChange(CharSequence s);
    }

    public boolean isContentChanged() {
        return contentChanged;
    }
}
