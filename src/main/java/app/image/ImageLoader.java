/*
 * Declares the image loading operations that ImageLoaderHelper forwards to, so the backing library
 * can be swapped, with GlideImageLoader as the implementation shown. In the Glide implementation,
 * defaultImgId is the placeholder and error image, and corner radii are passed through without dp
 * conversion.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader
{

    void init(Context context);

    void loadImage(Context context, ImageView imageView, String url);

    void loadCircleImage(Context context, ImageView imageView, String url, int defaultImgId);

    void loadRoundedImage(Context context, ImageView imageView, String url, int defaultImgId, float cornerRadius);

    void loadResource(Context context, ImageView imageView, int resourceId);

    void loadRoundedResource(Context context, ImageView imageView, int resourceId, float cornerRadius);

    void loadImageWithOptions(Context context, ImageView imageView, String url, int defaultImgId);

    void loadImageSized(Context context, ImageView imageView, String url, int defaultImgId);
}
