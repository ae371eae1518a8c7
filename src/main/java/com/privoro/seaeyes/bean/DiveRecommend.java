package com.privoro.seaeyes.bean;

/**
 * Data bean with the fields that its callers read, named as the JSON keys it is parsed from.
 */
public class DiveRecommend {
    private int type;
    private String id;
    private String name;
    private String cover;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
