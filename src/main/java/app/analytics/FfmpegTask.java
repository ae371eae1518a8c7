/*
 * Runs one FFmpeg command on a background thread through mobile-ffmpeg and relays its life cycle
 * to an optional FfmpegListener. onPreExecute announces the start and registers this task for
 * FFmpeg statistics. apply turns each statistics sample into published progress, which
 * onProgressUpdate forwards on the UI thread. onPostExecute maps the return code to success or
 * failure. onCancel stops both the task and the running FFmpeg command. The listener must be set
 * before execute, or onStarted is not seen.
 */
package app.analytics;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

public class FfmpegTask extends AsyncTask<String[], Integer, Integer> implements StatisticsCallback {
    public interface FfmpegListener {
        void onFailure(String msg);
        void onSuccess(String outputPath);
        void onProgress(Integer progress);
        void onStarted();
        void onCancelled();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStarted();
        }

        // Statistics are reset before this task registers, so each run starts its progress from
        // fresh counters.
        Config.resetStatistics();
        Config.enableStatisticsCallback(this);

    }

    public FfmpegListener listener;

    @Override
    public Integer doInBackground(String[]... params) {
        if (isCancelled()) {
            // A task cancelled before it starts skips FFmpeg and reports 255 as its return code.
            return 255;
        }
        return FFmpeg.execute(params[0]);
    }

    public void onCancel() {
        cancel(true);
        FFmpeg.cancel();
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (!isCancelled()) {
            if (listener != null) {
                listener.onProgress(values[0]);
            }
        }
    }

    @Override
    public void onPostExecute(Integer returnCode) {
        super.onPostExecute(returnCode);
        if (this.listener == null)
            return;
        // Both outcomes pass FFmpeg's last command output, not a file path. Any non-zero code,
        // including 255, counts as failure.
        if (returnCode == 0) {
            this.listener.onSuccess(Config.getLastCommandOutput());
        } else {
            this.listener.onFailure(Config.getLastCommandOutput());
        }

    }

    public FfmpegTask setListener(FfmpegListener listener) {
        this.listener = listener;
        return this;
    }

    /** Publishes the processed size in KB as progress. **/
    @Override
    public void apply(final Statistics progress) {
            if (null != progress) {
                // Example: 2,560,000 bytes written publishes 2500.
                publishProgress((int) (progress.getSize() / 1024)); // convert bytes to kb
            }
        }
}
