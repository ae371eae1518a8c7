/*
 * Response wrapper whose data holds a list of organization name strings.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class DiveOrgResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Public as well as exposed through getOrgName, so callers can replace the list directly.
         */
        public List<String> org;

        public List<String> getOrgName() {
            return org;
        }
    }
}
