/*
 * Shows two fragment pages, a refund list and a lock list, in a MainViewPager, with a two-button
 * radio group above it acting as tabs. onCreate sets the layout, injects through an OrderComponent
 * taken from the activity component, binds the views, and then wires the radio group and the
 * pager. Selecting a radio button moves the pager, and selecting a page checks the matching
 * button, so each control keeps the other in step. The OrderComponent is kept in a field and
 * exposed through getOrderComponent.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.OrderComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.Adapter.TabPagerAdapter;
import com.i5d5.salamu.WD.View.CustomView.MainViewPager;
import com.i5d5.salamu.WD.View.Fragment.LockListFragment;
import com.i5d5.salamu.WD.View.Fragment.RefundListFragment;

import java.util.ArrayList;
import java.util.List;

public class RefundListActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.rg_refund)
    RadioGroup rgRefund;
    @Bind(R.id.radio_refund)
    RadioButton radioRefund;
    @Bind(R.id.radio_lock)
    RadioButton radioLock;
    @Bind(R.id.toolbar_lift)
    RelativeLayout toolbarLift;
    @Bind(R.id.view_refund)
    MainViewPager viewRefund;
    private List<Fragment> fragments;
    private TabPagerAdapter tabAdapter;
    private OrderComponent orderComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refundlist);
        // Both setups below dereference rgRefund and viewRefund, so they must come after
        // ButterKnife.bind. Without that order they would hit null fields.
        injectComponent();
        ButterKnife.bind(this);
        setupRadioGroup();
        setupViewPager();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        onBackPressed();
    }


    /**
     * Maps radio ids to page indexes: radio_refund goes to 0 and radio_lock goes to 1. Any other
     * id is ignored.
     */
    private void setupRadioGroup() {
        rgRefund.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_refund: {
                        viewRefund.setCurrentItem(0);
                        break;
                    }
                    case R.id.radio_lock: {
                        viewRefund.setCurrentItem(1);
                        break;
                    }
                }
            }
        });
    }


    /**
     * The order of fragments in the list defines the page indexes, so it must match the indexes
     * used in both switch statements: the refund list is page 0 and the lock list is page 1.
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        RefundListFragment refundListFragment = new RefundListFragment();
        LockListFragment lockListFragment = new LockListFragment();
        fragments.add(refundListFragment);
        fragments.add(lockListFragment);
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        viewRefund.setOffscreenPageLimit(2);
        viewRefund.setAdapter(tabAdapter);
        viewRefund.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // keeps the radio group in step with the shown page
            @Override
            public void onPageSelected(int position) {
                // Checking a button fires the radio listener, which calls setCurrentItem for the
                // page already shown. ViewPager does nothing for the current item, so the two
                // listeners do not loop.
                switch (position) {
                    case 0: {
                        rgRefund.check(R.id.radio_refund);
                        break;
                    }
                    case 1: {
                        rgRefund.check(R.id.radio_lock);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Keeping the component in a field lets getOrderComponent return the same instance that
     * injected this activity.
     */
    private void injectComponent() {
        orderComponent = getActivityComponent().orderComponent();
        orderComponent.inject(this);
    }

    /**
     * Returns null if it is called before onCreate has run injectComponent.
     */
    public OrderComponent getOrderComponent() {
        return orderComponent;
    }
}
