package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class BannerBean extends NetworkResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String address;
        private String name;
        private int position;
        private String pic;

        public int getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public int getPosition() {
            return position;
        }

        public String getPic() {
            return pic;
        }
    }
}
