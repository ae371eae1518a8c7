package filter;

import android.content.res.Resources;

/**
 * The renderer's first offscreen stage: copies the de-rotated frame into its own texture.
 */
public class OesFilter extends GpuFilter {

    public OesFilter(Resources res) {
        super(res, VERTEX_SHADER, FRAGMENT_SHADER, true);
    }
}
