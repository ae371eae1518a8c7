/*
 * Supplies images for Html.fromHtml by returning a DelegateDrawable at once and filling it later
 * from a Picasso load. Each getDrawable call creates a target that swaps the placeholder, error or
 * loaded drawable into the delegate, sizes it and redraws the TextView. The targets are kept in a
 * list stored as the TextView's tag, which keeps them reachable while their loads are pending.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageTarget;

public class HtmlImageGetter implements Html.ImageGetter {

    public Context context;
    public int maxWidth;
    public TextView textView;
    public List<ImageTarget> drawables = new ArrayList<>();
    // 重写的方法获取图片信息，主要是获得并铺满图片
    @Override
    public Drawable getDrawable(String htmlSource) {
        // 设置占位图
        final DelegateDrawable delegateDrawable = new DelegateDrawable();

        // The request is asynchronous, so the returned delegate stays empty until a target
        // callback sets its drawable and bounds.
        sendRequest(htmlSource, delegateDrawable);

        return delegateDrawable;

    }

    public HtmlImageGetter(TextView textView, Context context, int maxWidth) {
        this.textView = textView;
        this.context = context;
        this.maxWidth = maxWidth;
        // 把 Target 列表挂到 TextView 上，保持对它们的引用
        textView.setTag(drawables);
    }

    private void sendRequest(String htmlSource, final DelegateDrawable delegateDrawable) {

        ImageTarget target = new ImageTarget() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Drawable drawable = new BitmapDrawable(bitmap);

                int width, height;
                // Both branches scale to exactly maxWidth and keep the aspect ratio. A 1000x500
                // bitmap with maxWidth 500 becomes 500x250, and a 200x100 bitmap becomes 400x200.
                if (maxWidth < bitmap.getWidth()) {
                    double scale = bitmap.getWidth() * 1.0 / maxWidth;
                    width = maxWidth;
                    height = (int) (bitmap.getHeight() * 1.0 / scale);
                } else {
                    double scale = maxWidth * 1.0 / bitmap.getWidth();
                    width = maxWidth;
                    height = (int) (bitmap.getHeight() * 1.0 * scale);
                }

                drawable.setBounds(0, 0, width, height);

                delegateDrawable.setDrawable(drawable);

                // The delegate needs the same bounds as its content, because the text layout sizes
                // the image span from the delegate.
                delegateDrawable.setBounds(0, 0, width, height);
                textView.invalidate();
                // Setting the same text again makes the TextView lay out the new image height.
                textView.setText(textView.getText());    // 解决图文重叠
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
                delegateDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
                delegateDrawable.setDrawable(errorDrawable);
                textView.invalidate();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                placeHolderDrawable.setBounds(0, 0, placeHolderDrawable.getIntrinsicWidth(), placeHolderDrawable.getIntrinsicHeight());
                delegateDrawable.setBounds(0, 0, placeHolderDrawable.getIntrinsicWidth(), placeHolderDrawable.getIntrinsicHeight());
                delegateDrawable.setDrawable(placeHolderDrawable);
                textView.invalidate();
            }
        };

        // Added before loading so the target stays referenced until one of its callbacks fires.
        drawables.add(target);


        new Picasso.b(context)
                .b(true)
                .a()
                .b(htmlSource)
                .c(R.mipmap.load_default_image)
                .b(R.mipmap.load_default_image)
                .a(target);

    }


    /**
     * Draws nothing until a drawable is set; after that it forwards each draw call to that
     * drawable.
     */
    public class DelegateDrawable extends BitmapDrawable {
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
