/*
 * Hosts the app's four main tabs in a view pager driven by a radio group, keeping the two in step
 * in both directions. It starts at the tab index passed as the "mPosition" extra. On creation it
 * records whether a network is connected, checks for an app update and prompts the user, and
 * subscribes to RXMain events on RxBus so other screens can switch tabs. The network callbacks
 * toast the change and, on reconnect, post refresh events for every tab. onDestroy clears the
 * main-opened flag, releases the update helper and ends the bus subscription.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Component.MainComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.Utils.UpdateAppUtils;
import com.i5d5.salamu.WD.Model.RXClass;
import com.i5d5.salamu.WD.Model.RXHome;
import com.i5d5.salamu.WD.Model.RXMain;
import com.i5d5.salamu.WD.Model.RXMy;
import com.i5d5.salamu.WD.Model.RXShopCart;
import com.i5d5.salamu.WD.Model.UpdateModel;
import com.i5d5.salamu.WD.View.Adapter.TabPagerAdapter;
import com.i5d5.salamu.WD.View.CustomView.MainViewPager;
import com.i5d5.salamu.WD.View.Fragment.ClassFragment;
import com.i5d5.salamu.WD.View.Fragment.HomeFragment;
import com.i5d5.salamu.WD.View.Fragment.MyFragment;
import com.i5d5.salamu.WD.View.Fragment.ShopcartFrgment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class MainActivity extends BaseActivity {

    @Bind(R.id.vp_main) MainViewPager viewPager;
    @Bind(R.id.rb_home) RadioButton rbHome;
    @Bind(R.id.rb_class) RadioButton rbClass;
    @Bind(R.id.rb_shop) RadioButton rbShop;
    @Bind(R.id.rb_my) RadioButton rbMy;
    @Bind(R.id.rg_main) RadioGroup rgMain;

    @Inject ToastUtils toastUtils;
    @Inject UpdateAppUtils updateUtils;
    @Inject SPUtils spUtils;

    /**
     * Title and file name passed to downloadApk from both update dialogs.
     */
    private static final String updateTitle = "示例网";
    private static final String apkName = "example_apk";

    private List<Fragment> fragments;

    private TabPagerAdapter pagerAdapter;

    private MainComponent component;
    /**
     * Set to true only by checkNetwork, when a connected network is found at startup, and set to
     * false by netWorkClose. netWorkOpen reads it to decide whether to announce a reconnect.
     */
    private boolean isNetworkConnected;
    /**
     * Created in observePageChange and ended in onDestroy.
     */
    private Subscription busSubscription;

    // 当前显示Frag的下标
    private int currentPosition = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means there has
     * been none.
     */
    private long lastBackPressTime = 0;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding and injection must come before setupTabListener and setupViewPager, which use
        // the bound views, and before checkUpdate, which uses the injected updateUtils.
        ButterKnife.bind(this);
        initComponent();
        // Defaults to 0, the home tab, when the extra is absent.
        currentPosition = getIntent().getIntExtra("mPosition", 0);
        // The listener is attached before setupViewPager checks the starting radio button, so that
        // check also calls setCurrentItem with the same index.
        setupTabListener();
        setupViewPager();

        checkNetwork(this);

        checkUpdate();
        observePageChange();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        spUtils.setMainOpened(false);
        updateUtils.release();
        // Unsubscribes only if the subscription is still active.
        if(!busSubscription.isUnsubscribed()){
            busSubscription.unsubscribe();
        }
        Log.d("devlog", "mainActivity销毁");
    }

    private void setupTabListener(){
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group,
                                                   int checkedId) {
                // Each radio id maps to the pager index of its fragment; any other id is ignored.
                switch (checkedId){
                    case R.id.rb_home:
                        viewPager.setCurrentItem(0);
                        break;

                    case R.id.rb_class:
                        viewPager.setCurrentItem(1);
                        break;

                    case R.id.rb_shop:
                        viewPager.setCurrentItem(2);
                        break;

                    case R.id.rb_my:
                        viewPager.setCurrentItem(3);
                        break;
                }
            }
        });
    }

    private void setupViewPager(){
        // The order of insertion fixes the indexes used by every switch in this class: 0 home, 1
        // class, 2 shop cart, 3 my.
        fragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        ClassFragment classFragment = new ClassFragment();
        ShopcartFrgment shopcartFrgment = new ShopcartFrgment();
        MyFragment myFragment = new MyFragment();
        fragments.add(homeFragment);
        fragments.add(classFragment);
        fragments.add(shopcartFrgment);
        fragments.add(myFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 4 keeps all other pages alive beside the current one, so none of the four
        // fragments is torn down when tabs switch.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        // Syncs the radio group to the starting index; an index outside 0 to 3 checks no button
        // here.
        switch (currentPosition){
            case 0:
                rgMain.check(R.id.rb_home);
                break;

            case 1:
                rgMain.check(R.id.rb_class);
                break;

            case 2:
                rgMain.check(R.id.rb_shop);
                break;

            case 3:
                rgMain.check(R.id.rb_my);
                break;
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position,
                                                 float positionOffset,
                                                 int positionOffsetPixels) {
            }

            // A swipe checks the matching radio button, and the group listener then calls
            // setCurrentItem with the page that is already shown.
            @Override public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        rgMain.check(R.id.rb_home);
                        break;

                    case 1:
                        rgMain.check(R.id.rb_class);
                        break;

                    case 2:
                        rgMain.check(R.id.rb_shop);
                        break;

                    case 3:
                        rgMain.check(R.id.rb_my);
                        break;
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets the flag only when an active network exists, reports itself connected and is in the
     * CONNECTED state; otherwise the flag keeps its default of false.
     */
    private void checkNetwork(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null){
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if(networkInfo != null && networkInfo.isConnected()){
                if(networkInfo.getState() == NetworkInfo.State.CONNECTED){
                    isNetworkConnected = true;
                }
            }
        }
    }

    /**
     * For a forced update, a non-cancelable dialog offers only exit or download. Otherwise a
     * cancelable download prompt appears only when the server version parses to a larger number
     * than the installed one. A failed check does nothing.
     */
    private void checkUpdate(){
        // 检查更新
        updateUtils.checkUpdate(new UpdateAppUtils.UpdateCallback() {
            @Override public void onUpdateCheck(final UpdateModel model) {
                boolean force_update = model.getResult().isMust_update();
                // Both versions are parsed before the branch is chosen, so a version that fails to
                // parse throws NumberFormatException before any dialog is built.
                final int netVersion = parseVersion(model.getResult().getVersion());
                final int currentVersion = parseVersion(updateUtils.getVersionName(MainActivity.this));
                if(force_update){
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage("示例网升级，尽享新功能");
                    builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            updateUtils.downloadApk(MainActivity.this, model, updateTitle, apkName);
                        }
                    });
                    // Back presses and taps outside cannot dismiss the forced dialog, so the user
                    // must choose exit or update.
                    builder.setCancelable(false);
                    builder.show();
                }else {
                    Log.d("devlog", netVersion +"新旧"+currentVersion+spUtils.getSavedVersion());
                    // With server version 1.2.1 and installed version 1.2.0, parseVersion gives
                    // 121 and 120, so the prompt shows; equal versions show nothing.
                    if(netVersion > currentVersion){
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle("版本更新");
                        builder.setMessage("示例网升级，尽享新功能");
                        builder.setNegativeButton("取消", null);
                        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                updateUtils.downloadApk(MainActivity.this, model, updateTitle, apkName);
                            }
                        });
                        builder.show();
                    }
                }
            }

            @Override public void onUpdateFailed() {

            }
        });
    }

    private void initComponent(){
        component = getActivityComponent().mainComponent();
        component.inject(this);
    }

    /**
     * Returns the MainComponent set by initComponent during onCreate.
     */
    public MainComponent getComponent(){
        return component;
    }


    /**
     * Toasts and posts RXMy, RXShopCart, RXHome and RXClass events on the bus, but only when the
     * flag shows the network was down. The flag itself is not changed here.
     */
    @Override public void netWorkOpen() {
        if(!isNetworkConnected){
            toastUtils.show("网络已连接");
            RxBus.getDefault().post(new RXMy());
            RxBus.getDefault().post(new RXShopCart());
            RxBus.getDefault().post(new RXHome());
            RxBus.getDefault().post(new RXClass());
        }
    }

    @Override public void netWorkClose() {
        // Clearing the flag makes the next netWorkOpen announce the reconnection.
        isNetworkConnected = false;
        toastUtils.show("您的网络状态不太好哦");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed here. The first shows a hint and stores its time, and a second
        // one within 2000 ms finishes the activity. For example, presses at t=0 and t=1500 exit,
        // while presses at t=0 and t=2500 only show the hint again.
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                toastUtils.show("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Drops the dots, trims each part and reads the joined digits as one integer, so "1.2.3"
     * becomes 123. A non-numeric part throws NumberFormatException.
     */
    private int parseVersion(String newVersion){
        String[] splitVersion = newVersion.split("\\.");
        StringBuilder builder = new StringBuilder();
        for(String s: splitVersion){
            builder.append(s.trim());
        }
        return Integer.valueOf(builder.toString());
    }

    /**
     * 观察页面切换
     */
    public void observePageChange(){
        // Each RXMain posted to the bus moves the pager to its position. If the page changes,
        // onPageSelected then syncs the radio group.
        busSubscription = RxBus.getDefault().toObservable(RXMain.class)
                .subscribe(new Action1<RXMain>() {
                    @Override public void call(RXMain rxMain) {
                        setPosition(rxMain);
                    }

                    public void setPosition(RXMain rxMain){
                        viewPager.setCurrentItem(rxMain.getPosition());
                    }
                });
    }
}
