/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): a user's avatar: the picture when there is one, else a block in the user's colour. */
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class ContactAvatarView extends AppCompatImageView {
    private float cornerRadius;

    public ContactAvatarView(Context context) {
        super(context);
    }

    public ContactAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String url, String name, int color) {
        setContentDescription(name);
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            setBackgroundColor(color);
        } else {
            Glide.with(this).load(url).into(this);
        }
    }

    public void setData(int resId, String name, int color) {
        setContentDescription(name);
        setBackgroundColor(color);
        setImageResource(resId);
    }

    public void setCertainAvatar(int resId) {
        setImageResource(resId);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
