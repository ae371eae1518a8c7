/*
 * Static entry point for image loading that forwards each call to one shared ImageLoader, which is
 * Glide-backed unless setLoader swaps it. Each method takes the context from the ImageView. The
 * circle, options and sized loads first cast that context to an Activity and return without
 * loading when the activity is finishing or destroyed. The other loads skip that check.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import app.image.glide.GlideImageLoader;

/**
 * 图片加载
 */
public class ImageLoaderHelper
{
    /**
     * Shared by all callers, so setLoader replaces it for every later call.
     */
    public static ImageLoader loader = new GlideImageLoader();

    public static void setLoader(ImageLoader imageLoader)
    {
        loader = imageLoader;
    }

    /**
     * With the Glide loader, this clears Glide's memory cache.
     */
    public static void init(Context context)
    {
        loader.init(context);
    }

    public static void loadImage(ImageView imageView, String url)
    {
        loader.loadImage(imageView.getContext(), imageView, url);
    }

    public static void loadResource(ImageView imageView, int resourceId)
    {
        loader.loadResource(imageView.getContext(), imageView, resourceId);
    }

    /**
     * Null and finishing count as destroyed. isDestroyed exists only from API 17, so older devices
     * rely on isFinishing alone.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();

    }

    public static void loadCircleImage(ImageView imageView, String url, int defaultImgId)
    {
        // The cast requires the view's context to be an Activity.
        Activity activity = (Activity)imageView.getContext();
        if(activity == null || isActivityDestroyed(activity))
        {
            return;
        }
        loader.loadCircleImage(imageView.getContext(), imageView, url, defaultImgId);
    }

    public static void loadRoundedImage(ImageView imageView, String url, int defaultImgId, float cornerRadius)
    {
        loader.loadRoundedImage(imageView.getContext(), imageView, url, defaultImgId, cornerRadius);
    }

    public static void loadRoundedResource(ImageView imageView, int resourceId, float cornerRadius)
    {
        loader.loadRoundedResource(imageView.getContext(), imageView, resourceId, cornerRadius);
    }

    public static void loadImageWithOptions(ImageView imageView, String url, int defaultImgId)
    {
        Activity activity = (Activity)imageView.getContext();
        if(activity == null || isActivityDestroyed(activity))
        {
            return;
        }

        loader.loadImageWithOptions(imageView.getContext(), imageView, url, defaultImgId);
    }

    public static void loadImageSized(ImageView imageView, String url, int defaultImgId)
    {
        Activity activity = (Activity)imageView.getContext();
        if(activity == null || isActivityDestroyed(activity))
        {
            return;
        }

        loader.loadImageSized(imageView.getContext(), imageView, url, defaultImgId);
    }
}
