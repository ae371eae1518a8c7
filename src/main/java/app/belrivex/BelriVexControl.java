/*
 * Connects one video player to CacheTaskManager for a single url. requestVideoInfo must run first:
 * it stores the url, registers the listener and starts the request, and pauseTask, resumeTask,
 * stopTask and seekTo then act on that url. Cache progress flows from the listener through
 * updateProgress to reportProgress, which sends it to whichever player the constructor set.
 * sourceType picks that player and also chooses which player supplies the duration used to turn a
 * seek position into a ratio.
 */
package app.belrivex;

import android.util.Log;

import androidx.annotation.NonNull;

import app.cache.CacheTaskManager;
import app.common.CacheLog;
import app.common.CacheUtils;
import app.dialog.StandardVideoPlayer;
import app.dialog.WaterFlowVideoPlayer;
import app.listener.CacheListener;

import com.jeffmony.videocache.model.VideoCacheInfo;

import java.util.HashMap;
import java.util.Map;

public class BelriVexControl {

    public static final String TAG = "LocalProxyVideoControl";

    public StandardVideoPlayer urlSource;

    public WaterFlowVideoPlayer fileSource;

    /**
     * Only 0 or 1 is ever set, each by its own constructor, so the other player field stays null.
     */
    public int sourceType; //侦听对象类型：0:urlSource,1:fileSource

    public String videoUrl;


    public BelriVexControl(@NonNull StandardVideoPlayer videoPlayer){
        urlSource = videoPlayer;
        sourceType = 0;
    }

    public BelriVexControl(@NonNull WaterFlowVideoPlayer waterFlowVideoPlayer){
        fileSource = waterFlowVideoPlayer;
        sourceType = 1;
    }


    /**
     * Only progress and finish callbacks are forwarded; start, availability and error are ignored.
     */
    public CacheListener cacheListener = new CacheListener() {
        @Override
        public void onCacheStart(VideoCacheInfo cacheInfo) {
        }

        @Override
        public void onCacheProgress(VideoCacheInfo cacheInfo) {
            Log.i(TAG, "test0924 onCacheProgress(VideoCacheInfo cacheInfo) 视频地址：url=" + cacheInfo.getVideoUrl()
                + "\n缓存目录名称：md5=" + cacheInfo.getMd5() + " 缓存百分比："
                + cacheInfo.getPercent() + " 缓存大小：" + cacheInfo.getCachedSize());

            updateProgress(cacheInfo.getPercent(),cacheInfo.getCachedSize());
        }

        @Override
        public void onCacheFinished(VideoCacheInfo cacheInfo) {
            Log.i(TAG, "test0924 onCacheFinished(VideoCacheInfo cacheInfo) 视频地址：url=" + cacheInfo.getVideoUrl()
                + "\n缓存目录名称：md5=" + cacheInfo.getMd5() + " 缓存百分比："
                + cacheInfo.getPercent() + " 缓存大小：" + cacheInfo.getCachedSize());
            // Always reports 100 on finish, whatever percent the cache info carries.
            updateProgress(100,cacheInfo.getCachedSize());
        }

        @Override
        public void onCacheAvailable(VideoCacheInfo cacheInfo, int percentsAvailable) {
        }

        @Override
        public void onCacheError(VideoCacheInfo cacheInfo) {
        }
    };

    private void updateProgress(float percent,long size){
        reportProgress(percent,size);
    }

    /**
     * Returns 0 when the selected player is null; the value 2 always yields 0, and unknown values
     * fall back to the url player.
     */
    public final long getDuration(){
        long duration = 0;
        switch (sourceType){
            case 0:{
                duration = urlSource == null? 0 : urlSource.getDuration();
                break;
            }
            case 1:{
                duration = fileSource == null?0 : fileSource.getDuration();
                break;
            }
            case 2:{
                break;
            }
            default:{
                duration = urlSource == null?0 : urlSource.getDuration();
            }
        }
        return duration;
    }

    public void pauseTask(){
        CacheLog.debug("LocalProxyVideoControl","test1202 pauseLocalProxyTask");
        CacheTaskManager.getInstance().pauseTask(videoUrl);
    }

    public void stopTask(){
        // Returns when no url has been requested yet; the pause and resume methods do not check
        // and pass the url through as it is.
        if (videoUrl == null || videoUrl.equals("")){
            return;
        }
        CacheTaskManager.getInstance().stopCacheTask(videoUrl);
        // The task is stopped before it is released.
        CacheTaskManager.getInstance().releaseTask(videoUrl);

    }

    public void resumeTask(){
        CacheLog.debug("LocalProxyVideoControl","test1202 resumeLocalProxyTask");
        CacheTaskManager.getInstance().resumeTask(videoUrl);
    }

    public void seekTo(long position){
        long duration = getDuration();
        // A zero duration would divide by zero, so no seek is sent. For example, position 30000
        // with duration 120000 sends a ratio of 0.25.
        if (duration>0){
            float seekRatio = (position * 1.0f)/duration;
            CacheTaskManager.getInstance().seekTask(videoUrl,seekRatio);
        }

    }

    /**
     * Event 4 carries a map with "percent" and "total_size". Unknown source types send nothing,
     * and the chosen player is used without a null check.
     */
    public final void reportProgress(float percent,long cachedSize){
        Map<String,Object> stringMap = new HashMap<>();
        stringMap.put("percent",percent);
        stringMap.put("total_size",cachedSize);
        switch (sourceType){
            case 0:{
                urlSource.notifyEvent(4,stringMap);
                break;
            }
            case 1:{
                fileSource.notifyEvent(4,stringMap);
                break;
            }
            default:{
            }
        }

    }

    public void requestVideoInfo(String videoUrl, Map<String, String> headers, Map<String, Object> options){
        CacheLog.debug("LocalProxyVideoControl","test1202 11 startRequestVideoInfo() videoUrl="+videoUrl);
        // Later control calls go by the url stored here, so a second request moves them to the new
        // url.
        this.videoUrl = videoUrl;

        // The listener is added before the request starts, so it is in place for this url's first
        // reports. The md5 of the url is marked as the one playing.
        CacheTaskManager.getInstance().addCacheListener(videoUrl, cacheListener);
        String m3u8Md5 = CacheUtils.computeMd5(videoUrl);
        CacheTaskManager.getInstance().setPlayingMd5(m3u8Md5);
        CacheTaskManager.getInstance().requestVideoInfo(videoUrl, headers, options);
    }


}
