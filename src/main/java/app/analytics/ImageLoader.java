/*
 * Loads a bitmap with Glide and, once it arrives, sizes the target view from the bitmap's aspect
 * ratio. loadImageFit fits the bitmap inside a box the size of the display and shows that bitmap.
 * loadImageWithAspect fetches the bitmap only to measure it, then hands the URL itself to the
 * SimpleDraweeView to display.
 */
package app.analytics;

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
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader {
  public static  void loadImageFit(Context context, ImageView imageView, String tripFrontURL){

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(displayMetrics);
    // The whole display, not the view's own size, bounds the fit.
    int deviceWidth = displayMetrics.widthPixels;
    int deviceHeight = displayMetrics.heightPixels;

    Glide.with(context).asBitmap().load(tripFrontURL).placeholder(R.drawable.loading_default_conner).diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(new SimpleTarget<Bitmap>() {

          @Override
          public void onResourceReady(@NonNull Bitmap resource,
              @Nullable Transition<? super Bitmap> transition) {

            int bitmapWidth = resource.getWidth();
            int bitmapHeight = resource.getHeight();
            imageView.getDrawable();

            int imageViewWidth = deviceWidth;
            int imageViewHeight = deviceHeight;

            float deviceFraction = (float) imageViewWidth / imageViewHeight;
            float targetFraction = (float) bitmapWidth / bitmapHeight;

            // When the display is relatively wider, the display height is kept and the width is
            // scaled: a 1080x1920 display with a 1000x2000 bitmap gives 960x1920. Otherwise the
            // width is kept: 2000x1000 gives 1080x540. Equal ratios fill the display.
            if (deviceFraction > targetFraction) {
              imageViewWidth = (int)(bitmapWidth / ((float) bitmapHeight / imageViewHeight));
            }
            else if(deviceFraction < targetFraction){
              imageViewHeight = (int)(bitmapHeight / ((float) bitmapWidth / imageViewWidth));
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageViewWidth, imageViewHeight);
            imageView.setLayoutParams(params);
            imageView.setImageBitmap(resource) ;
          }
        });
  }

  public static void loadImageWithAspect(final SimpleDraweeView view, final String url, final Context context){

    Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

        int imageWidth = resource.getWidth();
        int imageHeight = resource.getHeight();
        // Half of the screen width less 42 dp. For example, a 1080 px screen where 42 dp is 126 px
        // gives (1080 - 126) / 2 = 477.
        int tempWidth = ( ScreenUtils.getScreenWidth() - DensityUtil.dp2px(context, 42f) ) /2;
        // The proportional height set here is replaced in every branch below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tempWidth, (int) (tempWidth * imageHeight / (float) imageWidth));
        // The ratio is clamped to 0.5–2, so the height stays between width/2 and 2 × width. A
        // 3000x1000 image gets width/2, a 1000x3000 image gets 2 × width, and a square gets the
        // width.
        if(imageWidth > imageHeight){
          float imageAspectRatio = (float) imageWidth * 1.0f / imageHeight;
          float minAspectRatio = 2.0f;
          float finalAspectRatio = Math.min(imageAspectRatio, minAspectRatio);
          params.height = (int) (params.width / finalAspectRatio);
        }
        else if(imageWidth < imageHeight){
          float imageAspectRatio = (float) imageWidth * 1.0f / imageHeight;
          float maxAspectRatio = 0.5f;
          float finalAspectRatio = Math.max(imageAspectRatio, maxAspectRatio);
          params.height = (int) (params.width / finalAspectRatio);
        }else{
          params.height = params.width;
        }

        view.setLayoutParams(params);
        view.setImageURI(url);

      }
    });
  }
}
