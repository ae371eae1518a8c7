/*
 * Connects one video URL to the shared cache proxy at BitmapUtils.getInstance() and relays cache
 * progress to the player as info events. startRequest must come first: it stores the URL that
 * pause, resume, clearCache and updateProgress use, registers cacheListener and marks the URL's
 * key as playing. updateProgress turns the playback position into a played fraction for the cache.
 */
package app.player.proxy;

import androidx.annotation.NonNull;

import com.jeffmony.videocache.model.VideoCacheInfo;

import java.util.HashMap;
import java.util.Map;

import app.cache.BitmapUtils;
import app.cache.listener.CacheListener;
import app.cache.utils.Logger;
import app.cache.utils.ProxyUtils;
import app.ui.dialog2.MessageManager;

public class ProxyVideoController {
    public static final String TAG = "LocalProxyVideoControl";
    public MessageManager player;
    public String videoUrl;

    /**
     * Only progress and finish are forwarded: code 4 with percent and cache_size, and code 5 with
     * a fixed 100f percent and total_size. Start, error and stop callbacks do nothing.
     */
    public CacheListener cacheListener = new CacheListener() {
        @Override
        public void onCacheProgress(VideoCacheInfo cacheInfo) {
            Map<String, Object> map = new HashMap<>();
            map.put("percent", cacheInfo.getPercent());
            map.put("cache_size", cacheInfo.getCachedSize());
            getPlayer().notifyInfo(4, map);
        }

        @Override
        public void onCacheStart(VideoCacheInfo cacheInfo) {

        }

        @Override
        public void onCacheError(VideoCacheInfo cacheInfo, int errorCode) {

        }

        @Override
        public void onCacheFinished(VideoCacheInfo cacheInfo) {
            Map<String, Object> map = new HashMap<>();
            map.put("percent", 100f);
            map.put("total_size", cacheInfo.getTotalSize());
            getPlayer().notifyInfo(5, map);

        }

        @Override
        public void onCacheStopped(VideoCacheInfo cacheInfo) {

        }

    };

    public ProxyVideoController(@NonNull MessageManager player) {
        this.player = player;
    }

    private MessageManager getPlayer() {
        return this.player;
    }

    public void clearCache() {
        // Skipped when no URL was set or it is empty. Otherwise the listener is removed before the
        // cache task is released.
        if (videoUrl != null && (!videoUrl.equals(""))) {
            BitmapUtils.getInstance().removeCacheListener(videoUrl);
            BitmapUtils.getInstance().releaseCacheTask(videoUrl);
        }
    }

    public void resume() {
        Logger.log(TAG, "test1202 resumeLocalProxyTask");
        BitmapUtils.getInstance().resumeCacheTask(videoUrl);
    }

    public void startRequest(String videoURL, Map<String, String> header, Map<String, Object> m3u8Query) {
        this.videoUrl = videoURL;
        Logger.log(TAG, "test1202 11 startRequestVideoInfo() videoUrl="+this.videoUrl);
        // 添加回调监听
        BitmapUtils.getInstance().addCacheListener(videoUrl, cacheListener);
        // Marks this URL's computed key as the one playing before the request starts.
        BitmapUtils.getInstance().setPlayingKey(ProxyUtils.computeKey(videoUrl));
        BitmapUtils.getInstance().startRequestVideoInfo(videoUrl, header, m3u8Query);
    }

    public void pause() {
        Logger.log(TAG, "test1202 pauseLocalProxyTask");
        BitmapUtils.getInstance().pauseCacheTask(videoUrl);
    }

    /**
     * progress and duration share the player's unit; for example, 30000 against 120000 gives 0.25.
     * The 1f factor forces float division, and a duration of 0 or less is skipped so nothing
     * divides by it.
     */
    public void updateProgress(long progress) {
        long duration = player.getDuration();
        if (duration > 0) {
            float percentsPlayed = progress * 1f / duration;
            BitmapUtils.getInstance().setPlayPercent(videoUrl, percentsPlayed);
        }
    }

}
