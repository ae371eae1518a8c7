/*
 * Re-encodes a video with an FFmpeg command line and relays progress to a caller's listener.
 * compressVideo3 picks one of two libx264 command strings, adding a scale filter when either
 * dimension exceeds 720, then splits it into arguments and hands them to an FfmpegTask. That
 * task's listener logs each event under TAG and forwards failure, progress, success and start to
 * the caller's listener.
 */
package app.ffmpeg;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import ffmpeg.FfmpegTask;
import ffmpeg.FfmpegListener;

public class VideoCompressor {

    public static final String TAG = "a";


    public static String getTag() {
        return TAG;
    }

    public static void compressVideo3(Context context, String inputPath, String outputPath, int w, int h, FfmpegListener listener) {
        String cmd = null;
        boolean isCovertSolution;
        // Example: 1080x1920 takes the scaling command with scale=1080:1920, the same values
        // tested here; 640x480 gets the command without -vf.
        if (w > 720 || h > 720) {//若原始视频分辨率大于720*720
            isCovertSolution = true;
        } else {
            isCovertSolution = false;
        }
        // -y overwrites outputPath, -acodec copy passes audio through unencoded, and -crf 28 with
        // the ultrafast preset favors speed over quality.
        String cmd1 = "-threads 2 -y -i " + inputPath
                + " -strict -2 -vcodec libx264 -preset ultrafast"
                + " -crf 28 -acodec copy -ac 2"
                + " " + outputPath + " -hide_banner";
        String cmd2 = "-threads 2 -y -i " + inputPath
                + " -strict -2 -vcodec libx264 -preset ultrafast"
                + " -crf 28 -acodec copy -ac 2"
                + " -vf scale=" + w + ":" + h + " " + outputPath + " -hide_banner";
        if (isCovertSolution) {//压缩命令
            cmd = cmd2;
        } else {
            cmd = cmd1;
        }
        // Arguments come from splitting on single spaces, so inputPath and outputPath must not
        // contain spaces to stay one argument each.
        final String[] command = cmd.split(" ");
        Log.i(TAG, "compressVideo(String inPath) compress() 是否转换分辨率：isCovertSolution=" + isCovertSolution + " 压缩的命令是：cmd=" + cmd);

        FfmpegTask ffmpegTask = new FfmpegTask();
        ffmpegTask.setListener(new FfmpegListener() {
            @Override
            public void onFailure(@Nullable String msg) {
                Log.i(getTag(), "compressVideo(String inPath) onFailure() 压缩失败！ msg=" + msg);
                listener.onFailure(msg);
            }

            @Override
            public void onProgress(@Nullable Integer rate) {
                Log.i(getTag(), "progress-->" + rate);
                listener.onProgress(rate);
            }

            @Override
            public void onSuccess(@Nullable String filepath) {
                Log.i(getTag(), "compressVideo(String inPath) onSuccess() 压缩成功！");
                listener.onSuccess(filepath);
            }


            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onFinish() {

            }
        });
        ffmpegTask.execute(new String[][]{command});
    }


}
