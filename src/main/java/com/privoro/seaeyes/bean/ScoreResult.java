/*
 * Response wrapper for the points history. data holds the list of ScoreBean records, exposed as
 * getResList, and a separate sumScore total that is stored as given and never recomputed from the
 * list.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class ScoreResult extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean {
        private List<ScoreBean> res;
        private int sumScore;

        public List<ScoreBean> getResList() {
            return res;
        }

        public int getSumScore() {
            return sumScore;
        }
        public void setResList(List<ScoreBean> res) {
            this.res = res;
        }

        public void setSumScore(int sumScore) {
            this.sumScore = sumScore;
        }
    }
}
