package callback;

/**
 * Receives the thumbnails of a video one by one, with their index in the strip.
 */
public interface ThumbnailCallback<T, P> {

    void onThumbnail(T bitmap, P index);
}
