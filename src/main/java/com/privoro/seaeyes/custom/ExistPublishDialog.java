/*
 * Shows a centred dialog with cancel, exit and save-and-exit buttons and reports the user's choice
 * to an optional ExistPublishListener. onCreateView inflates the layout and wires all three
 * buttons to this fragment. onStart then resizes the window after super.onStart has run. Every tap
 * ends in dismiss, after any callback, so the listener has to be set before the dialog is shown
 * for a choice to be reported.
 */
package com.privoro.seaeyes.custom;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.SdkInitUtils;

public class ExistPublishDialog extends DialogFragment implements View.OnClickListener {

    public String tag = this.getClass().getSimpleName();
    public ExistPublishListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 去除默认标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        //加载布局文件
        View view = inflater.inflate(R.layout.dialog_exist_publish,container,false);
        bindClickListeners(view);
        return view;
    }

    @Override
    public void onStart() {
        //重写onStart方法修改Dialog宽高
        super.onStart();
        Window window = getDialog().getWindow();
        if(window!=null) {
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_camera));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity()!=null) {
                WindowManager wm = getActivity().getWindowManager();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity= Gravity.CENTER;
                    // The width comes from SdkInitUtils.screenWidth, not from dm. For example, a
                    // width of 1080 gives 788.4, which the cast truncates to 788.
                    params.width = (int)(SdkInitUtils.screenWidth * 0.73); //对话框宽度；
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT; //对话框高度；
                    window.setAttributes(params);
                }
            }
        }
    }

    /**
     * tv_cancel is registered too but has no case in onClick, so tapping it only closes the
     * dialog.
     */
    public final void bindClickListeners(View view){
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_exist).setOnClickListener(this);
        view.findViewById(R.id.tv_save_and_exist).setOnClickListener(this);
    }

    /**
     * Optional. With no listener set, the exit and save buttons just close the dialog.
     */
    public void setOnExitListener(ExistPublishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so the listener sees the dialog still attached.
        switch (v.getId()){
            case R.id.tv_exist:{
                if(listener != null) {
                    listener.onExit();
                }
                break;
            }

            case R.id.tv_save_and_exist:{
                if(listener != null) {
                    listener.onSave();
                }
                break;
            }
        }
        // Runs for every registered button, including cancel, after any listener call has
        // returned.
        dismiss();
    }

    /**
     * onExit answers the exit button and onSave the save-and-exit button. Neither takes arguments,
     * so the caller must hold whatever state it needs to act on.
     */
    public interface ExistPublishListener{
        void onExit();
        void onSave();
    }
}
