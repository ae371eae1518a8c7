// Stand-in for JeffVideoCache (com.jeffmony.videocache.model.VideoCacheInfo), which no registry serves: the
// state of one video's cache as the cache listeners receive it. Only the members that the app calls.
package com.jeffmony.videocache.model;

public class VideoCacheInfo {
    private final String videoUrl;
    private String md5;
    private float percent;
    private long cachedSize;
    private long totalSize;

    public VideoCacheInfo(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public long getCachedSize() {
        return cachedSize;
    }

    public void setCachedSize(long cachedSize) {
        this.cachedSize = cachedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
