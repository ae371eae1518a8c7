/*
 * Stand-in for the Weibo SDK (io.github.sinaweibosdk:core), which can't run here: it needs its native
 * library and Weibo's servers. No Weibo account can sign in or share on this machine; this is the image of a
 * share, as PNG bytes.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {
    public byte[] imageData;

    public void setImageData(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }
}
