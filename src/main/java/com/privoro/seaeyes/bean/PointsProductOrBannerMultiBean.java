/*
 * One shape serves both a banner row, built through the constructor with a banner list, and a
 * points product, filled through the setters; the half that is not used stays at its defaults.
 */
package com.privoro.seaeyes.bean;

import java.util.ArrayList;
import java.util.List;

public class PointsProductOrBannerMultiBean {
    private String id;
    private double price;
    private String productCover;
    private String productName;
    private int scorePrice;
    private List<BannerBean.DataBean> bannerBeanList;

    /**
     * Only the banner list is set here; id, price, cover, name and scorePrice stay null or zero
     * until their setters run.
     */
    public PointsProductOrBannerMultiBean(List<BannerBean.DataBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
    }

    public List<BannerBean.DataBean> getBannerBeanList() {
        // A null list yields a fresh empty list on every call, so adding to the returned list
        // stores nothing in this bean.
        return bannerBeanList == null ? new ArrayList<>() : bannerBeanList;
    }

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getProductCover() {
        return productCover;
    }

    public String getProductName() {
        return productName;
    }

    public int getScorePrice() {
        return scorePrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setScorePrice(int scorePrice) {
        this.scorePrice = scorePrice;
    }
}
