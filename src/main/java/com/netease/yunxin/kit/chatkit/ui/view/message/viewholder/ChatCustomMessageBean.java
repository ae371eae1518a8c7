/*
 * Serializable holder for the same card data the attachment carries, with one field per JSON key
 * and plain getters and setters but no logic. Its nested Pros class is the product item that
 * ChatCustomMessageAttachment builds while parsing and reads back while packing. A new bean starts
 * with every field at its default, and its product list is null until setPros is called.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import java.io.Serializable;
import java.util.List;

public class ChatCustomMessageBean implements Serializable {

    /**
     * pros : [{"productName":"优惠券商品","price":"0.01","specialString":"","skuId":"260","shopId":"1316","pic":""}]
     * type : 1 订单：2
     * rightTitle : 推荐的商品
     * 订单详情要传下面数据
         orderId : 40117
         orderSn : 1594264385223
         createTime :
         payType :
         paymentTime :
         deliveryCompany :
         deliverySn :
     售后详情要传下面数据
     afterId : 例如：40787
     afterSn : 收货物流单号，例如：1683404595375
     afterSaleCreateTime : 下单时间，例如：2020-08-10 23:50:07
     afterSaletype : 售后类型，例如：仅退款
     returnAmount : 退款金额，例如：-20.00
     reason : 退款原因，例如：物流原因
     quantity : 申请数量，例如：-1
     description_p : 申请说明，例如：超时
     */
    private String    rightTitle;
    /**
     * Held as an int that decides which of the fields below are meaningful, but nothing here
     * checks that they match it.
     */
    private int    type;
    /**
     * orderId, afterId and quantity are ints and read 0 when unset, while the string fields read
     * null.
     */
    private int orderId;
    private String orderSn;
    private String createTime;
    private String payType;
    private String paymentTime;
    private String deliveryCompany;
    private String deliverySn;
    private int afterId;
    private String afterSn;
    private String afterSaleCreateTime;
    private String afterSaletype;
    private String returnAmount;
    private String reason;
    private int quantity;
    private String description_p;
    /**
     * Not initialised, so getPros returns null on a bean whose setPros was never called.
     */
    private List<Pros> pros;

    /**
     * Getters return the stored references as they are. The list from getPros is the same
     * instance, so changes made to it show in the bean.
     */
    public int getAfterId() {
        return afterId;
    }

    public String getAfterSaleCreateTime() {
        return afterSaleCreateTime;
    }

    public String getAfterSaletype() {
        return afterSaletype;
    }

    public String getAfterSn() {
        return afterSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliverySn() {
        return deliverySn;
    }

    public String getDescription_p() {
        return description_p;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public List<Pros> getPros() {
        return pros;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReason() {
        return reason;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters store values without any check, so null strings or a negative quantity are accepted
     * as given.
     */
    public void setAfterId(int afterId) {
        this.afterId = afterId;
    }

    public void setAfterSaleCreateTime(String afterSaleCreateTime) {
        this.afterSaleCreateTime = afterSaleCreateTime;
    }

    public void setAfterSaletype(String afterSaletype) {
        this.afterSaletype = afterSaletype;
    }

    public void setAfterSn(String afterSn) {
        this.afterSn = afterSn;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setDeliverySn(String deliverySn) {
        this.deliverySn = deliverySn;
    }

    public void setDescription_p(String description_p) {
        this.description_p = description_p;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPros(List<Pros> pros) {
        this.pros = pros;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Must stay Serializable, because serializing a bean walks its pros list and a
     * non-serializable item would make that fail.
     */
    public static class Pros implements Serializable{
        /**
         * productName : 优惠券商品
         * price : 0.01
         * specialString :
         * skuId : 260
         * shopId : 1316
         */

        private String pic;
        /**
         * Price is kept as the text parseData received, so a value such as "0.01" is carried
         * without floating-point rounding.
         */
        private String price;
        private String productName;
        private int shopId;
        private int skuId;
        private String specialString;

        /**
         * The parameter order differs from the field order above, and parseData passes values in
         * exactly this order. Reordering same-typed parameters would silently swap values, for
         * example shopId with skuId or specialString with pic.
         */
        public Pros(int shopId, String productName, String specialString, int skuId, String pic, String price) {
            this.shopId = shopId;
            this.productName = productName;
            this.specialString = specialString;
            this.skuId = skuId;
            this.pic = pic;
            this.price = price;
        }

        /**
         * packData calls these getters once per item to rebuild each pros entry.
         */
        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public int getShopId() {
            return shopId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSpecialString() {
            return specialString;
        }

        /**
         * Setters edit an item in place, and packData picks up the current values on its next
         * call.
         */
        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSpecialString(String specialString) {
            this.specialString = specialString;
        }
    }
}
