package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class WeatherSearchCityBean extends NetworkResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String city;
        private String id;
        private String province;
        private String country;

        public String getCity() {
            return city;
        }

        public String getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getCountry() {
            return country;
        }
    }
}
