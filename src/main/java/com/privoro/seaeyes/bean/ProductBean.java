/*
 * Holds one diving-equipment product together with its brand details, a user's profile fields,
 * pictures and video links. Every field has a plain getter and setter. Only getDivingProductModel
 * replaces null with an empty string, so the other String getters may return null. The pic field
 * is reached through getPicList and setPicList, and brandInfo nests a BrandBean alongside the flat
 * brand fields.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class ProductBean {
    private String authIcon;
    private String avatar;
    private String brandCover;
    private String brandId;
    /**
     * This nested brand object is kept apart from the flat brandCover, brandId, brandLogo and
     * brandName fields, and setting one does not update the other.
     */
    private BrandBean brandInfo;
    private String brandIntroduce;
    private String brandLogo;
    private String brandName;
    private String divingProductCover;
    private String divingProductId;
    private String divingProductModel;
    private String divingProductName;
    /**
     * examine and status are plain ints that are 0 until set, and no method here checks their
     * range.
     */
    private int examine;
    private String id;
    private String introduce;
    /**
     * introduceLanguage and nameLanguage are stored as given next to introduce and
     * divingProductName, and no getter here chooses between them.
     */
    private String introduceLanguage;
    private String nameLanguage;
    private String nickName;
    /**
     * Stored under the name pic but exposed as getPicList and setPicList.
     */
    private List<String> pic;
    private String productIntroduce;
    private int status;
    private String userId;
    /**
     * videoLink and videoPic are independent strings, and nothing here requires one when the other
     * is present.
     */
    private String videoLink;
    private String videoPic;

    public String getAuthIcon() {
        return authIcon;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBrandCover() {
        return brandCover;
    }

    public String getBrandId() {
        return brandId;
    }

    public BrandBean getBrandInfo() {
        return brandInfo;
    }

    public String getBrandIntroduce() {
        return brandIntroduce;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDivingProductCover() {
        return divingProductCover;
    }

    public String getDivingProductId() {
        return divingProductId;
    }

    public String getDivingProductModel() {
        // This is the only getter here that guards against null. An unset model comes back as ""
        // so it can be shown or concatenated without a check, while getDivingProductName returns
        // null in the same case.
        return divingProductModel == null ? "" : divingProductModel;
    }

    public String getDivingProductName() {
        return divingProductName;
    }

    public int getExamine() {
        return examine;
    }

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIntroduceLanguage() {
        return introduceLanguage;
    }

    public String getNameLanguage() {
        return nameLanguage;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getPicList() {
        // Returns the stored list itself, so changes the caller makes show up in this bean; the
        // result may be null.
        return pic;
    }

    public String getProductIntroduce() {
        return productIntroduce;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrandCover(String brandCover) {
        this.brandCover = brandCover;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandInfo(BrandBean brandInfo) {
        this.brandInfo = brandInfo;
    }

    public void setBrandIntroduce(String brandIntroduce) {
        this.brandIntroduce = brandIntroduce;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDivingProductCover(String divingProductCover) {
        this.divingProductCover = divingProductCover;
    }

    public void setDivingProductId(String divingProductId) {
        this.divingProductId = divingProductId;
    }

    public void setDivingProductModel(String divingProductModel) {
        this.divingProductModel = divingProductModel;
    }

    public void setDivingProductName(String divingProductName) {
        this.divingProductName = divingProductName;
    }

    public void setExamine(int examine) {
        this.examine = examine;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIntroduceLanguage(String introduceLanguage) {
        this.introduceLanguage = introduceLanguage;
    }

    public void setNameLanguage(String nameLanguage) {
        this.nameLanguage = nameLanguage;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPicList(List<String> pic) {
        // Keeps the caller's list reference rather than a copy, so later edits to that list change
        // this bean.
        this.pic = pic;
    }

    public void setProductIntroduce(String productIntroduce) {
        this.productIntroduce = productIntroduce;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }
}
