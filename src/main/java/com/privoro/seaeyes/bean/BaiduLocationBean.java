package com.privoro.seaeyes.bean;

/**
 * Data bean with the fields that its callers read, named as the JSON keys it is parsed from.
 */
public class BaiduLocationBean {

    public static class Pois {
        private String addr;
        private String name;

        public String getAddr() {
            return addr;
        }

        public String getName() {
            return name;
        }
    }
}
