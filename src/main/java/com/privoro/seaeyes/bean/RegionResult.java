/*
 * Response wrapper whose data groups RegionBean lists by level: area, city, country and province.
 * Each getter returns its stored list unchanged, so a list that was never set comes back as null.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class RegionResult extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RegionBean> area;
        private List<RegionBean> city;
        private List<RegionBean> country;

        private List<RegionBean> province;

        public List<RegionBean> getArea() {
            return area;
        }

        public List<RegionBean> getCity() {
            return city;
        }

        public List<RegionBean> getCountry() {
            return country;
        }

        public List<RegionBean> getProvince() {
            return province;
        }
    }
}
