/*
 * Carries a country reply whose DataBean describes one country by area, names, code and picture,
 * and can also hold further DataBeans in country, so one reply can give a single entry or a list
 * of them. isSelect is the only field callers can change after parsing.
 */
package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;
import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class CountryModel extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobileArea;
        private String countryName;
        private String countryEnglish;
        private String countryCode;
        private String countryPic;
        /**
         * Has a setter, unlike the other fields; a bean built with the no-arg constructor starts
         * with it false.
         */
        private boolean isSelect;
        /**
         * Same type as the enclosing bean, so entries can nest; getCountry returns the stored list
         * itself, null when the reply has none.
         */
        private List<DataBean> country;

        public DataBean(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public DataBean() {
        }

        public String getMobileArea() {
            return mobileArea;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getCountryEnglish() {
            return countryEnglish;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryPic() {
            return countryPic;
        }

        public boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public List<DataBean> getCountry() {
            return country;
        }
    }
}
