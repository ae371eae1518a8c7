/*
 * Receives playback events: a title, error text, start, integer progress and end.
 */
package app.trim;

public interface PlayCallback {

    void onTitle(String title);

    void onError(String msg);

    void onStart();

    void onProgress(int percent);

    void onEnd();
}
