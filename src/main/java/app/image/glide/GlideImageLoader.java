/*
 * Implements ImageLoader on Glide. Two option sets, identical when created, centre-crop to at most
 * 480 by 800 pixels and cache both source and transformed data on disk. Each request except
 * loadResource also asks for a thumbnail at a tenth of the target size, shown until the full image
 * arrives. Circle and rounded loads decode to a bitmap and hand it to a custom target that rounds
 * it, while the rest load straight into the ImageView.
 */
package app.image.glide;

import android.content.Context;
import android.widget.ImageView;

import app.image.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader implements ImageLoader
{
    public static final int THUMB_WIDTH = 480;
    public static final int THUMB_HEIGHT = 800;
    /**
     * Thumbnail size as a fraction of the full request, so 480 by 800 yields about 48 by 80.
     */
    public static final float THUMBNAIL_RATIO = 0.1f;

    public RequestOptions options = new RequestOptions().centerCrop().override(THUMB_WIDTH, THUMB_HEIGHT).diskCacheStrategy(DiskCacheStrategy.ALL);
    public RequestOptions thumbnailOptions = new RequestOptions().centerCrop().override(THUMB_WIDTH, THUMB_HEIGHT).diskCacheStrategy(DiskCacheStrategy.ALL);

    public static final int UNUSED_SIZE = 200;

    @Override
    public void init(Context context)
    {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(context).clearMemory();
    }

    private void loadWithOptions(Context context, ImageView imageView, String url, RequestOptions options)
    {
        Glide.with(context).load(url).
                apply(options).
                thumbnail(THUMBNAIL_RATIO).
                into(imageView);
    }

    @Override
    public void loadImageWithOptions(Context context, ImageView imageView, String url, int defaultImgId)
    {
        // defaultImgId is shown as the placeholder while loading and as the image on failure.
        options.placeholder(defaultImgId).error(defaultImgId);
        loadWithOptions(context, imageView, url, options);
    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, String url, int defaultImgId)
    {
        options.placeholder(defaultImgId).error(defaultImgId);
        Glide.with(context).asBitmap().load(url).
                thumbnail(THUMBNAIL_RATIO).
                apply(options).
                into(new CircleImageTarget(context, imageView));
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url)
    {
        // Uses thumbnailOptions, so no placeholder or error image is set here.
        loadWithOptions(context, imageView, url, thumbnailOptions);
    }

    @Override
    public void loadResource(Context context, ImageView imageView, int resourceId)
    {
        // No option set is applied here, so there is no crop, size cap or thumbnail request.
        Glide.with(context)
                .asDrawable()
                .thumbnail(THUMBNAIL_RATIO)
                .load(Integer.valueOf(resourceId))
                .into(imageView);
    }

    @Override
    public void loadRoundedImage(Context context, ImageView imageView, String url, int defaultImgId, float cornerRadius)
    {
        options.placeholder(defaultImgId).error(defaultImgId);
        Glide.with(context).asBitmap().load(url).
                thumbnail(THUMBNAIL_RATIO).
                apply(options).
                into(new RoundedImageTarget(context, imageView, cornerRadius));
    }

    @Override
    public void loadRoundedResource(Context context, ImageView imageView, int resourceId, float cornerRadius)
    {
        // The boxed Integer makes Glide load resourceId as a resource id.
        Glide.with(context).asBitmap().load(Integer.valueOf(resourceId)).
                thumbnail(THUMBNAIL_RATIO).
                apply(options).
                into(new RoundedImageTarget(context, imageView, cornerRadius));
    }

    @Override
    public void loadImageSized(Context context, ImageView imageView, String url, int defaultImgId)
    {
        options.placeholder(defaultImgId).error(defaultImgId);
        // The later override call replaces the 480 by 800 cap with 3000 by 3000 for this request.
        Glide.with(context).load(url).
                apply(options).
                override(3000, 3000).
                thumbnail(THUMBNAIL_RATIO).
                into(imageView);
    }
}
