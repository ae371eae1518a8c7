/*
 * Response wrapper whose data holds the points-shop entries; the inner getter never returns null
 * and gives a new empty list when scoreCommodity is absent.
 */
package com.privoro.seaeyes.bean;

import java.util.ArrayList;
import java.util.List;

public class PointsProductMultiItemResult extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PointsProductOrBannerMultiBean> scoreCommodity;

        public List<PointsProductOrBannerMultiBean> getData() {
            return scoreCommodity == null ? new ArrayList<>() : scoreCommodity;
        }
    }
}
