package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MallContentResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class CategorydArray {
        private String name;
        private int id;
        private String icon;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class AdvertiseArray {
        private String pic;
        private String url;
        private int type;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }
    }

    public static class DataBean {
        private List<AdvertiseArray> advertiseArray;
        private List<CategorydArray> categorydArray;

        public List<AdvertiseArray> getAdvertiseArray() {
            return advertiseArray;
        }

        public List<CategorydArray> getCategorydArray() {
            return categorydArray;
        }
    }
}
