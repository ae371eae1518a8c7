/*
 * Summarises usage: a count, a usage count, a type, an effective date string and a list of
 * entries, each with a creation time and use count.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class UseRecordBean {

    private int count;
    private String effectiveDate;
    private String type;
    private int usageCount;
    private List<UseList> use;

    public int getCount() {
        return count;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getType() {
        return type;
    }

    public int getUsageCount() {
        return usageCount;
    }

    /**
     * Returns the field use directly, with no empty-list fallback, so it is null when nothing was
     * filled; the outer class has no setters at all.
     */
    public List<UseList> getUseList() {
        return use;
    }

    public static class UseList {
        private String createdTime;
        private int useCount;

        public String getCreatedTime() {
            return createdTime;
        }

        public int getUseCount() {
            return useCount;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setUseCount(int useCount) {
            this.useCount = useCount;
        }
    }

}
