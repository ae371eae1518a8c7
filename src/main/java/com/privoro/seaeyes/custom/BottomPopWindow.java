/*
 * Shows a bottom sheet with an optional message, a list of string options and a cancel button.
 * onCreate stores the screen's height-to-width ratio, and onCreateDialog inflates the content and
 * sizes it to 70% of screen height. onStart expands the sheet and re-fits it to its content on
 * screens with a ratio of 1.78 or less. Tapping an option hands its string to ItemSelectListener
 * without dismissing. Cancel, the outer area, or the sheet reaching hidden or collapsed closes it.
 */
package com.privoro.seaeyes.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.PopBottomAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 底部弹窗： 有标题、选项列表、取消的 弹窗
 */
public class BottomPopWindow extends BottomSheetDialogFragment implements View.OnClickListener {

    public String title;
    public String subtitle;
    public String confirmText;
    public String cancelText;
    /**
     * Optional message above the list; if it is non-empty when the view is built, the message view
     * and its divider are shown.
     */
    public String content;
    public View contentView;
    public TextView commentView;
    public View divider;
    public Activity activity;
    public List<String> items;
    public PopBottomAdapter adapter;
    /**
     * Height divided by width of the activity's display, e.g. 2400 by 1080 gives about 2.22.
     */
    public float screenRatio = 0;

    public ItemSelectListener itemClickListener;

    public BottomPopWindow() {
    }

    public BottomPopWindow(Activity activity, List<String> items) {
        WeakReference<Activity> activityWek = new WeakReference<>(activity);
        this.activity = activityWek.get();
        this.items = items;
    }

    public BottomPopWindow(Activity activity, List<String> items, String title, String subtitle, String content) {
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getCancelText() {
        return cancelText;
    }

    @Override
    public void onClick(View view) {
        // Used by both the cancel text and the outer area, so either one closes the sheet.
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the fragment manager after rotation or process death, the sheet has lost
        // its items and listener, so it takes the host activity and closes.
        if (activity == null) {
            activity = requireActivity();
            dismiss();
        }
        // 判断屏幕尺寸（高度/宽度）
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int sH = dm.heightPixels;
        int sW = dm.widthPixels;
        screenRatio = (float) sH / (float) sW;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.popwindow_bottom, null);
        initContentView(contentView);
        dialog.setContentView(contentView);
        dialog.getWindow().findViewById(R.id.rl_all).setOnClickListener(this);
        dialog.getWindow().findViewById(R.id.rl_all).setBackgroundResource(android.R.color.transparent);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int sH = dm.heightPixels;
        // Forced to 70% of screen height after setContentView has given the view params, e.g. 1680
        // pixels on a 2400-pixel-tall screen.
        layoutParams.height = (int) (sH * 0.7);
        contentView.setLayoutParams(layoutParams);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior bottomSheetBehavior = null;
        Dialog dialog = getDialog();
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            // 获取到 BottomSheetBehavior 对象
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Opened fully expanded and not hideable, with a 70% peek height, so it starts at full
            // height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setHideable(false);
            // 设置 bottomSheetBehavior 的 peekHeight，这里直接使用的是像素值
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            int sH = dm.heightPixels;
            bottomSheetBehavior.setPeekHeight((int) (sH * 0.7));
            // 拖动时恢复为展开状态，隐藏或折叠时关闭弹窗
            BottomSheetBehavior finalBottomSheetBehavior = bottomSheetBehavior;
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View view, int newState) {
                    Log.d("comment_log", newState + "---newState");
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        finalBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    // Collapsing or hiding closes the dialog instead of leaving a partly shown
                    // sheet; dragging is turned back into expanded just above.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED)
                        dismiss();
                }

                @Override
                public void onSlide(@NonNull View view, float v) {

                }
            });
        }
        // Screens with a ratio of 1.78 or below are re-fitted; 1920 by 1080 (about 1.777) is, and
        // 2400 by 1080 (about 2.22) keeps the 70% peek height.
        if (screenRatio > 1.78) {
        } else {
            if (contentView != null) {
                View parent = (View) contentView.getParent(); // 使用CoordinatorLayout.LayoutParams，因为这在BottomSheetDialog内是父布局
                BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                // Unspecified measure specs give the content's unconstrained height, which then
                // replaces the 70% peek height.
                contentView.measure(0, 0);
                behavior.setPeekHeight(contentView.getMeasuredHeight());// 获取 View 的实际高度
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;// 注意：params.gravity 表示 contentView 在父布局中的位置，而不是 contentView内容的位置
                parent.setLayoutParams(params);
            }
        }
    }

    public final void initContentView(View contentView) {
        commentView = contentView.findViewById(R.id.tv_comment);
        divider = contentView.findViewById(R.id.v_line);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);

        tvCancel.setOnClickListener(this);
        // Null or empty content leaves the message and divider at the layout's own visibility.
        if (!TextUtils.isEmpty(content)) {
            commentView.setText(content);
            commentView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PopBottomAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped position indexes the adapter's current data, so it follows lists set
                // through setItems; the sheet stays open after the listener runs.
                String item = BottomPopWindow.this.adapter.getData().get(position);
                if (itemClickListener != null) {
                    itemClickListener.onClick(item);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemSelectListener itemSelectListener) {
        this.itemClickListener = itemSelectListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * Before the dialog exists, only the field changes and initContentView uses it later; after
     * that, the built adapter is updated too.
     */
    public void setItems(List<String> items) {
        this.items = items;
        if (adapter != null) {
            adapter.setList(items);
        }
    }

    public void setContent(String content) {
        // Once the view exists, the message and divider are shown at once, even for empty text,
        // unlike the emptiness check in initContentView.
        this.content = content;
        if (commentView != null) {
            commentView.setText(content);
            commentView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    public interface ItemSelectListener {
        void onClick(String item);
    }
}
