/*
 * Response holding prepared share texts. data splits them into content lines and title lines, and
 * every entry carries an English and a Chinese variant in separate _en and _zh fields. setData
 * replaces data as a whole, and the list getters return whatever was stored, possibly null.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class ShareCopyLibraryBean extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * These are static nested classes, so DataBean and its entry types can be created without an
     * enclosing instance.
     */
    public static class DataBean {

        private List<ContentCopywritingBean> contentCopywriting;
        private List<TitleCopywritingBean> titleCopywriting;

        public List<ContentCopywritingBean> getContentCopywriting() {
            return contentCopywriting;
        }

        public List<TitleCopywritingBean> getTitleCopywriting() {
            return titleCopywriting;
        }

        public void setContentCopywriting(List<ContentCopywritingBean> contentCopywriting) {
            this.contentCopywriting = contentCopywriting;
        }

        public void setTitleCopywriting(List<TitleCopywritingBean> titleCopywriting) {
            this.titleCopywriting = titleCopywriting;
        }

        /**
         * The two language variants are independent, and nothing here falls back from one to the
         * other when a string is missing.
         */
        public static class ContentCopywritingBean {

            private String content_en;
            private String content_zh;

            public String getContent_en() {
                return content_en;
            }

            public String getContent_zh() {
                return content_zh;
            }

            public void setContent_en(String content_en) {
                this.content_en = content_en;
            }

            public void setContent_zh(String content_zh) {
                this.content_zh = content_zh;
            }
        }

        /**
         * Same shape as ContentCopywritingBean, using title_en and title_zh.
         */
        public static class TitleCopywritingBean {

            private String title_en;
            private String title_zh;

            public String getTitle_en() {
                return title_en;
            }

            public String getTitle_zh() {
                return title_zh;
            }

            public void setTitle_en(String title_en) {
                this.title_en = title_en;
            }

            public void setTitle_zh(String title_zh) {
                this.title_zh = title_zh;
            }
        }
    }
}
