/*
 * Receives trimming events: a title (the trimmed file's path), error text, start, integer
 * progress and end.
 */
package app.trim;

public interface PlayCallback {

    void onTitle(String title);

    void onError(String msg);

    void onTrimStart();

    void onProgress(int percent);

    void onEnd();
}
