package buffer;

import android.view.MotionEvent;

import com.privoro.seaeyes.color_rendition.fixvideos.gpufilter.helper.MagicFilterType;

import filter.TextureFilter;

/**
 * Keeps a copy of the frame at one point of the video renderer in its own texture, and turns a
 * horizontal swipe over the preview into a filter change for its listener.
 */
public class RenderBuffer {

    public interface TouchListener {
        void onFilterChange(MagicFilterType filterType);
    }

    /** Horizontal travel, in pixels, that counts as a swipe. */
    private static final float SWIPE_DISTANCE = 100f;
    private final TextureFilter copy = new TextureFilter(null);
    private TouchListener touchListener;
    private float downX;

    public void create() {
        copy.create();
    }

    public void setSize(int width, int height) {
        copy.setSize(width, height);
    }

    public void render(int textureId) {
        copy.setTextureId(textureId);
        copy.draw();
    }

    public int getTextureId() {
        return copy.getOutputTexture();
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && touchListener != null
                && Math.abs(event.getX() - downX) > SWIPE_DISTANCE) {
            touchListener.onFilterChange(MagicFilterType.NONE);
        }
    }
}
