/*
 * A bottom sheet offering share targets. Each tapped row calls the matching ShareListener method,
 * and every click handled here then dismisses the sheet. onCreate stores the screen's
 * height-to-width ratio. onCreateDialog inflates popup_share_layout, wires the clicks, installs it
 * as the sheet content and sets its height to 70% of the screen height. onStart, only when the
 * ratio is 1.78 or less, sets the peek height to the measured content height and pins the sheet to
 * the top center.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privoro.seaeyes.R;

public class ShareContentDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public View contentView;
    public ShareListener listener;
    public String tag = this.getClass().getSimpleName();

    public interface ShareListener {
        void onWeChat();

        void onLink();

        void onSinaWeibo();

        void onWeChatCircle();

        void onFacebook();
    }

    /**
     * Screen height divided by width, computed in onCreate and read in onStart.
     */
    public float screenRatio = 0;

    public final void bindClicks(View view) {
        view.findViewById(R.id.rl_we_chat).setOnClickListener(this);
        view.findViewById(R.id.rl_sina_wb).setOnClickListener(this);
        view.findViewById(R.id.rl_we_chat_circle).setOnClickListener(this);
        view.findViewById(R.id.rl_facebook).setOnClickListener(this);
        // The Facebook row is wired but then hidden, so onFacebook cannot be reached from the
        // shown layout while it stays GONE.
        view.findViewById(R.id.rl_facebook).setVisibility(View.GONE);
        // rl_all and tv_cancel have no case in onClick, so tapping them only dismisses.
        view.findViewById(R.id.rl_all).setOnClickListener(this);
        view.findViewById(R.id.rl_link).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }


    public void setListener(ShareListener listener) {
        this.listener = listener;
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Without a listener, or for an id with no case, nothing is called but the sheet still
        // closes.
        switch (v.getId()) {
            case R.id.rl_we_chat:
                if (listener != null) {
                    listener.onWeChat();
                }
                break;
            case R.id.rl_sina_wb:
                if (listener != null) {
                    listener.onSinaWeibo();
                }
                break;
            case R.id.rl_we_chat_circle:
                if (listener != null) {
                    listener.onWeChatCircle();
                }
                break;
            case R.id.rl_facebook:
                if (listener != null) {
                    listener.onFacebook();
                }
                break;
            case R.id.rl_link:
                if (listener != null) {
                    listener.onLink();
                }
                break;
        }
        dismiss();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化 DisplayMetrics
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // For a 2340 by 1080 screen this gives about 2.17.
        screenRatio = dm.heightPixels / (dm.widthPixels * 1.0f);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.popup_share_layout, null);
        bindClicks(contentView);
        dialog.setContentView(contentView);
        // rl_all is found through the window after setContentView and given a transparent
        // background.
        dialog.getWindow().findViewById(R.id.rl_all).setBackgroundResource(android.R.color.transparent);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Content height is 70% of the screen height; 2000 px gives 1400.
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
        contentView.setLayoutParams(layoutParams);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tall screens keep the default sheet behavior: 2.17 returns here, while 1920 by 1080
        // gives 1.777 and continues.
        if (screenRatio > 1.78) {
            return;
        }
        if (contentView != null) {
            // The content's parent is the sheet container. BottomSheetBehavior.from throws
            // IllegalArgumentException unless that view carries a BottomSheetBehavior in its
            // CoordinatorLayout params.
            View view = (View) contentView.getParent();
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(view);
            // measure(0, 0) uses UNSPECIFIED specs, so the measured height is the content's
            // natural height.
            contentView.measure(0, 0);
            mBehavior.setPeekHeight(contentView.getMeasuredHeight());
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(params);
        }
    }
}
