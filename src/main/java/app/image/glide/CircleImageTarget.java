/*
 * Glide target that shows a loaded bitmap cropped to a circle. Glide calls setResource with each
 * bitmap it delivers, the thumbnail included, and the bitmap is wrapped in a RoundedBitmapDrawable
 * marked circular instead of being set directly.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class CircleImageTarget extends BitmapImageViewTarget
{
    public Context context;
    public ImageView imageView;

    public CircleImageTarget(Context context, ImageView imageView)
    {
        super(imageView);
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource)
    {
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
