// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg.FFmpeg), an FFmpeg engine that no registry serves and
// that is not rebuilt. It does what the app's commands need with Android's own media classes: the streams of
// "-i INPUT" are copied into the output file (the last argument that is not an option), from "-ss" seconds on
// and for "-t" seconds when given, reporting the bytes written to the statistics callback. Re-encoding options
// (codec, quality, "-vf scale") are not applied: the samples are copied as they are. Any failure returns 1.
package com.arthenica.mobileffmpeg;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    private static volatile boolean cancelled;

    /** Runs an FFmpeg command and returns its exit code. */
    public static int execute(String[] arguments) {
        cancelled = false;
        try {
            copy(arguments);
            Config.lastReturnCode = cancelled ? 255 : RETURN_CODE_SUCCESS;
            Config.lastCommandOutput = cancelled ? "cancelled" : "";
        } catch (Exception e) {
            Config.lastReturnCode = 1;
            Config.lastCommandOutput = String.valueOf(e);
        }
        return Config.lastReturnCode;
    }

    public static void cancel() {
        cancelled = true;
    }

    private static void copy(String[] arguments) throws Exception {
        List<String> args = Arrays.asList(arguments);
        String input = args.get(args.indexOf("-i") + 1);
        String output = null;
        for (int i = args.size() - 1; i >= 0 && output == null; i--) {
            if (!args.get(i).startsWith("-") && (i == 0 || !args.get(i - 1).startsWith("-"))) output = args.get(i);
        }
        long startUs = args.contains("-ss") ? (long) (Double.parseDouble(args.get(args.indexOf("-ss") + 1)) * 1e6) : 0;
        long endUs = args.contains("-t") ? startUs + (long) (Double.parseDouble(args.get(args.indexOf("-t") + 1)) * 1e6) : Long.MAX_VALUE;

        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(input);
        MediaMuxer muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int[] tracks = new int[extractor.getTrackCount()];
        for (int i = 0; i < tracks.length; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            extractor.selectTrack(i);
            tracks[i] = muxer.addTrack(format);
        }
        muxer.start();
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        long written = 0;
        while (!cancelled) {
            int size = extractor.readSampleData(buffer, 0);
            long time = extractor.getSampleTime();
            if (size < 0 || time > endUs) break;
            info.set(0, size, Math.max(0, time - startUs), extractor.getSampleFlags());
            muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
            written += size;
            if (Config.statisticsCallback != null) Config.statisticsCallback.apply(new Statistics(written));
            extractor.advance();
        }
        muxer.stop();
        muxer.release();
        extractor.release();
    }
}
