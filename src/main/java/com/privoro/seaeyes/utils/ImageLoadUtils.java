/*
 * Loads an image URL through Glide and sizes the target view from the dimensions of the Bitmap
 * once it arrives. loadSizedImage gives a SimpleDraweeView half of a computed maximum width and a
 * height clamped to aspect ratios between 1:2 and 2:1, then passes the URL to the view for
 * display. loadImageFitScreen sizes an ImageView against the screen's pixel dimensions and shows
 * the loaded bitmap directly. Both install RelativeLayout.LayoutParams, so the views are expected
 * to sit in a RelativeLayout.
 */
package com.privoro.seaeyes.utils;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;

import app.util.DensityUtil;


public class ImageLoadUtils {
    /**
     * All sizing happens inside onResourceReady, after the Bitmap has loaded; its dimensions
     * decide the view's size, and setImageURI then loads the same url into the drawee view.
     */
    public static void loadSizedImage(SimpleDraweeView mSimpleDraweeView,String url,Context context){
        Glide.with(context).asBitmap().load(url).into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int mBitmapWidth = resource.getWidth();
                        int mBitmapHeight = resource.getHeight();
                        RelativeLayout.LayoutParams params;
                        // maxImageWidth is the value DensityUtils.getScreenWidth(context) returns minus 42dp, and the
                        // view gets half of it as its width.
                        final int maxImageWidth = com.xuexiang.xui.utils.DensityUtils.getScreenWidth(context) - DensityUtil.dp2px(context, 42.0F);
                        final int reqWidth = maxImageWidth / 2;
                        // Every branch below replaces this height, so only reqWidth carries
                        // through.
                        final int reqHeight = (int) (reqWidth * mBitmapHeight / (float) mBitmapWidth);
                        params = new RelativeLayout.LayoutParams(reqWidth, reqHeight);
                        // For wide images the width-to-height ratio is capped at 2, so the height
                        // never drops below half the width. Example: width 500 and a 3000x1000
                        // bitmap give a ratio of 3, capped to 2, so the height is 250.
                        if (mBitmapWidth > mBitmapHeight) {
                            float curImageRadio = 1.0F * mBitmapWidth / mBitmapHeight;
                            float maxImageRadio = 2.0f;
                            curImageRadio = Math.min(curImageRadio, maxImageRadio);
                            params.height = (int) (params.width / curImageRadio);
                        } else if (mBitmapWidth < mBitmapHeight) {
                            float curImageRadio = 1.0F * mBitmapWidth / mBitmapHeight;
                            float minImageRadio = 0.5f;
                            curImageRadio = Math.max(curImageRadio, minImageRadio);
                            params.height = (int) (params.width / curImageRadio);
                        } else {
                            params.height = params.width;
                        }
                        mSimpleDraweeView.setLayoutParams(params);
                        mSimpleDraweeView.setImageURI(url);
                    }
                }
        );
    }

    /**
     * Starts from the full screen size in pixels and, once the Bitmap arrives, shrinks one side
     * depending on whether the screen or the bitmap is relatively wider.
     */
    public static void loadImageFitScreen(Context context,ImageView imageView,String url){
        WindowManager wm =(WindowManager) context.getSystemService(context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        final int screenWidth = dm.widthPixels;
        final int screenHeight = dm.heightPixels;//获取屏幕的宽高
        Glide.with(context).asBitmap().load(url).placeholder(R.drawable.loading_default_conner).diskCacheStrategy(DiskCacheStrategy.ALL).into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();

                        imageView.getDrawable();

                        int resultWidth = screenWidth;
                        int resultHeight = screenHeight;
                        float screenRatio = (float) resultWidth / resultHeight;//屏幕宽高比
                        float bitmapRatio = bitmapWidth / (float) bitmapHeight;//bitmap的宽高比
                        if (screenRatio > bitmapRatio) {
                            resultWidth = (int) (bitmapWidth * (resultHeight / (float) bitmapHeight));
                        } else if (screenRatio < bitmapRatio) {
                            resultHeight = (int) (bitmapHeight / (bitmapWidth / (float) resultWidth));
                        }
                        // When the two ratios are equal, neither branch runs and the view keeps
                        // the full screen size.
                        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(resultWidth,resultHeight);
                        imageView.setLayoutParams(params);
                        imageView.setImageBitmap(resource);
                    }
                }
        );
    }


}
