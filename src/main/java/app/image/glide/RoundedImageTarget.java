/*
 * Glide target that shows each delivered bitmap, the thumbnail included, with rounded corners of a
 * fixed radius. setResource wraps the bitmap in a RoundedBitmapDrawable instead of setting it
 * directly, and cornerRadius is passed to setCornerRadius unchanged, with no dp conversion.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public class RoundedImageTarget extends BitmapImageViewTarget
{
    public Context context;
    public ImageView imageView;
    public float cornerRadius;

    public RoundedImageTarget(Context context, ImageView imageView, float cornerRadius)
    {
        super(imageView);
        this.context = context;
        this.imageView = imageView;
        this.cornerRadius = cornerRadius;
    }

    @Override
    protected void setResource(Bitmap resource)
    {
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        circularBitmapDrawable.setCornerRadius(cornerRadius);
        imageView.setImageDrawable(circularBitmapDrawable);
    }
}
