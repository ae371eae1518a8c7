/*
 * A bottom sheet that fills the screen and draws a small menu at a given screen point, with an
 * arrow pointing at that point, offering reasons to shield content. Each option calls the matching
 * ShieldListener method. The constructor keeps the activity, the anchor coordinates and a text.
 * setupViews places a marker at the anchor, uses the up arrow when the anchor is in the upper half
 * of the screen and the down arrow otherwise, and offsets the menu to match. onCreateDialog makes
 * the content and the peek height the full screen height and routes rl_all taps to onClick.
 * onStart expands the sheet, blocks dragging and dismisses when it collapses or hides. The
 * activity supplies resources in onCreate, setupViews and onStart, so it must still be present
 * then.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privoro.seaeyes.R;

import java.lang.ref.WeakReference;

import app.util.DensityUtil;

public class ShieldPopWindow extends BottomSheetDialogFragment implements View.OnClickListener {

    public View contentView;
    public ShieldListener listener;
    public float screenRatio = 0;

    public Activity activity;
    public String text;

    public interface ShieldListener {
        void onPolitical();

        void onAd();

        void onViolence();

        void onSexy();

        void onTopic();

        void onAuthor();
    }

    /**
     * Pixel coordinates used as left and top margins in a RelativeLayout, so they are measured
     * from the top-left corner of the layout.
     */
    public int anchorX;
    public int anchorY;

    public ShieldPopWindow() {
    }

    public ShieldPopWindow(Activity activity, int anchorX, int anchorY, String text) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        this.activity = weakReference.get();
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        // Shown in tv_topic.
        this.text = text;
    }

    public final void setupViews(View view) {
        LinearLayout llCenterPoint = view.findViewById(R.id.ll_center_point);
        ImageView ivUp = view.findViewById(R.id.iv_up);
        ImageView ivDown = view.findViewById(R.id.iv_down);
        TextView tvTopic = view.findViewById(R.id.tv_topic);
        LinearLayout llShieldWindow = view.findViewById(R.id.ll_shield_window);

        view.findViewById(R.id.ll_shield_window).setOnClickListener(this);

        view.findViewById(R.id.tv_topic).setOnClickListener(this);
        view.findViewById(R.id.tv_author).setOnClickListener(this);
        view.findViewById(R.id.tv_ad).setOnClickListener(this);

        view.findViewById(R.id.tv_political).setOnClickListener(this);
        view.findViewById(R.id.tv_sexy).setOnClickListener(this);
        view.findViewById(R.id.tv_violence).setOnClickListener(this);

        // Moves ll_center_point to the anchor.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llCenterPoint.getLayoutParams();
        params.leftMargin = this.anchorX;
        params.topMargin = this.anchorY;
        llCenterPoint.setLayoutParams(params);

        RelativeLayout.LayoutParams llShieldWindowParams = (RelativeLayout.LayoutParams) llShieldWindow.getLayoutParams();

        // Compares against half the screen height, using integer division. With a 2000 px screen,
        // anchorY 600 is less than 1000, so the up arrow shows and the menu goes below the anchor;
        // anchorY 1500 puts the menu above it.
        boolean isUp = activity.getResources().getDisplayMetrics().heightPixels / 2 > this.anchorY;

        if (isUp) {
            ivUp.setVisibility(View.VISIBLE);
            ivDown.setVisibility(View.GONE);

            RelativeLayout.LayoutParams upParams = (RelativeLayout.LayoutParams) ivUp.getLayoutParams();
            upParams.leftMargin = this.anchorX;
            // The up arrow sits 28 dp below the anchor and the menu top 41 dp below it, each
            // converted to pixels by DensityUtil.dp2px.
            upParams.topMargin = this.anchorY + DensityUtil.dp2px(activity, 28);

            llShieldWindowParams.topMargin = this.anchorY + DensityUtil.dp2px(activity, 41);
        } else {
            ivUp.setVisibility(View.GONE);
            ivDown.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams downParams = (RelativeLayout.LayoutParams) ivDown.getLayoutParams();
            downParams.leftMargin = this.anchorX;

            // The down arrow sits 18 dp above the anchor and the menu top 234 dp above it.
            downParams.topMargin = this.anchorY - DensityUtil.dp2px(activity, 18);
            llShieldWindowParams.topMargin = this.anchorY - DensityUtil.dp2px(activity, 234);
        }

        tvTopic.setText(text);
    }

    public void setListener(ShieldListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // With no listener, every click is ignored, including the dismiss on rl_all.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            // Topic and author keep the sheet open; the four content reasons and rl_all close it.
            case R.id.tv_topic:
                listener.onTopic();
                break;
            case R.id.tv_author:
                listener.onAuthor();
                break;
            case R.id.tv_violence:
                listener.onViolence();
                dismiss();
                break;
            case R.id.tv_ad:
                listener.onAd();
                dismiss();
                break;
            case R.id.tv_political:
                listener.onPolitical();
                dismiss();
                break;
            case R.id.tv_sexy:
                listener.onSexy();
                dismiss();
                break;
            case R.id.rl_all:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the fragment manager after rotation or process death, the sheet has lost
        // its anchor, text and listener, so it takes the host activity and closes.
        if (activity == null) {
            activity = requireActivity();
            dismiss();
        }
        // 初始化 DisplayMetrics
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // For a 2340 by 1080 screen this gives about 2.17.
        screenRatio = dm.heightPixels / (dm.widthPixels * 1.0f);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        contentView = View.inflate(getContext(), R.layout.popwindow_shield, null);
        setupViews(contentView);
        dialog.setContentView(contentView);
        // rl_all is looked up through the dialog window, so taps on it reach onClick and dismiss
        // the sheet. Its background is made transparent.
        dialog.getWindow().findViewById(R.id.rl_all).setOnClickListener(this);
        dialog.getWindow().findViewById(R.id.rl_all).setBackgroundResource(android.R.color.transparent);

        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Both the content height and the peek height equal the full screen height, so the sheet
        // opens showing the whole layout.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        contentView.setLayoutParams(layoutParams);

        // design_bottom_sheet is the container view that holds the sheet behavior.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.getWindow().findViewById(R.id.design_bottom_sheet));
        behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Looked up again here because the dialog has been created and shown by the time onStart
        // runs.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {

            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
            // The peek height becomes 70% of the screen height, replacing the full-height peek set
            // in onCreateDialog.
            behavior.setPeekHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.7));

            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    Log.d("comment_log", newState + "---newState");
                    // A drag is pushed back to expanded, and a collapsed or hidden sheet dismisses
                    // the dialog, so the user cannot drag it to a partial height.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss();
                    }
                }
            });
        }
        // The same 1.78 ratio rule as the share sheet. At 1.78 or below, the peek height set above
        // is replaced by the measured content height and the sheet is pinned to the top center.
        if (screenRatio > 1.78) {
            return;
        }
        if (contentView != null) {
            View view = (View) contentView.getParent();
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(view);
            contentView.measure(0, 0);
            mBehavior.setPeekHeight(contentView.getMeasuredHeight());
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(params);
        }
    }
}
