package app.dialog;

/**
 * Told by a community list when its pull-down header is dragged more than 50 px after it was
 * hidden, so that the host can show its own header again.
 */
public interface RefreshListener {

    void onHeaderPulled();
}
