/*
 * Callback for loading an image from a URL into an ImageView, with each stage tagged by an int
 * flag.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public interface ImageLoadCallback<T extends View>  {

        void onStart(int flag);

        void onError(int flag);

        void displayImage(ImageView t, String url, int flag);

        void onFinish(int flag);
    }
