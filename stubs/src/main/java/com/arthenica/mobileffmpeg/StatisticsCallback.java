// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), an FFmpeg engine that is not rebuilt.
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
