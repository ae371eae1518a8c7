package filter;

import android.content.res.Resources;

/**
 * Copies a texture into its own output texture, so the next stage can reuse the shared
 * framebuffer.
 */
public class TextureFilter extends GpuFilter {

    public TextureFilter(Resources res) {
        super(res, VERTEX_SHADER, FRAGMENT_SHADER, true);
    }
}
