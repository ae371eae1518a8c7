/*
 * Models a drafts-list response: the top-level result carries a DataBean, whose list holds one
 * DraftsBean per draft with cover, id, creation time, title and type strings.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class DraftsResult extends NetworkResult {

    /**
     * getData returns this same reference, so a null payload reaches callers unchanged.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * getResult returns this list itself, not a copy, so a caller's edits show up here.
         */
        public java.util.List<DraftsBean> result;

        public List<DraftsBean> getResult() {
            return result;
        }

    }

    public static class DraftsBean {

        public String cover;
        public String id;
        /**
         * Kept as a plain string; no date parsing happens in this class.
         */
        public String createdTime;
        public String title;
        /** Draft kind as the server sends it; DraftsListAdapter labels it and the publish screens are picked by it. */
        public String type;

        public String getType() {
            return type;
        }

        public String getCover() {
            return cover;
        }


        public String getId() {
            return id;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getTitle() {
            return title;
        }


        public void setCover(String cover) {
            this.cover = cover;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
