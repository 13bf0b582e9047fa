/*
 * Start screen. On first launch it shows a three-page guide banner whose jump action opens
 * MainActivity. Otherwise it hides the banner and opens MainActivity after 1.3 seconds. Dagger
 * fills the injected fields through the main component before the presenter is attached, and the
 * presenter is detached in onDestroy. For a logged-in user it also asks the presenter to load the
 * "point" field with the stored key. An error message of "0" clears the stored login.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.i5d5.salamu.DI.Component.MainComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Presenter.SplashPresenter;
import com.i5d5.salamu.WD.View.CustomView.SimpleGuideBanner;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 描述：采用Mvp设计模式
 */
public class SplashActivity extends BaseActivity implements SplashPresenter.SPlashMvpView {
    @Bind(R.id.banner_guide)
    SimpleGuideBanner guideBanner;

    @Inject
    ToastUtils toastUtils;
    @Inject
    SPUtils spUtils;
    @Inject
    SplashPresenter splashPresenter;

    private MainComponent mainComponent;
    private HashMap<String, String> paramsMap;
    // 可以有一个PageTransformer
    private Class<? extends ViewPager.PageTransformer> pageTransformerClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Must run before anything below, since spUtils and splashPresenter stay null until
        // injected.
        initComponent();
        splashPresenter.attachView(this);
        if (spUtils.isFirstOpen()) {
            showGuideBanner();
        } else {
            jumpToMainDelayed();
        }
        // This runs in both branches, because neither one leaves at once: the guide waits for a
        // click and the other path posts a delayed task.
        paramsMap = new HashMap<>();
        paramsMap.put("fields", "point");
        paramsMap.put("key", spUtils.getKey());

        // The key is put in the map either way, but points are requested only for a logged-in
        // user.
        if (spUtils.isLogin()) {
            splashPresenter.loadPoint(paramsMap);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashPresenter.detachView();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    private void initComponent() {
        mainComponent = getActivityComponent().mainComponent();
        mainComponent.inject(this);
    }

    @Override
    public void showError(String msg) {
        // Only the message "0" clears the login; any other error message is ignored here.
        if ("0".equals(msg)) {
            spUtils.clearLogin();
        }
    }

    private void showGuideBanner() {
        // Sets up the indicator dots, the selection animation and the padding, then supplies the
        // pages and starts auto-scrolling.
        guideBanner.setIndicatorWidth(6f).setIndicatorHeight(6f).setIndicatorGap(12f).setIndicatorUnselectColor(ContextCompat.getColor(this, R.color.gray3)).setIndicatorSelectColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class)
                .barPadding(0f, 10f, 0f, 10f).setSource(getGuideImages()
        ).startScroll();
        guideBanner.setOnJumpClickL(new SimpleGuideBanner.OnJumpClickL() {
            @Override
            public void onJumpClick() {
                // Marks the guide as seen so later launches take the delayed path instead.
                spUtils.setFirstOpen(false);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * The order of the drawables here is the order of the guide pages.
     */
    public ArrayList<Integer> getGuideImages() {
        ArrayList<Integer> imageUrls = new ArrayList<>();
        imageUrls.add(R.drawable.guide1);
        imageUrls.add(R.drawable.guide2);
        imageUrls.add(R.drawable.guide3);
        return imageUrls;
    }

    private void jumpToMainDelayed() {
        guideBanner.setVisibility(View.GONE);
        // The Handler is created on the thread running onCreate, so the task runs on that same
        // thread after 1300 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing the splash keeps it off the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        }, 1300);
    }


}
