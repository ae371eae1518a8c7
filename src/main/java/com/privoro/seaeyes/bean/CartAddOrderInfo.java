/*
 * Plain holder for one cart line: two int ids, an int quantity and a price, with getters and
 * setters and no validation.
 */
package com.privoro.seaeyes.bean;

public class CartAddOrderInfo {

    private int cartId;
    /**
     * price is a String, so no rounding or arithmetic happens here; any numeric use needs parsing
     * by the caller.
     */
    private String price;
    private int quantity;
    private int skuId;

    public int getCartId() {
        return cartId;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }
}
