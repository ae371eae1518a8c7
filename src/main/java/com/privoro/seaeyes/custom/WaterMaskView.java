/*
 * Shows a watermark by inflating layout_watermask into itself and filling its nickname text with
 * the watermark user name read from UserPrefs.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.UserPrefs;

public class WaterMaskView extends RelativeLayout {

    public TextView nicknameView;

    public WaterMaskView(Context context) {
        this(context, null);
    }

    public WaterMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_watermask, this, true);

        nicknameView = findViewById(R.id.tv_nickname);
        // The name is read once, in the constructor, so later changes to the stored preference do
        // not update the text.
        String water_nickName=UserPrefs.getInstance(context).getWaterUsername();
        Log.i("topic_water_log","water_nickName"+water_nickName);
        nicknameView.setText(water_nickName);
    }
}
