/*
 * Holds a sign-in calendar response. It has the inherited NetworkResult part plus a DataBean with
 * counts, a score total and a list of per-day SignListBean entries. Callers read getData() and
 * then walk getSignList(). Nothing here computes or checks the values, except getSumScore, which
 * gives "0" when the stored total is empty.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

import app.util.StringUtils2;

public class CalendarBean extends NetworkResult {

    /**
     * Null until setData or a deserializer fills it, so getData() may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int continuousSignCount;
        private int invalidScore;
        /**
         * Exposed as getSignList/setSignList although the field is named sign. The list is handed
         * out and stored by reference, so edits through the getter change this bean.
         */
        private List<SignListBean> sign;
        /**
         * Kept as a String rather than a number; read it through getSumScore to get the
         * empty-to-"0" mapping.
         */
        private String sumScore;
        private int surplusCount;

        public int getContinuousSignCount() {
            return continuousSignCount;
        }

        public int getInvalidScore() {
            return invalidScore;
        }

        public List<SignListBean> getSignList() {
            return sign;
        }

        public String getSumScore() {
            return StringUtils2.isEmpty(sumScore)? "0" : sumScore;
        }

        public int getSurplusCount() {
            return surplusCount;
        }

        public void setContinuousSignCount(int continuousSignCount) {
            this.continuousSignCount = continuousSignCount;
        }


        public void setInvalidScore(int invalidScore) {
            this.invalidScore = invalidScore;
        }

        public void setSignList(List<SignListBean> sign) {
            this.sign = sign;
        }

        public void setSumScore(String sumScore) {
            this.sumScore = sumScore;
        }

        public void setSurplusCount(int surplusCount) {
            this.surplusCount = surplusCount;
        }

        public static class SignListBean {

            /**
             * isSign is a String flag, not a boolean, and its accepted values are not checked
             * here.
             */
            private String isSign;
            private String signDate;
            private int signScore;
            private String userId;

            public String getIsSign() {
                return isSign;
            }

            public String getSignDate() {
                return signDate;
            }

            public int getSignScore() {
                return signScore;
            }

            public String getUserId() {
                return userId;
            }

            public void setIsSign(String isSign) {
                this.isSign = isSign;
            }

            public void setSignDate(String signDate) {
                this.signDate = signDate;
            }

            public void setSignScore(int signScore) {
                this.signScore = signScore;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
