/*
 * Feeds a ViewPager2 from a fixed list of fragments: the page count is the list size, and page i
 * is the fragment at index i of that same list.
 */
package com.dradatro.cargocome.owner.droid.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的 fragment 适配器: page i is fragments.get(i). The list is read, not copied.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {
    private final List<Fragment> mFragments;

    public ViewPager2Adapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The pager asks only for positions below getItemCount, so the list must not shrink while
        // it is shown, or get throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
