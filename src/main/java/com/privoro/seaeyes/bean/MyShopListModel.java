package com.privoro.seaeyes.bean;

/**
 * Data bean with the fields that its callers read, named as the JSON keys it is parsed from.
 */
public class MyShopListModel {
    private int type;
    private String id;
    private String cover;
    private String name;
    private int examine;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public int getExamine() {
        return examine;
    }
}
