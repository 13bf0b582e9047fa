/*
 * Supplies the pages of a goods detail ViewPager: positions 0, 1 and 2 hold the detail, parameter
 * and evaluation fragments for the same goods id, while the page count and tab titles come from
 * the titles array.
 */
package com.i5d5.salamu.WD.View.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.i5d5.salamu.WD.View.Fragment.GoodDetailFragment;
import com.i5d5.salamu.WD.View.Fragment.GoodEvaluateFragment;
import com.i5d5.salamu.WD.View.Fragment.GoodParameterFragment;

public class GoodDetailAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private FragmentManager fragmentManager;
    private String goodsId;

    public GoodDetailAdapter(FragmentManager fm, String[] titles, String goodsId) {
        super(fm);
        this.titles = titles;
        this.fragmentManager = fm;
        this.goodsId = goodsId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = GoodDetailFragment.newInstance(goodsId);
                break;
            case 1:
                fragment = GoodParameterFragment.newInstance(goodsId);
                break;
            case 2:
                fragment = GoodEvaluateFragment.newInstance(goodsId);
                break;
            // Any position past 2, such as a fourth title, gets another detail fragment.
            default:
                fragment = GoodDetailFragment.newInstance(goodsId);
                break;
        }
        return fragment;
    }

    /**
     * Returning POSITION_NONE makes the pager drop and re-instantiate every page each time
     * notifyDataSetChanged runs.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
