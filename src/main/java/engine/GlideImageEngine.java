/*
 * The image engine that the picture pickers hand to PictureSelector: it loads the album, folder
 * and preview pictures with Glide.
 */
package engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Every picker shares one instance; it holds no state of its own, so reusing it across screens
 * carries nothing from one load to the next.
 */
public class GlideImageEngine implements ImageEngine {
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    /**
     * Made on the first call and then kept in the static field for later calls.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            instance = new GlideImageEngine();
        }
        return instance;
    }

    /**
     * Same as getInstance: it returns that one shared object.
     */
    public static GlideImageEngine create() {
        return getInstance();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loads as a bitmap, not a drawable, so the one result can go either to the plain view or
        // to the subsampling view used for long pictures.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The callback may be null; the loading indicator is then simply not driven.
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // The long-image view gets the picture only while it is visible; otherwise, or
                // when it is null, the plain view shows it.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded at 180×180 and cropped to fill that square, so small
        // thumbnails don't hold full-size photos.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
