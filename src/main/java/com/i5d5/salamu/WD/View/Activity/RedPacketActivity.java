/*
 * Shows the member's red packets on two swipeable tabs, one for unused and one for expired, each
 * backed by its own fragment through a shared pager adapter.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.Adapter.TabPagerAdapter;
import com.i5d5.salamu.WD.View.Fragment.RedPacketUnusedFragment;
import com.i5d5.salamu.WD.View.Fragment.RedPacketUsedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包: 未使用(RedPacketUnusedFragment)和已过期(RedPacketUsedFragment)两个标签页
 * 两个fragment通过 getActivityComponent() 注入
 */
public class RedPacketActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The order of this list sets the tab order: index 0 is the unused list and index 1 is the
        // expired list.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RedPacketUnusedFragment());
        fragments.add(new RedPacketUsedFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.vpager_redpac);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_redpac);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager builds the tabs from the adapter, so the labels must be set
        // afterwards; getTabAt(0) and getTabAt(1) rely on the two fragments added above.
        tabLayout.getTabAt(0).setText("未使用");
        tabLayout.getTabAt(1).setText("已过期");
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }
}
