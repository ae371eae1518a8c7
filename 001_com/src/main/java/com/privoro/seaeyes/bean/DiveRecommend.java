package com.privoro.seaeyes.bean;

/**
 * Data bean with the fields that its callers read, named as the JSON keys it is parsed from.
 */
public class DiveRecommend {
    private int type;
    private String id;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
