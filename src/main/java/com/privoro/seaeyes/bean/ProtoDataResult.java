/*
 * Response wrapper whose data exposes order id, reward score, user ids and related fields. There
 * are no setters, so code using this class can read these values but not change them.
 */
package com.privoro.seaeyes.bean;

public class ProtoDataResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * Held as a double rather than a boolean, so callers compare numbers; the value is 0 when
         * it was never set.
         */
        private double isBlack;
        /**
         * 订单 id
         */
        private String orderId;
        private String phone;
        /**
         * 奖励积分
         */
        private String rewardScore;
        private String sendUserId;
        private String type;
        /**
         * 用户 id
         */
        private String userId;

        public String getId() {
            return id;
        }

        public double getIsBlack() {
            return isBlack;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPhone() {
            return phone;
        }

        public String getRewardScore() {
            return rewardScore;
        }

        public String getSendUserId() {
            return sendUserId;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }
    }
}
