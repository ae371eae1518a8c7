/*
 * Holds one after-sale record: the product, amounts, reason and description, delivery and company
 * contact fields, a type and a status code, and afterOperateArray, a list of steps that each have
 * a note, a noteRemark and a time. Every field is read through a getter with no setter, and no
 * value is parsed or checked here, so each string, including times and amounts, reaches the caller
 * as sent.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MallAfterSaleScheduleResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Entries keep the order of the JSON array; nothing here sorts them by time.
     */
    public static class AfterOperateArray {
        private String note;
        private String noteRemark;
        private String time;

        public String getNote() {
            return note;
        }

        public String getNoteRemark() {
            return noteRemark;
        }

        public String getTime() {
            return time;
        }
    }

    public static class DataBean {
        private int productId;
        private String name;
        private String pic;
        /**
         * price and returnAmount are strings, so a caller must parse them before any arithmetic,
         * and a value that can't be parsed fails there, not here.
         */
        private String price;
        private String reason;
        private String returnAmount;
        private int quantity;
        private String createTime;
        private int afterId;
        private String afterSn;
        private String description;
        /**
         * type and status are raw ints with no constants in this class; an absent key reads as 0.
         */
        private int type;
        private int status;
        private String deliverySn;
        private String companyUser;
        private String companyPhone;
        private String companyAddress;
        private String deliveryCompany;
        private String spData;
        /**
         * pics is one string held apart from pic; nothing here splits it into several images.
         */
        private String pics;
        /**
         * Null when the key is absent.
         */
        private List<AfterOperateArray> afterOperateArray;

        public int getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getReason() {
            return reason;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getAfterId() {
            return afterId;
        }

        public String getAfterSn() {
            return afterSn;
        }

        public String getDescription() {
            return description;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getDeliverySn() {
            return deliverySn;
        }

        public String getCompanyUser() {
            return companyUser;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public String getSpData() {
            return spData;
        }

        public String getPics() {
            return pics;
        }

        public List<AfterOperateArray> getAfterOperateArray() {
            return afterOperateArray;
        }
    }
}
