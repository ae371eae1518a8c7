/*
 * Response wrapper for a product listing: data carries a list of categories (classify) and a list
 * of products. Each is exposed through renamed getXList and setXList accessors that return the
 * stored lists unchanged, possibly null.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class ProductListResult extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ProductListResult and
     * cannot be created without one; the same holds for ClassifyBean.
     */
    public class DataBean {
        private List<ClassifyBean> classify;
        private List<ProductBean> product;

        public List<ClassifyBean> getClassifyList() {
            return classify;
        }

        public List<ProductBean> getProductList() {
            return product;
        }

        public void setClassifyList(List<ClassifyBean> classify) {
            this.classify = classify;
        }

        public void setProductList(List<ProductBean> product) {
            this.product = product;
        }
    }

    /**
     * Each category pairs a divingProductId with its divingProductName.
     */
    public class ClassifyBean {
        private String divingProductId;
        private String divingProductName;

        public String getDivingProductId() {
            return divingProductId;
        }

        public String getDivingProductName() {
            return divingProductName;
        }

        public void setDivingProductId(String divingProductId) {
            this.divingProductId = divingProductId;
        }

        public void setDivingProductName(String divingProductName) {
            this.divingProductName = divingProductName;
        }
    }
}
