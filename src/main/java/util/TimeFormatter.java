package util;

import java.util.Locale;

/**
 * Playing times as the video screens show them.
 */
public class TimeFormatter {

    /** Milliseconds as "mm:ss" (minutes below an hour): 125,400 gives "02:05". */
    public static String formatTime(long milliseconds) {
        long seconds = milliseconds / 1000;
        return String.format(Locale.US, "%02d:%02d", (seconds / 60) % 60, seconds % 60);
    }
}
