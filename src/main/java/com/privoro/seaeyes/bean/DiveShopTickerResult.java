/*
 * Wraps a response whose DataBean keeps a shopInfo list of DiveShopTickerBean, read through a
 * method named getData.
 */
package com.privoro.seaeyes.bean;

import java.util.ArrayList;
import java.util.List;

public class DiveShopTickerResult extends NetworkResult{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DiveShopTickerBean> shopInfo;

        public List<DiveShopTickerBean> getData() {
            // A null list yields a fresh empty list on each call, so additions to it are not kept.
            if (shopInfo == null) {
                return new ArrayList<>();
            }
            return shopInfo;
        }
    }
}
