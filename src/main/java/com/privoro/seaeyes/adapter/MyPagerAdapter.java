/*
 * Serves a list of fragments to a pager, one page per entry in list order; only the list reference
 * is stored, so its size at each getCount call decides the page count.
 */
package com.privoro.seaeyes.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public MyPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position comes from the pager and must be below getCount.
        return fragments.get(position);
    }
}
