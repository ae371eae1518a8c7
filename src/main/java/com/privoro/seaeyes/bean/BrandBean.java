package com.privoro.seaeyes.bean;

import java.io.Serializable;

/**
 * Data bean with the fields that its callers read, named as the JSON keys it is parsed from.
 */
public class BrandBean implements Serializable {
    private String brandId;
    private String brandName;
    private String brandLogo;
    private String brandCover;
    private String introduce;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandCover() {
        return brandCover;
    }

    public String getIntroduce() {
        return introduce;
    }
}
