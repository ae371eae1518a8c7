/*
 * Serves a caller-supplied list of fragments to ViewPager2: the page count is the list size, and
 * each position gets the fragment at that index.
 */
package com.privoro.seaeyes.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;

    public MyFragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragmentList) {
        super(fragmentActivity);
        fragments = fragmentList;
    }

    public MyFragmentPagerAdapter(@NonNull Fragment fragment, List<Fragment> fragmentList) {
        super(fragment);
        fragments = fragmentList;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the existing instance instead of building one; a position outside the list
        // makes get throw.
        return fragments.get(position);
    }
}
