/*
 * Wraps a single list of MyShopListModel entries. The getter returns the stored list, which is
 * null until setMyshop runs.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class MyShopBean {

    private List<MyShopListModel> myshop;

    public List<MyShopListModel> getMyshop() {
        return myshop;
    }

    public void setMyshop(List<MyShopListModel> myshop) {
        this.myshop = myshop;
    }
}
