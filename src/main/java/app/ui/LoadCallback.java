/*
 * Same load stages, but displayImage takes the type parameter's view instead of an ImageView.
 */
package app.ui;

import android.view.View;

public interface LoadCallback<T extends View>  {

        void onStart(int flag);

        void onError(int flag);

        void displayImage(T t, String url, int flag);

        void onFinish(int flag);
    }
