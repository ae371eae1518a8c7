/*
 * Holds a comment list response: data is a DataBean wrapping a list of OrderCommentArrayV2
 * entries. Each entry ties an orderId and an itemId to a commentId and carries pic, name,
 * shopReplay and spData text. Every accessor stores or returns its field as is, so the list and
 * any string may be null, and unset ids read as 0.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class MallEvaluationCenterResult extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class OrderCommentArrayV2 {

        /**
         * orderId, commentId and itemId are ints, so an id that was never set reads as 0 and can't
         * be told apart from a real 0.
         */
        private int orderId;
        private String shopReplay;
        private int commentId;
        private String pic;
        private int itemId;
        private String name;
        private String spData;

        public int getCommentId() {
            return commentId;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPic() {
            return pic;
        }

        public String getShopReplay() {
            return shopReplay;
        }

        public String getSpData() {
            return spData;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setShopReplay(String shopReplay) {
            this.shopReplay = shopReplay;
        }

        public void setSpData(String spData) {
            this.spData = spData;
        }
    }

    public static class DataBean {
        /**
         * Unlike the dive shop results, this list has no empty-list default, so callers must
         * handle null.
         */
        private List<OrderCommentArrayV2> orderCommentArrayV2;

        public List<OrderCommentArrayV2> getOrderCommentArrayV2() {
            return orderCommentArrayV2;
        }

        public void setOrderCommentArrayV2(List<OrderCommentArrayV2> orderCommentArrayV2) {
            this.orderCommentArrayV2 = orderCommentArrayV2;
        }
    }
}
