/*
 * Bottom-sheet fragment that offers picture, video and article publishing. onCreateDialog inflates
 * the sheet, routes its clickable views to onClick and sizes the sheet to 70% of the screen
 * height; onStart stretches the window to full screen and anchors it to the bottom. Each publish
 * tap notifies the PublishCallback before the dialog is dismissed, and every dismissal, whatever
 * its cause, is forwarded to the callback's onDismiss.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privoro.seaeyes.R;

public class PublishDialog extends BottomSheetDialogFragment implements View.OnClickListener {


    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The sheet's content is built on the dialog returned by this call.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.layout_publish_dialog, null);
        //绑定点击监听
        bindClickListeners(view);
        dialog.setContentView(view);
        // rl_all is looked up through the window after setContentView has attached the layout, and
        // its background is made transparent.
        dialog.getWindow().findViewById(R.id.rl_all).setBackgroundResource(android.R.color.transparent);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Example: a 2400px-tall screen gives a sheet height of 1680px.
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
        view.setLayoutParams(params);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Returns early, leaving the window attributes untouched, when there is no activity or no
        // window manager.
        if (window != null) {

            DisplayMetrics metrics = new DisplayMetrics();
            if (getActivity() == null) {
                return;
            }

            WindowManager windowManager = getActivity().getWindowManager();
            if (windowManager == null) {
                return;
            }

            windowManager.getDefaultDisplay().getMetrics(metrics);

            WindowManager.LayoutParams params = window.getAttributes();
            // Makes the window full size and anchors it at the bottom; the sheet's own height
            // comes from onCreateDialog.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

        }
    }


    public String tag = getClass().getSimpleName();


    //绑定监听事件
    public final void bindClickListeners(View view) {
        // The close icon, the three publish entries and the two containers all route to onClick,
        // where every click ends in dismiss().
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_publish_picture).setOnClickListener(this);
        view.findViewById(R.id.tv_publish_video).setOnClickListener(this);
        view.findViewById(R.id.tv_publish_article).setOnClickListener(this);
        view.findViewById(R.id.rl_all).setOnClickListener(this);
        view.findViewById(R.id.rl_bottom).setOnClickListener(this);

    }

    /**
     * Optional; every use below checks it for null.
     */
    public PublishCallback listener;

    public static interface PublishCallback {
        public void onPublishPicture();

        public void onPublishVideo();

        public void onPublishArticle();

        public void onDismiss();
    }

    public void setListener(PublishCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the three publish ids notify the listener; clicks on iv_close, rl_all or rl_bottom
        // go straight to dismiss with no publish callback.
        switch (view.getId()) {
            case R.id.tv_publish_picture:
                //发布图片
                if (listener != null) {
                    listener.onPublishPicture();
                }
                break;

            case R.id.tv_publish_video:
                //发布视频
                if (listener != null) {
                    listener.onPublishVideo();
                }
                break;
            case R.id.tv_publish_article:
                //发布文章
                if (listener != null) {
                    listener.onPublishArticle();
                }
                break;
        }
        // Runs after the callback, so a publish tap reports its publish event first and onDismiss
        // after it.
        dismiss();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
