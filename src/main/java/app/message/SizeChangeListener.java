/*
 * Callback that receives a new width and height as integers.
 */
package app.message;

public interface SizeChangeListener {
    void onSizeChanged(int w, int h);
}
