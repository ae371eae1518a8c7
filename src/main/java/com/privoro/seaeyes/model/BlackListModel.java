/*
 * Holds the server's reply for a user list. The one DataBean class serves both as the wrapper
 * under data, whose own data list carries the entries, and as the type of each entry. The screened
 * and black flags have setters, so a caller can change an entry it already holds.
 */
package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;
import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class BlackListModel extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One class covers two levels: the top object is read for its data list, and each entry in
     * that list is read for the user fields.
     */
    public static class DataBean {
        private String screenedId;
        private boolean screened;
        private String avatar;
        private String nickName;
        private String authIcon;
        private boolean black;
        private String blackUserId;
        /**
         * Entries of the same class as the enclosing bean. This is why a single type can describe
         * both the wrapper and each item.
         */
        private List<DataBean> data;

        public String getScreenedId() {
            return screenedId;
        }

        public boolean isScreened() {
            return screened;
        }

        /**
         * Lets a caller change the flag on an entry already held in a list, so the shown state can
         * change without parsing a new reply.
         */
        public void setScreened(boolean screened) {
            this.screened = screened;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public boolean isBlack() {
            return black;
        }

        /**
         * Same pattern as setScreened: the black flag can be changed in place on an entry.
         */
        public void setBlack(boolean black) {
            this.black = black;
        }

        public String getBlackUserId() {
            return blackUserId;
        }

        public List<DataBean> getData() {
            return data;
        }
    }
}
