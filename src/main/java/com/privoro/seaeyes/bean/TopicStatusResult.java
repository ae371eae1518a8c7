/*
 * Network result carrying three int values, enable, isDel and status, inside a DataBean, each
 * reading 0 when unset.
 */
package com.privoro.seaeyes.bean;

public class TopicStatusResult extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so every DataBean holds a reference to an enclosing
     * TopicStatusResult and cannot be created without one.
     */
    public class DataBean {

        private int enable;
        private int isDel;
        private int status;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
