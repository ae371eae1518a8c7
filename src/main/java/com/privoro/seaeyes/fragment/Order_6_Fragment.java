/*
 * A fragment that adds only a factory method and the fragment_order_6 content layout to what
 * BaseFragment provides.
 */
package com.privoro.seaeyes.fragment;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.BaseFragment;

public class Order_6_Fragment extends BaseFragment {

    public static Order_6_Fragment newInstance() {
        return new Order_6_Fragment();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_order_6;
    }
}
