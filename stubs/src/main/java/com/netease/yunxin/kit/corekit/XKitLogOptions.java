/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): where and how much the kit logs. */
package com.netease.yunxin.kit.corekit;

public class XKitLogOptions {
    public final XKitLogLevel level;
    public final String path;

    private XKitLogOptions(XKitLogLevel level, String path) {
        this.level = level;
        this.path = path;
    }

    public static class Builder {
        private XKitLogLevel level = XKitLogLevel.INFO;
        private String path;

        public Builder level(XKitLogLevel level) {
            this.level = level;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public XKitLogOptions build() {
            return new XKitLogOptions(level, path);
        }
    }
}
