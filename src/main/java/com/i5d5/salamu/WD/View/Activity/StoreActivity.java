/*
 * Shows one store: a header with avatar, name, follower count and a follow toggle, above four tabs
 * served by StoreAdapter in a ViewPager. The store id arrives in the intent under "storeId" and
 * goes into storeParams for loading the header and into collectParams for follow and unfollow
 * requests. Both requests go through the injected StorePresenter. isFavorite and collectCount hold
 * the local follow state, and they are updated by the presenter's callbacks, the
 * store-introduction screen's result and a return from login. An RxBus subscription to RxStore
 * events switches the pager to the second tab and is unsubscribed in onDestroy.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.i5d5.salamu.DI.Component.StoreComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.GlideRoundTransform;
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.RxStore;
import com.i5d5.salamu.WD.Model.StoreDeleteModel;
import com.i5d5.salamu.WD.Model.StoreHeadModel;
import com.i5d5.salamu.WD.Presenter.StorePresenter;
import com.i5d5.salamu.WD.View.Adapter.StoreAdapter;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class StoreActivity extends BaseActivity implements StorePresenter.StoreMvpView {
    /**
     * Request codes that onActivityResult uses to tell the login return apart from the
     * store-introduction return.
     */
    private final static int REQUEST_LOGIN = 0;
    private final static int REQUEST_STORE_INTRO = 234;
    @Bind(R.id.btn_back)
    ImageButton backButton;
    @Bind(R.id.txt_serch)
    TextView searchText;
    @Bind(R.id.toolbar_lift)
    RelativeLayout toolbarLayout;
    @Bind(R.id.img_storeavator)
    ImageView storeAvatarImage;
    @Bind(R.id.txt_storename)
    TextView storeNameText;
    @Bind(R.id.txt_storecoll)
    TextView storeCollectText;
    @Bind(R.id.radio_coll)
    RadioButton collectRadio;
    @Bind(R.id.layout_store)
    RelativeLayout storeLayout;
    @Bind(R.id.tab_store)
    TabLayout tabLayout;
    @Bind(R.id.vpager_store)
    ViewPager viewPager;

    @Inject
    StorePresenter storePresenter;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;


    private StoreComponent storeComponent;
    private String storeId;
    private HashMap<String, String> storeParams, collectParams;
    /**
     * Both arrays have four slots, and index i holds the title and icon of tab i. They are filled
     * in initViews before the adapter receives them.
     */
    private String[] tabTitles = new String[4];
    private Drawable[] tabIcons = new Drawable[4];
    private StoreAdapter storeAdapter;
    /**
     * Decides whether a click on the follow toggle sends a remove or an add request.
     */
    private boolean isFavorite = false;
    /**
     * Starts from the header's follower count and moves by one on each follow or unfollow
     * callback; for example, 12 becomes 13 after a follow.
     */
    private int collectCount;
    /**
     * Set in onCreate by subscribeStoreEvents; onDestroy relies on it being non-null.
     */
    private Subscription rxSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        // Injection must come before attachView and initViews, since both use the injected
        // presenter and spUtils.
        initComponent();
        storePresenter.attachView(this);
        initViews();
        subscribeStoreEvents();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        storePresenter.detachView();
        // Stops RxStore events from reaching this activity's pager after it is destroyed.
        if (!rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
    }

    //初始化view
    private void initViews() {
        tabTitles[0] = "店铺首页";
        tabTitles[1] = "全部商品";
        tabTitles[2] = "商品上新";
        tabTitles[3] = "店铺活动";

        tabIcons[0] = ContextCompat.getDrawable(this, R.drawable.store_home_bg);
        tabIcons[1] = ContextCompat.getDrawable(this, R.drawable.store_all_bg);
        tabIcons[2] = ContextCompat.getDrawable(this, R.drawable.store_new_bg);
        tabIcons[3] = ContextCompat.getDrawable(this, R.drawable.store_active_bg);

        storeId = getIntent().getStringExtra("storeId");
        storeParams = new HashMap<>();
        storeParams.put("store_id", storeId);
        // The header request carries the key stored at this moment, so the header reflects the
        // login state when the page opened.
        storeParams.put("key", spUtils.getKey());

        storePresenter.loadStoreHead(storeParams);

        collectParams = new HashMap<>();
        // No key yet: it is put in just before each follow request, so it matches the login at
        // that time.
        collectParams.put("store_id", storeId);

        storeAdapter = new StoreAdapter(this, getSupportFragmentManager(), tabTitles, tabIcons, storeId);
        viewPager.setAdapter(storeAdapter);
        // With four pages, a limit of 4 keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        // Custom tab views are set after setupWithViewPager, because that call rebuilds the tabs
        // from the adapter's titles.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(storeAdapter.createTabView(i));
            }
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        storeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(StoreActivity.this, StoreIntroduceActivity.class);
                intent.putExtra("storeId", storeId);
                startActivityForResult(intent, REQUEST_STORE_INTRO);
            }
        });

        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(StoreActivity.this, SearchActivity.class);
                searchIntent.putExtra("type", "store");
                startActivity(searchIntent);
            }
        });
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from login with result code 2 finishes the follow the user started while logged
        // out. The key is read again because logging in changes it.
        if (requestCode == REQUEST_LOGIN && resultCode == 2) {
            collectParams.put("key", spUtils.getKey());
            collectParams.put("store_id", storeId);
            storePresenter.addToCollection(collectParams);
        } else if (requestCode == REQUEST_STORE_INTRO && resultCode == 0) {
            // The introduction page reports the final follow state in "isfav". If it differs, a
            // callback with null moves the count by one; for example, not following before and
            // following there turns 12 into 13.
            boolean isFav = data.getBooleanExtra("isfav", false);
            if (isFav != isFavorite) {    //简介页里关注或取消了：同本页的回调
                if (isFav) showAddCollectionResult(null); else showRemoveCollectionResult(null);
            }
            // Also keeps the radio in step when the two states already agree.
            isFavorite = isFav;
            if (isFav) {
                collectRadio.setChecked(true);
            } else {
                collectRadio.setChecked(false);
            }
        }
    }

    private void initComponent() {
        storeComponent = getActivityComponent().storeComponent();
        storeComponent.inject(this);
    }

    /**
     * Returns the component built in initComponent; it is null until onCreate has run.
     */
    public StoreComponent getStoreComponent() {
        return storeComponent;
    }

    @Override
    public void showStoreHead(StoreHeadModel headModel) {
        // Only state 1001 fills the header. For any other state, nothing is shown and no listener
        // is attached to the follow toggle.
        if (headModel.getState() == 1001) {
            Glide.with(this).load(headModel.getResult().getStore_avatar())
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(StoreActivity.this, 5)}).into(storeAvatarImage);
            storeNameText.setText(headModel.getResult().getStore_name());
            collectCount = headModel.getResult().getStore_collect();
            String collectText = collectCount + "人关注";
            storeCollectText.setText(collectText);
            if (headModel.getResult().isIs_favorate()) {
                collectRadio.setChecked(true);
                isFavorite = true;
            } else {
                collectRadio.setChecked(false);
                isFavorite = false;
            }
            // The listener reads isFavorite at click time to choose the request. The follow state
            // and count change only when the presenter reports back.
            collectRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in goes to login first, and the follow resumes in
                    // onActivityResult under REQUEST_LOGIN.
                    if (spUtils.isLogin()) {
                        if (isFavorite) {
                            collectParams.put("key", spUtils.getKey());
                            storePresenter.removeFromCollection(collectParams);
                        } else {
                            collectParams.put("key", spUtils.getKey());
                            storePresenter.addToCollection(collectParams);
                        }
                    } else {
                        Intent intent = new Intent(StoreActivity.this, LoginActivity.class);
                        intent.putExtra("storeId", storeId);
                        startActivityForResult(intent, REQUEST_LOGIN);
                    }
                }
            });
        }
    }

    public void subscribeStoreEvents() {
        // Every RxStore event moves the pager to the second tab, the "all products" tab in
        // tabTitles; the event's content is not read.
        rxSubscription = RxBus.getInstance().toObservable(RxStore.class)
                .subscribe(new Action1<RxStore>() {
                    @Override
                    public void call(RxStore rxStore) {
                        onStoreEvent(rxStore);
                    }

                    public void onStoreEvent(RxStore rxStore) {
                        viewPager.setCurrentItem(1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onStoreError(throwable);
                    }

                    // The error is ignored. Under RxJava's rules, after an error this subscriber
                    // gets no more events.
                    public void onStoreError(Throwable throwable) {

                    }
                });
    }

    //关注店铺成功后回调
    @Override
    public void showAddCollectionResult(StoreDeleteModel storeDeleteModel) {
        // Called by the presenter after a follow succeeds and by onActivityResult with null; the
        // argument is never read.
        isFavorite = true;
        collectRadio.setChecked(true);
        collectCount = collectCount + 1;
        String collectText = collectCount + "人关注";
        storeCollectText.setText(collectText);
    }

    //取消关注后回调
    @Override
    public void showRemoveCollectionResult(StoreDeleteModel storeDeleteModel) {
        // Mirror of the follow callback: it clears the toggle and lowers the count by one, for
        // example 13 to 12.
        isFavorite = false;
        collectRadio.setChecked(false);
        collectCount = collectCount - 1;
        String collectText = collectCount + "人关注";
        storeCollectText.setText(collectText);
    }
}
