/*
 * Builds an FFmpeg x264 re-encode command for a video file and runs it on an FfmpegTask, which
 * passes its failure, success, progress and cancel events on to the caller's listener. Audio is
 * copied rather than re-encoded, and a scale filter is added only when either input dimension
 * exceeds 720. The method returns once the task is started, and results arrive later through the
 * callback.
 */
package media.compress;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.privoro.seaeyes.utils.FfmpegTask;

/**
 * 处理视频
 */
public class VideoCompressor {

    public static final String TAG = "a";

    public static String getTag() {
        return TAG;
    }

    /**
     * 将视频分辨率宽 or高 超出720，进行压缩分辨率，否则分辨率保持原来不变。
     *
     * @param context  上下文
     * @param inPath   压缩前的路径
     * @param outPath  指定压缩后的路径
     * @param inWidth  输入视频的宽度
     * @param inHeight 输入视频的高度
     */
    public static void compressVideo(Context context,
                                     String inPath,
                                     String outPath,
                                     int inWidth,
                                     int inHeight,
                                     FfmpegTask.FfmpegTaskListener callback) {

        // The test is strictly greater, so a 1280x720 input gives true and a 720x720 input gives
        // false.
        boolean isCovertSolution = (inWidth > 720) || (inHeight > 720);

        // The joined command strings are used only for the log line below; the argument array
        // built next is what actually runs.
        String cmd = "-threads 2 -y -i " + inPath + " -strict -2 -vcodec libx264 -preset ultrafast -crf 28 -acodec copy -ac 2 " + outPath + " -hide_banner";
        String covertCmd = "-threads 2 -y -i " + inPath + " -strict -2 -vcodec libx264 -preset ultrafast -crf 28 -acodec copy -ac 2 -vf scale=" + inWidth + ":" + inHeight + " " + outPath + " -hide_banner";
        cmd = isCovertSolution ? covertCmd : cmd;

        // The scaling branch inserts -vf scale=inWidth:inHeight just before the output path; -y
        // lets FFmpeg overwrite an existing output file.
        String[] cmds = isCovertSolution
                ? new String[]{"-threads", "2", "-y", "-i", inPath, "-strict", "-2", "-vcodec", "libx264", "-preset", "ultrafast", "-crf", "28", "-acodec", "copy", "-ac", "2", "-vf", "scale=" + inWidth + ":" + inHeight, outPath, "-hide_banner"}
                : new String[]{"-threads", "2", "-y", "-i", inPath, "-strict", "-2", "-vcodec", "libx264", "-preset", "ultrafast", "-crf", "28", "-acodec", "copy", "-ac", "2", outPath, "-hide_banner"};
        Log.i(TAG, "compressVideo(String inPath) compress() 是否转换分辨率：isCovertSolution=" + isCovertSolution + " 压缩的命令是：cmd=" + cmd);

        FfmpegTask mFFmpegTask = new FfmpegTask();
        // Each event is logged and then handed to the callback unchanged; onStarted is not passed
        // on.
        mFFmpegTask.setListener(new FfmpegTask.FfmpegTaskListener() {
            @Override
            public void onFailed(@Nullable String msg) {
                Log.i(getTag(), "compressVideo(String inPath) onFailure() 压缩失败！ msg=" + msg);
                callback.onFailed(msg);
            }

            @Override
            public void onSuccess(@Nullable String msg) {
                Log.i(getTag(), "compressVideo(String inPath) onSuccess() 压缩成功！");
                callback.onSuccess(msg);
            }

            @Override
            public void onProgress(@Nullable Integer progress) {
                Log.i(getTag(), "progress-->" + progress);
                callback.onProgress(progress);
            }

            @Override
            public void onCancelled() {
                callback.onCancelled();
            }

            @Override
            public void onStarted() {

            }
        });

        // The single argument array is passed as the only command inside a two-dimensional array.
        mFFmpegTask.execute(new String[][]{cmds});
    }


}
