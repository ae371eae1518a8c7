/*
 * Holds a mobile number with its area code, country and a further code. It is built in one step
 * through the constructor and is Serializable, so Java serialization can write all four Strings.
 */
package com.privoro.seaeyes.bean;

import java.io.Serializable;

public class MobileModel implements Serializable {

    private String mobile;
    private String areaCode;
    private String areaCountry;
    private String code;

    /**
     * The only constructor, so every instance needs all four values. The parameters are positional
     * Strings, so passing areaCode and mobile in swapped order still compiles.
     */
    public MobileModel(String mobile, String areaCode, String areaCountry, String code){
        this.mobile = mobile;
        this.areaCode = areaCode;
        this.areaCountry = areaCountry;
        this.code = code;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaCountry() {
        return areaCountry;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaCountry(String areaCountry) {
        this.areaCountry = areaCountry;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
