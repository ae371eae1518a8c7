/*
 * Supplies drawables for img tags when a TextView renders HTML through Html.fromHtml. getDrawable
 * returns an empty wrapper drawable at once and starts a Picasso load whose callbacks later fill
 * the wrapper and redraw the text. Loaded bitmaps are scaled to exactly maxWidth while keeping
 * their aspect ratio. The TextView's tag holds the target list, so that tag must not be replaced
 * while images are loading.
 */
package com.privoro.seaeyes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

public class HtmlImageGetter implements Html.ImageGetter {
  public TextView textView;
  public Context context;
  public int maxWidth;
  /**
   * Every target created by getDrawable is kept here for the getter's lifetime, and the list only
   * grows.
   */
  public List<Target> targets = new ArrayList<>();
  private static Picasso picasso;

  private static synchronized Picasso getPicasso(Context context) {
    if (picasso == null) {
      picasso = new Picasso.Builder(context.getApplicationContext()).loggingEnabled(true).build();
    }
    return picasso;
  }

  public HtmlImageGetter(TextView textView, Context context, int maxWidth) {
    this.textView = textView;
    this.context = context;
    this.maxWidth = maxWidth;
    //Picasso对Target是弱引用，这里用tag保存请求过图片的target，
    // 防止target被回收导致图片无法加载
    textView.setTag(targets);
  }

  @Override public Drawable getDrawable(String source) {
    // Returned synchronously with empty bounds, so the image takes no space until a callback sizes
    // it.
    ImageDrawable drawable = new ImageDrawable();//设置默认图片
    Target target = new Target() {

      @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
        // The wrapper's bounds are set as well as the inner drawable's, because the text span
        // measures the returned wrapper.
        placeHolderDrawable.setBounds(0, 0, placeHolderDrawable.getIntrinsicWidth(),
            placeHolderDrawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, placeHolderDrawable.getIntrinsicWidth(),
            placeHolderDrawable.getIntrinsicHeight());
        drawable.setDrawable(placeHolderDrawable);
        textView.invalidate();
      }

      @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(),
            errorDrawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(),
            errorDrawable.getIntrinsicHeight());
        drawable.setDrawable(errorDrawable);
        textView.invalidate();
      }

      @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Drawable bitmapDrawable = new BitmapDrawable(bitmap);
        double width, height;
        // Both branches yield width maxWidth and height equal to bitmap height times maxWidth over
        // bitmap width. With maxWidth 500, 1000x500 gives 500x250, and 250x100 is enlarged to
        // 500x200.
        if (maxWidth < bitmap.getWidth()) {
          double scale = 1.0 * bitmap.getWidth() / (maxWidth);
          height = 1.0 * bitmap.getHeight() / scale;
          width = maxWidth;
        } else {
          double scale = maxWidth * 1.0 / bitmap.getWidth();
          height = 1.0 * bitmap.getHeight() * scale;
          width = maxWidth;
        }
        bitmapDrawable.setBounds(0, 0, (int) width, ((int) height));
        drawable.setDrawable(bitmapDrawable);
        drawable.setBounds(0, 0, (int) width, ((int) height));
        textView.invalidate();
        // Setting the same text again makes the TextView re-measure with the new bounds. The
        // existing spans keep the same wrapper, so no new load starts.
        textView.setText(textView.getText());
      }
    };
    //保存target，防止被回收
    targets.add(target);

    // One shared Picasso instance serves every image request.
    getPicasso(context)
        .load(source)
        .placeholder(R.mipmap.img_user_background)
        .error(R.mipmap.img_user_background)
        .into(target);
    return drawable;
  }

  /**
   * Wrapper drawable handed to the text. It draws whatever inner drawable a callback installed and
   * draws nothing before that.
   */
  public class ImageDrawable extends BitmapDrawable {
    public Drawable drawable;

    public void setDrawable(Drawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
      if (drawable != null) {
        drawable.draw(canvas);
      }
    }
  }
}
