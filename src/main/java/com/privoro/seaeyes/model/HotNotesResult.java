package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;
import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class HotNotesResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TopicListModel> hotList;
        private String followTips;
        private String isEnd;

        public List<TopicListModel> getHotList() {
            return hotList;
        }

        public String getFollowTips() {
            return followTips;
        }

        /**
         * True only when isEnd equals "N" exactly, as in MyTopicModel.
         */
        public boolean hasMoreData() {
            return isEnd.equals("N");
        }
    }
}
