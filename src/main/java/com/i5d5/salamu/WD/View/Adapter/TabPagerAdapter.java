/*
 * Serves a fixed list of fragments to a ViewPager by position, returning the list's own instances
 * rather than creating new ones. A null list gives zero pages, and getItem expects a position
 * inside the list.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 装载一组 Fragment 的 ViewPager 适配器 (主界面四个标签页, 退款/退货两页)
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
