// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.Config), an FFmpeg engine that no registry serves and
// that is not rebuilt: holds the statistics callback and the result of the last command.
package com.arthenica.mobileffmpeg;

public class Config {
    static int lastReturnCode;
    static String lastCommandOutput = "";
    static StatisticsCallback statisticsCallback;
    static Statistics lastStatistics;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    public static void resetStatistics() {
        lastStatistics = null;
    }

    public static String getLastCommandOutput() {
        return lastCommandOutput;
    }
}
