/*
 * Runs one ffmpeg command on an AsyncTask worker and relays its lifecycle to a FfmpegTaskListener:
 * onStarted, size progress, then onSuccess or onFailed by exit code, or onCancelled through
 * onCancel. Set the listener before execute, because onPreExecute already reads it.
 */
package com.privoro.seaeyes.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.arthenica.mobileffmpeg.Config;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

public class FfmpegTask extends AsyncTask<String[], Integer, Integer> implements StatisticsCallback {


    @Override
    public void apply(Statistics statistics) {
        if (statistics != null) {
            // Size is published in KiB by integer division, so 5,242,880 bytes becomes 5120;
            // onProgressUpdate then receives it on the main thread.
            publishProgress((int) (statistics.getSize() / 1024L));
            Log.i("topic_water_log", "statistics.getSize()--" + statistics.getSize());
        }
    }

    @Override
    public Integer doInBackground(String[]... strings) {
        Log.i("topic_water_log", "test112-1834 " + "isCancelled()=" + isCancelled());
        if (isCancelled()) {
            // 255 means cancellation came before the command started; otherwise only the first
            // argument array is executed.
            return 255;
        } else {
            return FFmpeg.execute(strings[0]);
        }
    }

    @Override
    public void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        Config.enableStatisticsCallback(null);
        if (listener == null) return;
        // Exit code 0 counts as success; AsyncTask skips this method after cancel, so a cancelled
        // run reports only onCancelled.
        if (integer == 0) {
            listener.onSuccess(Config.getLastCommandOutput());
        } else {
            listener.onFailed(Config.getLastCommandOutput());
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        Log.i("TAG", "test1122" + "AAAAA" + "---onProgressUpdate(Integer... values) values[0]=" + values[0]);
        if (!isCancelled()) {
            if (listener != null) {
                listener.onProgress(values[0]);
            }
        }
    }

    public FfmpegTaskListener listener;

    public FfmpegTask setListener(FfmpegTaskListener listener) {
        this.listener = listener;

        return this;
    }

    public void onCancel() {
        cancel(true);
        FFmpeg.cancel();
        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    protected void onCancelled(Integer integer) {
        super.onCancelled(integer);
        Config.enableStatisticsCallback(null);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStarted();
        }
        Config.resetStatistics();
        Config.enableStatisticsCallback(this);
    }

    public interface FfmpegTaskListener {
        void onProgress(Integer value);

        void onStarted();

        void onSuccess(String result);

        void onFailed(String result);

        void onCancelled();
    }
}
