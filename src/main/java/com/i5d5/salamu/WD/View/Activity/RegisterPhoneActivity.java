/*
 * Hosts registration by phone and by user name on two tabs, and keeps a lazily built component
 * used to inject those fragments. On back it passes the purchase or favourite extras it was
 * started with back to its caller as a result.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.i5d5.salamu.DI.Component.RegisterLoginComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.Adapter.TabPagerAdapter;
import com.i5d5.salamu.WD.View.Fragment.RegisterNameFragment;
import com.i5d5.salamu.WD.View.Fragment.RegisterPhoneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册: 手机注册(RegisterPhoneFragment)和用户名注册(RegisterNameFragment)两个标签页
 * LoginActivity 传来的 goodId/quantity/ifCart 或 favId 在返回时原样带回(结果码 555 / 777)
 */
public class RegisterPhoneActivity extends BaseActivity {

    private static final int RESULT_GOODS = 555;
    private static final int RESULT_COLL = 777;

    /**
     * Built on first use by getLoginComponent and kept for the activity's lifetime.
     */
    private RegisterLoginComponent loginComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection goes through getLoginComponent, so this activity and its fragments share one
        // component instance.
        getLoginComponent().inject(this);
        setContentView(R.layout.activity_registerphone);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupViewPager();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    // 两个注册fragment从这里注入; 懒创建, fragment在恢复时也可能先于本页onCreate调用
    public RegisterLoginComponent getLoginComponent() {
        if (loginComponent == null) {
            loginComponent = getActivityComponent().registerLoginComponent();
        }
        return loginComponent;
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RegisterPhoneFragment());
        fragments.add(new RegisterNameFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.vpager_register);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_register);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
        // Labels are set after setupWithViewPager, which builds the tabs from the adapter.
        tabLayout.getTabAt(0).setText("手机注册");
        tabLayout.getTabAt(1).setText("用户名注册");
    }

    @Override
    public void onBackPressed() {
        // 把登录页传来的购买/收藏信息带回去
        Intent intent = getIntent();
        // goodId takes precedence, and favId only counts when it equals "1". If neither applies,
        // no result is set and the caller gets RESULT_CANCELED.
        if (intent.getStringExtra("goodId") != null) {
            Intent data = new Intent();
            data.putExtra("goodId", intent.getStringExtra("goodId"));
            data.putExtra("quantity", intent.getStringExtra("quantity"));
            data.putExtra("ifCart", intent.getStringExtra("ifCart"));
            setResult(RESULT_GOODS, data);
        } else if ("1".equals(intent.getStringExtra("favId"))) {
            Intent data = new Intent();
            data.putExtra("favId", "1");
            setResult(RESULT_COLL, data);
        }
        // super.onBackPressed finishes the activity, so setResult must come first for the data to
        // reach the caller.
        super.onBackPressed();
    }
}
