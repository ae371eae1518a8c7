/*
 * A fragment that adds only a factory method and the fragment_order_7 content layout to what
 * BaseFragment provides.
 */
package com.privoro.seaeyes.fragment;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.BaseFragment;

public class Order_7_Fragment extends BaseFragment {

    public static Order_7_Fragment newInstance() {
        return new Order_7_Fragment();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_order_7;
    }

}
