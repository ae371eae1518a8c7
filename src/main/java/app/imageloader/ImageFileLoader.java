/*
 * Fetches an image URL through Glide and blocks until the cached file is ready, so callers must
 * run it off the main thread. loadFile uses downloadOnly with Integer.MIN_VALUE, Glide's
 * original-size marker, and loadOriginalFile uses an asFile request. Both return null on any
 * exception.
 */
package app.imageloader;

import android.content.Context;

import java.io.File;

import com.bumptech.glide.Glide;

public class ImageFileLoader {

    /**
     * 同步获取图片文件
     */
    public static File loadFile(Context context, String url) {
        File file = null;
        try {
            file = Glide.with(context).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return file;
    }

    public static File loadOriginalFile(Context context, String imgUrlString) {
        File file = null;
        try {
            file = Glide.with(context).asFile().load(imgUrlString).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
