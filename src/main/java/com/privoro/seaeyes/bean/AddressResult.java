/*
 * Response wrapper whose data object holds the address list under the key address, matching the
 * shape {"address":[]}; neither getter checks for null.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class AddressResult extends NetworkResult {

    /**
     * data : {"address":[]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AddressBean> address;

        public List<AddressBean> getAddress() {
            return address;
        }

    }
}
