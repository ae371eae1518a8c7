package filter;

import android.content.res.Resources;

/**
 * The last stage: draws a texture to the screen (the bound default framebuffer).
 */
public class ScreenFilter extends GpuFilter {

    public ScreenFilter(Resources res) {
        super(res);
    }
}
