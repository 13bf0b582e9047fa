/*
 * Supplies a ViewPager with one OrderFragment per entry of the titles array and passes each page
 * its index through OrderFragment.newInstance. Page count and tab titles both come from that
 * array.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.i5d5.salamu.WD.View.Fragment.OrderFragment;

public class OrderAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private FragmentManager fragmentManager;

    public OrderAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for this
        // position yet.
        return OrderFragment.newInstance(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every page has to be an OrderFragment, or this cast throws ClassCastException.
        OrderFragment fragment = (OrderFragment) super.instantiateItem(container, position);
        return fragment;
    }

    //刷新数据时让所有页面重新加载
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        // titles must be non-null; its length is the number of pages.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
