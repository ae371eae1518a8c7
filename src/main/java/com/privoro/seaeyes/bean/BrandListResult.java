/*
 * Response wrapper whose data object holds the brand list under the key brand, matching
 * {"brand":[]}; neither getter checks for null.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class BrandListResult extends NetworkResult {

    /**
     * data : {"brand":[]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BrandBean> brand;

        public List<BrandBean> getBrand() {
            return brand;
        }

    }
}
