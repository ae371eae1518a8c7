package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;
import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class CommentDetailsModel extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class NextNodesBean {
        private String status;
        private String enable;
        private boolean reply;
        private List<NextNodesBean> nextNodes;
        private String userId;
        private String id;
        private String replyAvatar;
        private String nickName;
        private String createdTime;
        private String comment;
        private String toNickName;
        private String authIcon;

        public String getStatus() {
            return status;
        }

        public String getEnable() {
            return enable;
        }

        public boolean isReply() {
            return reply;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        public List<NextNodesBean> getNextNodes() {
            return nextNodes;
        }

        public void setNextNodes(List<NextNodesBean> nextNodes) {
            this.nextNodes = nextNodes;
        }

        public String getUserId() {
            return userId;
        }

        public String getId() {
            return id;
        }

        public String getReplyAvatar() {
            return replyAvatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getComment() {
            return comment;
        }

        public String getToNickName() {
            return toNickName;
        }

        public String getAuthIcon() {
            return authIcon;
        }
    }

    public static class DataBean {
    }
}
