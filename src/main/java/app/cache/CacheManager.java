/*
 * Keeps a size-bounded record of cached files under a configured root folder and deletes the
 * oldest entries once the total grows too large. Callers set the limits with initConfig, then post
 * work through scheduleClean (full rescan of the folder) or scheduleCheck (refresh one file). Both
 * messages run on one background HandlerThread, so cacheMap and currentSize are changed within
 * this class only on that thread. Insertion order in the LinkedHashMap serves as eviction order:
 * trimCache deletes from the front until the total falls to the remaining-size target.
 */
package app.cache;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.cache.storage.util.FileUtils;
import app.cache.storage.util.Logger;

public class CacheManager {
    /**
     * Lazily created shared instance; volatile so the double-checked creation in getInstance
     * publishes a fully built object.
     */
    public static volatile CacheManager mInstance;
    public static final String TAG = "StorageManager";

    public String rootPath;            // 缓存的根目录
    public long maxCacheSize;                    // 最大缓存大小
    /**
     * Target total after a trim, set by initConfig to 80% of maxCacheSize, so a trim frees space
     * well below the trigger point.
     */
    public long maxRemainingSize;                // 最大剩余缓存大小
    public long validTime;                       // 缓存的有效时间
    /**
     * Keyed by absolute file path; entries earlier in insertion order are deleted first by
     * trimCache.
     */
    public LinkedHashMap<String, CacheFileInfo> cacheMap;
    /**
     * Running sum of the size of every entry in cacheMap, kept in step by addCache, removeCache
     * and the trim and stale-entry loops.
     */
    public long currentSize;

    public static final int MSG_CLEAN = 0x01;
    public static final int MSG_CHECK = 0x02;

    public HandlerThread cleanThread;
    public CacheHandler cleanHandler;

    /**
     * The clean thread starts here, so the first getInstance call already spawns the background
     * looper.
     */
    public CacheManager() {
        cleanThread = new HandlerThread("VideoCacheClean:Handler", Process.THREAD_PRIORITY_BACKGROUND);
        cleanThread.start();
        cleanHandler = new CacheHandler(cleanThread.getLooper());
        currentSize = 0;
        cacheMap = new LinkedHashMap<>();
    }

    public class CacheHandler extends Handler {

