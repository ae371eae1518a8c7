/*
 * Wraps a dive shop list response whose DataBean turns a missing list into an empty one.
 */
package com.privoro.seaeyes.bean;

import java.util.ArrayList;
import java.util.List;

public class DiveShopListResult extends NetworkResult{

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DiveShopListBean> divingShopResult;

        public List<DiveShopListBean> getDivingShopResult() {
            // Returns a new empty list on each call while the field is null, so items added to
            // that list are not kept.
            if (divingShopResult == null) {
                return new ArrayList<>();
            }
            return divingShopResult;
        }
    }
}
