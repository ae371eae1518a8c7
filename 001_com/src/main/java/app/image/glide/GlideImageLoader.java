package app.image.glide;

import android.content.Context;
import android.widget.ImageView;

import app.image.ImageLoader;
import m.g.a.m.k.h_2;
import m.g.a.q.g_2;

public class GlideImageLoader implements ImageLoader
{
    public static final int THUMB_WIDTH = 480;
    public static final int THUMB_HEIGHT = 800;
    public static final float THUMBNAIL_RATIO = 0.1f;

    /**
     * options is one shared instance. Every call that takes defaultImgId writes that id into it
     * before loading, so it holds the most recent id.
     */
    public g_2 options = new g_2().h().a(THUMB_WIDTH, THUMB_HEIGHT).a(h_2.e);
    /**
     * Starts with the same settings as options, but no call writes into it. Only loadImage uses
     * it.
     */
    public g_2 thumbnailOptions = new g_2().h().a(THUMB_WIDTH, THUMB_HEIGHT).a(h_2.e);

    public static final int UNUSED_SIZE = 200;

    @Override
    public void init(Context context)
    {
        m.g.a.b.a(context).b();
    }

    private void loadWithOptions(Context context, ImageView imageView, String url, g_2 options)
    {
        m.g.a.b.e(context).a(url).
                a(options).
                b(THUMBNAIL_RATIO).
                a(imageView);
    }

    @Override
    public void loadImageWithOptions(Context context, ImageView imageView, String url, int defaultImgId)
    {
        ((g_2) options.e(defaultImgId)).b(defaultImgId);
        loadWithOptions(context, imageView, url, options);
    }

    /**
     * Hands the bitmap to CircleImageTarget, which sets the circular drawable on the view itself.
     */
    @Override
    public void loadCircleImage(Context context, ImageView imageView, String url, int defaultImgId)
    {
        ((g_2) options.e(defaultImgId)).b(defaultImgId);
        m.g.a.b.e(context).a().a(url).
                b(THUMBNAIL_RATIO).
                a(options).
                b(new CircleImageTarget(context, imageView));
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url)
    {
        loadWithOptions(context, imageView, url, thumbnailOptions);
    }

    @Override
    public void loadResource(Context context, ImageView imageView, int resourceId)
    {
        m.g.a.b.e(context)
                .d()
                .b(THUMBNAIL_RATIO)
                .a(Integer.valueOf(resourceId))
                .a(imageView);
    }

    /**
     * Same flow as loadCircleImage, but RoundedImageTarget applies cornerRadius as given.
     */
    @Override
    public void loadRoundedImage(Context context, ImageView imageView, String url, int defaultImgId, float cornerRadius)
    {
        ((g_2) options.e(defaultImgId)).b(defaultImgId);
        m.g.a.b.e(context).a().a(url).
                b(THUMBNAIL_RATIO).
                a(options).
                b(new RoundedImageTarget(context, imageView, cornerRadius));
    }

    /**
     * Uses the shared options, including whatever default id the last call wrote.
     */
    @Override
    public void loadRoundedResource(Context context, ImageView imageView, int resourceId, float cornerRadius)
    {
        m.g.a.b.e(context).a().a(Integer.valueOf(resourceId)).
                b(THUMBNAIL_RATIO).
                a(options).
                b(new RoundedImageTarget(context, imageView, cornerRadius));
    }

    @Override
    public void loadImageSized(Context context, ImageView imageView, String url, int defaultImgId)
    {
        ((g_2) options.e(defaultImgId)).b(defaultImgId);
        ((m.g.a.g_2) m.g.a.b.e(context).a(url).
                a(options).
                a(3000, 3000)).
                b(THUMBNAIL_RATIO).
                a(imageView);
    }
}
