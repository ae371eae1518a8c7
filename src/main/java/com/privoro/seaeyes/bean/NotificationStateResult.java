/*
 * Response wrapper whose payload reports the on/off state of several notification categories, each
 * kept as a String exactly as received. The getters return these values with no parsing or
 * defaulting, so callers decide how to read them and must handle null. No method here assigns data
 * or the switch fields.
 */
package com.privoro.seaeyes.bean;

public class NotificationStateResult extends NetworkResult {

    /**
     * getData returns null unless the field was populated from outside these methods.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }


    /**
     * Inner, non-static class, so each instance is tied to an enclosing NotificationStateResult
     * and cannot be constructed without one.
     */
    public class DataBean {

        private String officialSwitch;
        private String commentSwitch;
        private String wholeSwitch;
        private String atMeSwitch;
        private String newFansSwitch;
        private String followNewTopicSwitch;
        private String privateLetterSwitch;
        private String clickSwitch;

        public String getAtMeSwitch() {
            return atMeSwitch;
        }

        public String getClickSwitch() {
            return clickSwitch;
        }

        public String getCommentSwitch() {
            return commentSwitch;
        }

        public String getFollowNewTopicSwitch() {
            return followNewTopicSwitch;
        }

        public String getNewFansSwitch() {
            return newFansSwitch;
        }

        public String getOfficialSwitch() {
            return officialSwitch;
        }

        public String getPrivateLetterSwitch() {
            return privateLetterSwitch;
        }

        public String getWholeSwitch() {
            return wholeSwitch;
        }
    }
}
