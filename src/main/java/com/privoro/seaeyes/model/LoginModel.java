package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class LoginModel extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String token;
        private String sinaName;
        private String wxName;
        private String fbName;
        private String logoffTime;
        private String avatar;
        private String isFirstLogin;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getSinaName() {
            return sinaName;
        }

        public String getWxName() {
            return wxName;
        }

        public String getFbName() {
            return fbName;
        }

        public String getLogoffTime() {
            return logoffTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIsFirstLogin() {
            return isFirstLogin;
        }
    }
}
