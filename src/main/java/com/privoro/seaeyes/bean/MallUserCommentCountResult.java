/*
 * Holds comment counts in a subclass of NetworkResult. The outer class keeps one DataBean with six
 * int tallies, which are stored and returned unchanged.
 */
package com.privoro.seaeyes.bean;

public class MallUserCommentCountResult extends NetworkResult {

    /**
     * Null until setData runs, so counts read through getData need a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All counts default to 0. Nothing here checks that allCount covers the good, middle and
         * low counts, or that picCount and replayCount stay within allCount.
         */
        private int allCount;
        private int goodCount;
        private int lowCount;
        private int middleCount;
        private int picCount;
        private int replayCount;

        public int getAllCount() {
            return allCount;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public int getLowCount() {
            return lowCount;
        }

        public int getMiddleCount() {
            return middleCount;
        }

        public int getPicCount() {
            return picCount;
        }

        public int getReplayCount() {
            return replayCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public void setLowCount(int lowCount) {
            this.lowCount = lowCount;
        }

        public void setMiddleCount(int middleCount) {
            this.middleCount = middleCount;
        }

        public void setPicCount(int picCount) {
            this.picCount = picCount;
        }

        public void setReplayCount(int replayCount) {
            this.replayCount = replayCount;
        }
    }
}
