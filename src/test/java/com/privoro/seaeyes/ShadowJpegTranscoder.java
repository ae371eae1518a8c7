package com.privoro.seaeyes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.facebook.imagepipeline.nativecode.NativeJpegTranscoder;
import com.facebook.imagepipeline.nativecode.NativeJpegTranscoderSoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fresco's JPEG transcoder (on a phone libjpeg-turbo in its native-imagetranscoder library, which the host lacks; Fresco
 * makes one for every JPEG that a picture slot fetches): loading the library loads nothing ({@link SoLoader}), and a
 * transcode (the resize to scaleNumerator/8 and the rotation or EXIF orientation that the slot asks for) runs on
 * Android's BitmapFactory, Matrix and JPEG encoder. Both registered for every test and run in robolectric.properties.
 */
@Implements(NativeJpegTranscoder.class)
public class ShadowJpegTranscoder {

    @Implementation
    protected static void nativeTranscodeJpeg(InputStream in, OutputStream out, int rotationAngle, int scaleNumerator, int quality)
            throws IOException {
        transcode(in, out, rotationAngle, false, scaleNumerator, quality);
    }

    /** EXIF orientations 1-8: none, mirrored, 180, mirrored 180, mirrored 90, 90, mirrored 270, 270. */
    @Implementation
    protected static void nativeTranscodeJpegWithExifOrientation(InputStream in, OutputStream out, int exifOrientation,
            int scaleNumerator, int quality) throws IOException {
        int o = Math.max(1, Math.min(8, exifOrientation));
        transcode(in, out, new int[] {0, 0, 180, 180, 90, 90, 270, 270}[o - 1], o == 2 || o == 4 || o == 5 || o == 7, scaleNumerator, quality);
    }

    private static void transcode(InputStream in, OutputStream out, int angle, boolean mirror, int scaleNumerator, int quality)
            throws IOException {
        Bitmap source = BitmapFactory.decodeStream(in);
        if (source == null) throw new IOException("not a picture");
        Matrix matrix = new Matrix();
        matrix.setScale(scaleNumerator / 8f, scaleNumerator / 8f);
        matrix.postRotate(angle);
        if (mirror) matrix.postScale(-1, 1);
        Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true).compress(Bitmap.CompressFormat.JPEG, quality, out);
    }

    /** The transcoder's library loader. */
    @Implements(NativeJpegTranscoderSoLoader.class)
    public static class SoLoader {

        @Implementation
        protected static void ensure() {
        }
    }
}
