package app.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchGpuTest {
    @Test public void run() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(20, 120, 160));
        try {
            GPUImage g = new GPUImage(RuntimeEnvironment.getApplication());
            GPUImageFilterGroup grp = new GPUImageFilterGroup();
            grp.addFilter(new GPUImageContrastFilter(1.5f));
            g.setFilter(grp);
            Bitmap r = g.getBitmapWithFilterApplied(b);
            System.out.println("RESULT " + r + " " + (r == null ? "" : Integer.toHexString(r.getPixel(1, 1))));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
