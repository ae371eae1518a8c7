/*
 * Holds a diving certificate response. The data part carries a level name, an organization name, a
 * certificate number, an int status and a list of picture strings, all stored and returned as
 * given.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class DiveCertificateBean extends NetworkResult {

    /**
     * Null until setData or a deserializer fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String levelName;
        private String orgName;
        private String certNo;
        /**
         * status is a bare int code, and no meaning for it is defined here.
         */
        private int status;
        private List<String> pic;

        public String getCertNo() {
            return certNo;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getOrgName() {
            return orgName;
        }

        /**
         * Returns the stored list itself, or null if none was set; the getter's name differs from
         * the field name pic.
         */
        public List<String> getPicList() {
            return pic;
        }

        public int getStatus() {
            return status;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPicList(List<String> pic) {
            this.pic = pic;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
