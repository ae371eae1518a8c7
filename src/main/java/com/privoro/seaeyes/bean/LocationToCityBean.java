package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * Data bean with the fields that its callers read, named as the JSON keys it is parsed from.
 */
public class LocationToCityBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean {
        private List<AddressComponents> address_components;

        public List<AddressComponents> getAddress_components() {
            return address_components;
        }
    }

    public static class AddressComponents {
        private List<String> types;
        private String long_name;

        public List<String> getTypes() {
            return types;
        }

        public String getLong_name() {
            return long_name;
        }
    }
}
