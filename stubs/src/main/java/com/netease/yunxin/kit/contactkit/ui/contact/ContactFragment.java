/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the contact page's body, the tree's ContactFragmentBinding. */
package com.netease.yunxin.kit.contactkit.ui.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.netease.yunxin.kit.contactkit.ui.databinding.ContactFragmentBinding;

public class ContactFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ContactFragmentBinding.inflate(inflater, container, false).getRoot();
    }
}
