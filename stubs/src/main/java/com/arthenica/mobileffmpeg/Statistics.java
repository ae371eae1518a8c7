// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), an FFmpeg engine that no registry serves and that is
// not rebuilt: the progress figures of a run.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final long size;

    public Statistics(long size) {
        this.size = size;
    }

    /** Bytes of output written so far. */
    public long getSize() {
        return size;
    }
}
