/*
 * Shows a level-up dialog for the level number and level name given to the constructor.
 * onCreateView inflates the layout and makes both the close icon and the confirm text dismiss the
 * dialog. It turns the level into an asset path with getAnimationPath, passes that path and the
 * image view to AppUtil.loadAnimation, and shows the level name. onStart then restyles the dialog
 * window with a translucent background, bottom gravity, screen width and full height. The two
 * public fields are read in onCreateView, so any change to them must happen before the view is
 * created.
 */
package com.privoro.seaeyes.custom;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.AppUtil;

import app.util.DensityUtil;

public class LevelUpDialog extends AppCompatDialogFragment implements View.OnClickListener {

    public int level;
    public String levelName;

    /**
     * The values are kept in these fields and in the saved instance state, and onCreateView reads
     * them when it builds the view.
     */
    public LevelUpDialog(int level, String levelName) {
        this.level = level;
        this.levelName = levelName;
    }

    public LevelUpDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            level = savedInstanceState.getInt("level", level);
            levelName = savedInstanceState.getString("level_name", levelName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("level", level);
        outState.putString("level_name", levelName);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_level_up, container,false);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        ImageView level_iv  = (ImageView) view.findViewById(R.id.iv_level);
        TextView level_name_tv = (TextView) view.findViewById(R.id.tv_level_name);

        // For example, level 4 loads "anim/anim_level_4.png", and level 0 or 11 falls back to the
        // level 1 asset.
        String filename = getAnimationPath(level);
        AppUtil.loadAnimation(filename, level_iv);
        level_name_tv.setText(levelName);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // When the dialog has no window, none of the styling below is applied.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.black_alpha_20)));
            DisplayMetrics dm = new DisplayMetrics();
            // Without an attached activity or a window manager, the method returns early, so only
            // the background colour has been set and the layout attributes stay unchanged.
            if (getActivity() != null) {
                WindowManager wm = getActivity().getWindowManager();
                if (wm != null) {
                    wm.getDefaultDisplay().getMetrics(dm);
                } else {
                    return;
                }
            } else {
                return;
            }

            // Bottom gravity together with a height of MATCH_PARENT lets the dimmed background
            // cover the whole screen.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // 使用ViewGroup.LayoutParams，以便Dialog宽度充满整个屏幕
            params.width = DensityUtil.getScreenWidth(getActivity());
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    /**
     * Maps levels 1 to 10 to the numbered file under anim/, and maps every other value, including
     * negative ones, to the level 1 file, so the result is never the empty initial string.
     */
    public final String getAnimationPath(int level) {
        String path = "";
        switch (level) {
            case 1:
                path = "anim/anim_level_1.png";
                break;
            case 2:
                path = "anim/anim_level_2.png";
                break;
            case 3:
                path = "anim/anim_level_3.png";
                break;
            case 4:
                path = "anim/anim_level_4.png";
                break;
            case 5:
                path = "anim/anim_level_5.png";
                break;
            case 6:
                path = "anim/anim_level_6.png";
                break;
            case 7:
                path = "anim/anim_level_7.png";
                break;
            case 8:
                path = "anim/anim_level_8.png";
                break;
            case 9:
                path = "anim/anim_level_9.png";
                break;
            case 10:
                path = "anim/anim_level_10.png";
                break;
            default:
                path = "anim/anim_level_1.png";
        }
        return path;
    }

    @Override
    public void onClick(View v) {
        // Both the close icon and the confirm text dismiss the dialog, and clicks from any other
        // view are ignored.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }
}
