/*
 * Stand-in for the file-download library's setup (package "download" in the first commit; no
 * registry serves it). The app only configures it at start: the cache folder, time-outs, expiry
 * and cache size are kept, and init makes the cache folder.
 */
package download;

import java.io.File;

public class Downloader {
    private static Downloader instance;
    private Config config;

    public static synchronized Downloader getInstance() {
        if (instance == null) instance = new Downloader();
        return instance;
    }

    public void init(Config config) {
        this.config = config;
        if (config.cacheDir != null) new File(config.cacheDir).mkdirs();
    }

    public static class Config {
        public final String cacheDir;
        public final int connectTimeout;
        public final int readTimeout;
        public final long expireTime;
        public final long cacheSize;

        Config(Builder builder) {
            cacheDir = builder.cacheDir;
            connectTimeout = builder.connectTimeout;
            readTimeout = builder.readTimeout;
            expireTime = builder.expireTime;
            cacheSize = builder.cacheSize;
        }
    }

    public static class Builder {
        private String cacheDir;
        private int connectTimeout;
        private int readTimeout;
        private long expireTime;
        private long cacheSize;

        public Builder setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /** How long (ms) a cached file stays valid. */
        public Builder setExpireTime(long expireTime) {
            this.expireTime = expireTime;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