        public CacheHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message codes other than MSG_CLEAN and MSG_CHECK are ignored.
            switch (msg.what) {
                case MSG_CLEAN: {
                    initCacheInfo();
                    break;
                }
                case MSG_CHECK: {
                    String filePath = (String) msg.obj;
                    checkCache(filePath);
                    break;
                }
            }
        }
    }

    /**
     * Double-checked locking: the unlocked null test skips synchronisation once the instance
     * exists.
     */
    public static CacheManager getInstance() {
        if (mInstance == null) {
            synchronized (CacheManager.class) {
                if (mInstance == null) {
                    mInstance = new CacheManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Must run before scheduleClean takes effect, since initCacheInfo returns early while rootPath
     * is empty; for example, maxCacheSize 1000 gives maxRemainingSize 800.
     */
    public void initConfig(String rootPath, long maxCacheSize, long validTime) {
        this.rootPath = rootPath;
        this.maxCacheSize = maxCacheSize;
        this.validTime = validTime;
        // 清理后保留最大缓存的 80%
        maxRemainingSize = (long) (maxCacheSize * 0.8f);
        Log.i(TAG, "initCacheConfig() 最大缓存大小：mMaxCacheSize=" + this.maxCacheSize
                + " 最大剩余缓存大小：mMaxRemainingSize=" + maxRemainingSize);
    }

    /**
     * Only queues the path; the timestamp update and bookkeeping happen later on the clean thread
     * in checkCache.
     */
    public void scheduleCheck(String filePath) {
        Message message = cleanHandler.obtainMessage();
        message.obj = filePath;
        message.what = MSG_CHECK;
        cleanHandler.sendMessage(message);
    }

    private void checkCache(String filePath) {
        // 立即修改文件的时间戳
        if (TextUtils.isEmpty(filePath)) return;
        File file = new File(filePath);
        if (!file.exists()) return;
        try {
            FileUtils.setLastModifiedTimeStamp(file);
        } catch (Exception e) {
            Logger.log(TAG, "test1203 setLastModifiedTimeStamp failed, exception=" + e.getMessage());
        }
        Log.i(TAG, "test1203  checkCacheInternal(String filePath) 准备执行removeCache(filePath)删除缓存了");
        //先执行长度替换
        removeCache(filePath);

        // Because removeCache has just taken the path out, the lookup below always finds nothing,
        // so the file is re-added with its current size at the end of insertion order and becomes
        // the last candidate for deletion.
        CacheFileInfo cacheFileInfo = new CacheFileInfo(filePath, file.lastModified(), FileUtils.getSize(file));
        Logger.log(TAG, "test1203 initCacheInfoInternal(String filePath) cacheFileInfo.mFilePath=" + cacheFileInfo.path
                + " mLruCache.get(cacheFileInfo.mFilePath)=" + cacheMap.get(cacheFileInfo.path));
        if (cacheMap.get(cacheFileInfo.path) == null) {
            addCache(filePath, cacheFileInfo);
        }
        // 对整个文件夹下多余的缓存进行清理工作
        trimCache();
    }


    /**
     * Runs initCacheInfo on the clean thread.
     */
    public void scheduleClean() {
        cleanHandler.obtainMessage(MSG_CLEAN).sendToTarget();
    }

    /**
     * Deletes expired files first, then drops records whose file is gone, then records new files,
     * and finally trims, so the size total reflects the folder before any eviction.
     */
    private void initCacheInfo() {
        if (TextUtils.isEmpty(rootPath)) {
            return;
        }
        // 初始化之前，首先拿到缓存根文件夹
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            return;
        }

        Log.i(TAG, "test1203 initCacheInfoInternal() rootFile.getAbsolutePath()=" + rootFile.getAbsolutePath());

        // 按有效时间处理根目录下的缓存文件
        try {
            FileUtils.cleanExpiredFiles(rootFile, validTime);
        } catch (Exception e) {
            Logger.log(TAG, "test1203 initCacheInfoInternal() failed, exception = " + e.getMessage());
        }
        // 移除磁盘上已不存在的缓存记录
        Iterator<Map.Entry<String, CacheFileInfo>> staleIterator = cacheMap.entrySet().iterator();
        // Removing through the iterator avoids a ConcurrentModificationException while subtracting
        // each vanished file's size from the total.
        while (staleIterator.hasNext()) {
            Map.Entry<String, CacheFileInfo> staleEntry = staleIterator.next();
            if (!new File(staleEntry.getKey()).exists()) {
                currentSize -= staleEntry.getValue().size;
                staleIterator.remove();
            }
        }
        // 首先拿到目录下的各个文件
        File[] files = rootFile.listFiles();
        // listFiles returns null when the root is not a directory or cannot be read.
        if (null == files) {
            return;
        }
        for (File file : files) {
            CacheFileInfo cacheFileInfo = new CacheFileInfo(
                    file.getAbsolutePath(),
                    file.lastModified(),
                    FileUtils.getSize(file));
            Logger.log(TAG, "test1203 initCacheInfoInternal() cacheFileInfo.mFilePath=" + cacheFileInfo.path
                    + " mLruCache.get(cacheFileInfo.mFilePath)=" + cacheMap.get(cacheFileInfo.path));

            // Files already recorded keep their position and their stored size; only new paths are
            // appended.
            if (cacheMap.get(cacheFileInfo.path) == null) {
                addCache(cacheFileInfo.path, cacheFileInfo);
            }
        }
        // 对整个文件夹下多余的缓存进行清理工作
        trimCache();
    }

    /**
     * Trimming starts only above maxCacheSize but continues down to maxRemainingSize; with limits
     * 1000 and 800, a total of 1050 triggers deletions until it is 800 or less.
     */
    private void trimCache() {
        Log.d(TAG, "test1203 trimCacheData() 11 mCurrentSize=" + formatSize(currentSize) + " mMaxCacheSize=" + formatSize(maxCacheSize) + " mMaxRemainingSize=" + formatSize(maxRemainingSize));
        // 当缓存已使用的空间大于配置的最大值时，进行清理工作
        if (currentSize > maxCacheSize) {
            // 首先，获得缓存的 Iterator
            Iterator<Map.Entry<String, CacheFileInfo>> iterator = cacheMap.entrySet().iterator();
            if (!iterator.hasNext()) {
                return;
            }
            Map.Entry<String, CacheFileInfo> entry;
            CacheFileInfo cacheFileInfo;
            String cacheKey;
            // 开始清理工作
            while (currentSize > maxRemainingSize) {
                Log.d(TAG, "test1203 trimCacheData() 22 mCurrentSize=" + formatSize(currentSize) + " mMaxCacheSize=" + formatSize(maxCacheSize) + " mMaxRemainingSize=" + formatSize(maxRemainingSize));

                entry = iterator.next();
                // The walk stops once the fetched entry is the last one, so the most recently
                // added entry stays in the map and on disk.
                if (!iterator.hasNext()) {
                    return;
                }

                cacheKey = entry.getKey();
                cacheFileInfo = entry.getValue();

                // 如果文件删除成功，则将此缓存的统计信息一并清除
                if (FileUtils.deleteFile(new File(cacheKey))) {
                    // Only a successful delete lowers the total and removes the record; otherwise
                    // the entry stays and the loop moves to the next one.
                    currentSize -= cacheFileInfo.size;
                    Log.d(TAG, "test1203 trimCacheData() 33 mCurrentSize=" + formatSize(currentSize) + " mMaxCacheSize=" + formatSize(maxCacheSize)
                            + " mMaxRemainingSize=" + formatSize(maxRemainingSize)
                            + " cacheFileInfo.mSize=" + formatSize(cacheFileInfo.size));

                    iterator.remove();
                }
            }
        }
    }

    /**
     * Adds the size without checking for an existing key, so callers look the key up first to
     * avoid counting a file twice.
     */
    private void addCache(String key, CacheFileInfo cacheFileInfo) {
        currentSize += cacheFileInfo.size;
        cacheMap.put(key, cacheFileInfo);
        Log.i(TAG, "test1203 addCache() mLruCache.put(key, cacheFileInfo)执行了！"
                + " 准备添加的cacheFileInfo.mSize=" + cacheFileInfo.size + " 当前的mCurrentSize=" + currentSize);
    }

    /**
     * A key that is not in the map leaves currentSize unchanged.
     */
    private void removeCache(String key) {
        Log.d(TAG, "test1203 removeCache(String key) 清理视频缓存 key=" + key);
        CacheFileInfo cacheFileInfo = cacheMap.remove(key);
        if (null != cacheFileInfo) {
            currentSize -= cacheFileInfo.size;
        }
        Log.i(TAG, "test1203 removeCache(String key) 清理视频缓存 key=" + key + " mLruCache.remove(key)执行了！mCurrentSize=" + currentSize);
    }


    /**
     * Picks the largest binary unit below the value and prints three decimals, for example 1536
     * gives 1.500KB; the decimal separator follows the device's default locale.
     */
    @SuppressLint("DefaultLocale")
    public String formatSize(long byteSize) {
        String fileSize;
        double kByteSize = 0;
        double mByteSize = 0;
        double gByteSize = 0;

        double k = 1024;
        double m = k * 1024;
        double g = m * 1024;

        // Negative sizes produce a message instead of a number.
        if (byteSize < 0) {
            fileSize = "shouldn't be less than zero!";
        } else if (byteSize < k) {
            fileSize = String.format("%.3fB", (double) byteSize);
        } else if (byteSize < m) {
            kByteSize = (double) byteSize / k;
            fileSize = String.format("%.3fKB", kByteSize);
        } else if (byteSize < g) {
            mByteSize = (double) byteSize / m;
            fileSize = String.format("%.3fMB", mByteSize);
        } else {
            gByteSize = (double) byteSize / g;
            fileSize = String.format("%.3fGB", gByteSize);
        }
        return fileSize;
    }

    /**
     * Equality and hashing use only the path, so two records for one file with different sizes or
     * timestamps compare equal.
     */
    public static class CacheFileInfo {
        public String path;
        public long lastModified;
        public long size;

        public CacheFileInfo(String path, long lastModified, long size) {
            this.path = path;
            this.lastModified = lastModified;
            this.size = size;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || CacheFileInfo.class != o.getClass()) return false;
            CacheFileInfo that = (CacheFileInfo) o;
            return Objects.equals(path, that.path);
        }

        @Override
        public int hashCode() {
            return Objects.hash(path);
        }

        @Override
        public String toString() {
            // Returns a fixed label without any field values.
            return "CacheFileInfo";
        }
    }


}
