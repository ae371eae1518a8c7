/*
 * Carries a certificate response in two levels. The outer getData returns a DataResultBean, and
 * its own getData returns the cert list of DataBean entries. Each entry has an id, organisation
 * and level names, a number, an int status and picture strings. Neither level supplies defaults,
 * so both the DataResultBean and the list may be null.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class DivingCertificateBean extends NetworkResult {

    private DataResultBean data;

    public DataResultBean getData() {
        return data;
    }

    public static class DataResultBean {
        /**
         * Returns cert unchanged, null included, unlike the list getters in the dive shop results,
         * which substitute an empty list.
         */
        public List<DataBean> getData() {
            return cert;
        }

        private List<DataBean> cert;
    }

    public static class DataBean {

        private String id;
        private String orgName;
        private String levelName;
        private String certNo;
        private int status;
        private List<String> picList;

        public String getCertNo() {
            return certNo;
        }

        public String getId() {
            return id;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getOrgName() {
            return orgName;
        }

        public List<String> getPicList() {
            return picList;
        }

        public int getStatus() {
            return status;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
