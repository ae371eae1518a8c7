// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg), an FFmpeg engine that no registry serves and
// that is not rebuilt: this build carries no FFmpeg, so every command fails with a return code of 1 and says
// so in the last command output.
package com.arthenica.mobileffmpeg;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;

    /** Runs an FFmpeg command and returns its exit code. */
    public static int execute(String[] arguments) {
        Config.lastReturnCode = 1;
        Config.lastCommandOutput = "FFmpeg is not part of this build: " + String.join(" ", arguments);
        return Config.lastReturnCode;
    }

    public static void cancel() {
    }
}
