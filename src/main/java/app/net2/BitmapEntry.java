/*
 * Pairs an image url with the Bitmap loaded for it; the bitmap stays null until setBitmap is
 * called, and the url can be replaced.
 */
package app.net2;

import android.graphics.Bitmap;

public class BitmapEntry {

    public BitmapEntry(String imgurl) {
        this.url = imgurl;
    }

    public String url;

    public Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
