/*
 * Wraps a network response whose data holds a list of classify entries, reusing the entry type
 * from the product list result.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class ProductCategoryResult extends NetworkResult {

    public DataBean getData() {
        return data;
    }

    public DataBean data;


    public static class DataBean {

        public List<ProductListResult.ClassifyBean> classify;

        /**
         * Returns the classify list, not a field named data.
         */
        public List<ProductListResult.ClassifyBean> getData() {
            return classify;
        }
    }


}
