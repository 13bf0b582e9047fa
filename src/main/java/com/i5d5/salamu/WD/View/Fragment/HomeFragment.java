/*
 * Drives the home screen. It loads a JSON feed of home items into a two-column grid, from the
 * network or from a cache when offline, then appends goods as the user scrolls, each request
 * searching the next word from a fixed keyword list. Goods, sign-in status and signing go through
 * the injected HomePresenter, which answers through the HomeMvpView callbacks here, while RxBus
 * events refresh the feed or mark the user as signed. Setup runs in order: injection and
 * attachment in onCreate, binding and initViews in onCreateView, then layout manager, adapter and
 * first load in onViewCreated.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.MainComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.CacheUtils;
import com.i5d5.salamu.Utils.DensityUtils;
import com.i5d5.salamu.Utils.LoadDialog;
import com.i5d5.salamu.Utils.NetUtils;
import com.i5d5.salamu.Utils.RemoteDataHandler;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Factory.GetMainItemModel;
import com.i5d5.salamu.WD.Model.GoodListModel;
import com.i5d5.salamu.WD.Model.HomeGoodModel;
import com.i5d5.salamu.WD.Model.RXHome;
import com.i5d5.salamu.WD.Model.RXMain;
import com.i5d5.salamu.WD.Model.RXsign;
import com.i5d5.salamu.WD.Model.ResponseData;
import com.i5d5.salamu.WD.Model.SignModel;
import com.i5d5.salamu.WD.Presenter.HomePresenter;
import com.i5d5.salamu.WD.View.Activity.GetRedPacketActivity;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.PointActivity;
import com.i5d5.salamu.WD.View.Activity.SearchActivity;
import com.i5d5.salamu.WD.View.Adapter.HomeAdapter;
import com.i5d5.salamu.WD.View.Constant;
import com.i5d5.salamu.WD.ZXing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class HomeFragment extends BaseFragment implements HomePresenter.HomeMvpView,HomeAdapter.HomeLisntener {
    // 加载数据的缓存Key
    private static final String CACHE_KEY="home_cache_data";
    /**
     * Fade animations shared by the back-to-top and sign buttons; both are created in initViews,
     * so the scroll listener depends on it having run.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private LoadDialog loadDialog;
    private GridLayoutManager gridLayoutManager;
    private ArrayList<HomeGoodModel> goodList;
    private LinearLayout.LayoutParams wrapParams;
    private LinearLayout.LayoutParams wrapContentParams;
    private HashMap<String,String> pageParams;
    private HashMap<String,String> signParams;
    private HashMap<String,String> extraParams;
    private MainComponent mainComponent;
    // 是否已经签到
    private boolean hasSigned;
    /**
     * Loaded from R.anim.sign in initViews and played on txtFlake after a successful sign.
     */
    private Animation signAnimation;
    private float density;
    /**
     * Created in onCreate and cancelled in onDestroyView; both stay null until subscribeHomeEvent
     * and subscribeSignEvent have run.
     */
    private Subscription homeSubscription;
    private Subscription signSubscription;
    @Bind(R.id.toolbar_home)
    LinearLayout toolbar;
    @Bind(R.id.txt_serch)
    TextView txtSearch;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.btn_scaner)
    ImageButton btnScanner;
    @Bind(R.id.float_top)
    ImageButton floatTop;
    @Bind(R.id.recy_main)
    RecyclerView recyMain;
    @Bind(R.id.layout_loadmore)
    LinearLayout layoutLoadMore;
    @Bind(R.id.float_sign)
    ImageButton floatSign;
    @Bind(R.id.txt_flake)
    TextView txtFlake;
    @Inject
    CacheUtils cacheUtils;
    @Inject
    NetUtils netUtils;
    @Inject
    SPUtils spUtils;
    @Inject
    HomePresenter homePresenter;
    @Inject
    HomeAdapter homeAdapter;
    @Inject
    DensityUtils densityUtils;
    @Bind(R.id.get_redpac)
    ImageButton getRedpac;
    //触发商品加载的阀值
    private int loadMoreThreshold = 3;
    //存储最后一个Item的位置
    private int maxScrollPosition = 0;
    /**
     * Switches the load-more listener between recording a grown item count (true) and waiting to
     * near the end of the list (false); see setupScrollListener.
     */
    private boolean canLoadMore = true;
    /**
     * Index of the next entry of keywords to search; loadMoreGoods advances it and a
     * pull-to-refresh resets it to 0.
     */
    private int keywordIndex;
    /**
     * Search words used in order, one per load-more request; the scroll listener stops requesting
     * once keywordIndex reaches keywords.length - 1.
     */
    private String[] keywords={"新鲜","牛肉","羊肉","牛肉干","丸子","糕点","点心","零食","坚果","枣",
                               "葡萄干","奶","核桃","枸杞","果","糖","青州","虫草","茶","菊","蜂蜜","粮","油",
                               "调料","辣","果酱","火锅","面食","凉皮","挂面","男士","女士","儿童",
                               "伊斯兰","穆斯林","长袍","连衣裙","巴服","礼拜服","头巾","饰品","工艺","香水",
                               "精油","肥皂","茶具","家具","电源","杯","表","项链","戒指","手链","吊坠",
                               "学习机","沙发","墙贴","古兰经","台灯","陶瓷"};
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection only happens when the host is MainActivity, whose component supplies
        // homePresenter and the other injected fields; attachView on the next lines needs
        // homePresenter to be set.
        if (getActivity() instanceof MainActivity){
            mainComponent = ((MainActivity) getActivity()).getComponent();
            mainComponent.inject(this);
        }
        wrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapContentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        homePresenter.attachView(this);
        // The RxBus listeners are registered before any view exists, but their handlers touch
        // views, so events should only arrive once the layout has been bound.
        subscribeHomeEvent();
        subscribeSignEvent();
        goodList=new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 首次inflate布局文件
        View view=inflater.inflate(R.layout.fragment_home,container,false);
        ButterKnife.bind(this,view);
        // initViews must follow ButterKnife.bind because it reads the bound views; it also creates
        // the request maps and animations that onClick and the scroll listener use later.
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 创建一个网格布局管理器 参数：2代表spanCount
        gridLayoutManager=new GridLayoutManager(getContext(),2);
        recyMain.setLayoutManager(gridLayoutManager);
        // 实例化adapter
        homeAdapter =new HomeAdapter(getContext());
        // This adapter replaces the injected homeAdapter and is the instance that setData and
        // addGoods fill later.
        recyMain.setAdapter(homeAdapter);
        loadData();
        homeAdapter.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, so the RxBus subscriptions are cancelled too;
        // otherwise the sign handler would write to floatSign after it has been set to null.
        ButterKnife.unbind(this);
        if (!homeSubscription.isUnsubscribed()){
            homeSubscription.unsubscribe();
        }
        if (!signSubscription.isUnsubscribed()){
            signSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching pairs with attachView in onCreate, so the presenter stays attached across a
        // view being destroyed and recreated.
        homePresenter.detachView();
    }

    // DebouncingOnClickListener 过滤快速点击事件
    @OnClick({R.id.txt_serch,R.id.float_top,R.id.btn_scaner,R.id.float_sign})
    public void onClick(View view){
        // Handles the four views wired in the binder. Cases that open a screen set intent, others
        // act in place, and an activity starts only when intent is non-null. Example: tapping
        // float_sign while logged in sends a sign request and leaves intent null, so no activity
        // opens.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.txt_serch:
                intent=new Intent(getContext(), SearchActivity.class);
                break;
            case R.id.float_top:
                // Jumps to the first item without animation; the scroll listener then hides this
                // button because the first visible position falls below 7.
                recyMain.scrollToPosition(0);
                break;
            case R.id.btn_scaner:
                intent=new Intent(getContext(), CaptureActivity.class);
                // With CLEAR_TOP, if the scanner activity is already in the task, the activities
                // above it are finished instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case R.id.float_sign:
                // 如果登录
                if (spUtils.isLogin()){
                    // signParams is created in initViews, so this branch needs the view to have
                    // been set up; each call overwrites the same two keys.
                    signParams.put("key",spUtils.getKey());
                    signParams.put("type","android");
                    homePresenter.sign(signParams);
                }else {
                    intent=new Intent(getContext(),LoginActivity.class);
                }
                break;
            default:break;
        }
        if (intent!=null){
            startActivity(intent);
        }
    }

    // 初始化
    private void initViews() {
        // 判断领取红包的按钮初始化是否显示
        if (spUtils.isLogin()){
            // This first visibility reflects only the login state; showSignState later overrides
            // it from the server's count value.
            getRedpac.setVisibility(View.VISIBLE);
        }else {
            getRedpac.setVisibility(View.GONE);
        }
        // loadDialog实例化
        loadDialog=LoadDialog.create(getContext());
        // 实例化
        fadeInAnimation=new AlphaAnimation(0,1);
        fadeInAnimation.setDuration(650);
        fadeOutAnimation=new AlphaAnimation(1,0);
        fadeOutAnimation.setDuration(650);
        // 实例化请求参数
        pageParams = new HashMap<>();
        signParams=new HashMap<>();
        extraParams=new HashMap<>();
        // 如果登录就查询是否签到
        if (spUtils.isLogin()){
            // The reply arrives through showSignState, which disables floatSign when the user has
            // already signed.
            homePresenter.loadSignState(spUtils.getKey());
        }
        // 下拉刷新
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts the keyword sequence and the load-more bookkeeping, so the
                // next scroll treats the reloaded feed as new.
                keywordIndex=0;
                maxScrollPosition=0;
                loadData();
                // The spinner stops at once; progress for the request itself is shown by
                // loadDialog in requestHomeData.
                swipeRefresh.setRefreshing(false);
            }
        });
        setupScrollListener();
        // 实例化签到动画
        signAnimation= AnimationUtils.loadAnimation(getContext(), R.anim.sign);
        // 领取红包点击事件
        getRedpac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=null;
                // 未登录跳到登陆界面
                if (!spUtils.isLogin()) {
                    intent = new Intent(getContext(), LoginActivity.class);
                }else {
                    // 跳转到领取红包页面 获取红包
                    intent=new Intent(getContext(), GetRedPacketActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Chooses where the feed comes from: a network request when connected, otherwise the JSON
     * cached under CACHE_KEY. When offline with nothing cached, the grid is left unchanged.
     */
    private void loadData() {
        // 如果网络OK
        if (netUtils.isConnected()){
            requestHomeData();
            // 没网络，加载缓存数据
        }else {
            String json= (String) cacheUtils.get(CACHE_KEY);
            if (json!=null){
                // 加载缓存数据
                showCachedData(json);
            }
        }
    }

    private void requestHomeData() {
        // 网络请求之前 loadDialog.show
        loadDialog.show();
        // 这里使用我封好的网络请求
        RemoteDataHandler.asyncRequest(Constant.baseUrl + Constant.indexPath, getContext(), new RemoteDataHandler.Callback() {
            @Override
            public void onResponse(ResponseData data) {
                // The dialog closes 600 ms after the response while the data is shown right away;
                // new Handler() binds to the looper of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadDialog.dismiss();
                    }
                },600);
                showCachedData(data.getJson());
            }
        });
    }
    // 为RecyclerView设置监听器
    private void setupScrollListener() {
        recyMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Going by their values, firstVisibleItem holds the number of laid-out children,
                // lastVisibleItem the adapter's item count and visibleItem the first visible
                // position.
                int firstVisibleItem = gridLayoutManager.getChildCount();
                int lastVisibleItem = gridLayoutManager.getItemCount();
                int visibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                // Back-to-top shows once the first visible position passes 7 and hides below 7; at
                // exactly 7 neither branch runs and the button keeps its current state.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() < 7
                        && floatTop.getVisibility() == View.VISIBLE) {
                    floatTop.startAnimation(fadeOutAnimation);
                    floatTop.setVisibility(View.GONE);
                }else if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 7
                        && floatTop.getVisibility() == View.GONE) {
                    floatTop.setVisibility(View.VISIBLE);
                    floatTop.startAnimation(fadeInAnimation);
                }
                // 悬浮的签到按钮
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() != 0
                        && floatSign.getVisibility() == View.VISIBLE){
                    floatSign.startAnimation(fadeOutAnimation);
                    floatSign.setVisibility(View.GONE);
                }else if (((LinearLayoutManager)  recyclerView.getLayoutManager()).findFirstVisibleItemPosition()==0&&
                        floatSign.getVisibility()==View.GONE){
                    floatSign.setVisibility(View.VISIBLE);
                    floatSign.startAnimation(fadeInAnimation);
                }
                // 实现上拉加载更多
                if (canLoadMore && lastVisibleItem > maxScrollPosition) {
                    canLoadMore = false;
                    maxScrollPosition= lastVisibleItem;
                }
                // Second phase: fires when the items after the visible ones are within the
                // threshold. Example: 40 items, 6 children and first visible 32 give 40 - 6 = 34
                // <= 3 + 32 = 35, so the next keyword loads and canLoadMore resets.
                if (!canLoadMore && (lastVisibleItem-firstVisibleItem) <=  loadMoreThreshold + visibleItem &&
                        keywordIndex < keywords.length-1) {
                    Log.d("jbarlow","动了");
                    loadMoreGoods();
                    canLoadMore = true;
                }
            }
        });
    }
    // 上拉加载更多
    private void loadMoreGoods() {
        // Shows the loading footer, which showGoodsList or showError hides again, then asks the
        // presenter for goods matching the current keyword; page and curpage are sent as fixed
        // values, so requests differ only by keyword and key.
        layoutLoadMore.setVisibility(View.VISIBLE);
        pageParams.put("key",spUtils.getKey());
        pageParams.put("client_type","1");
        pageParams.put("keyword",keywords[keywordIndex]);
        pageParams.put("page","10");
        pageParams.put("curpage","1");
        homePresenter.loadHomeGoods(pageParams);
        keywordIndex++;
    }

    /**
     * Parses a JSON array of home sections and turns each object into one item, or into several
     * when getMainItem returns an ArrayList, then replaces the adapter's data. An empty array only
     * logs, and malformed JSON returns without touching the adapter or the cache.
     */
    private void showCachedData(String json){
        List<Object> goodlist=new ArrayList<>();
        JSONArray jsonArray= null;
        try {
            jsonArray = new JSONArray(json);
            int count = jsonArray.length();
            if (count!=0){
                // 存到缓存
                cacheUtils.put(json,CACHE_KEY);
                GetMainItemModel getMainItemModel;
                JSONObject jsonObject;
                getMainItemModel =new GetMainItemModel();
                for (int i = 0; i < count; i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    jsonObject = new JSONObject(jsonObject.toString());
                        try {
                            // For list results getMainItem is called twice, once for the type
                            // check and once for the value; an exception from one object skips
                            // only that object.
                            if (getMainItemModel.getMainItem(jsonObject) instanceof ArrayList<?>) {
                                goodlist.addAll((Collection<?>) getMainItemModel.getMainItem(jsonObject));
                            } else {
                                goodlist.add(getMainItemModel.getMainItem(jsonObject));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
                Log.d("jbarlow",goodlist.size()+"最少100以上吧");
                homeAdapter.setData(goodlist);
            }else {
                Log.d("jbarlow","数据加载为空");
            }
        } catch (JSONException e) {
            return;
        }
    }
    // 商品列表
    @Override
    public void showGoodsList(GoodListModel goodListModel) {
        // An empty goods list adds nothing, but the footer is hidden in every case, so the loading
        // indicator does not stay up after a reply.
        if (goodListModel.getDatas().getGoods_list().size()!=0){
            Log.d("jbarlow",goodListModel.getDatas().getGoods_list().size()+"商品加载个数");
            homeAdapter.addGoods(goodListModel.getDatas().getGoods_list());
        }
        layoutLoadMore.setVisibility(View.GONE);
    }
    @Override
    public void showError() {
        layoutLoadMore.setVisibility(View.GONE);
    }

    // 显示签到的状态 根据badgenum判断 2002代表已签到
    @Override
    public void showSignState(String badgenum,String count) {
        if ("2002".equals(badgenum)) {
            floatSign.setSelected(true);
            floatSign.setEnabled(false);
            hasSigned=true;
        }
        // 判断是否显示领取红包按钮
        if ("1".equals(count)){
            getRedpac.setVisibility(View.VISIBLE);
        }else {
            getRedpac.setVisibility(View.GONE);
        }
    }
    // 签到之后的显示动画展示与处理
    @Override
    public void showSign(SignModel signModel) {
        // Only state "2002" is handled; any other reply leaves the sign button enabled.
        if ("2002".equals(signModel.getState())){
            txtFlake.setVisibility(View.VISIBLE);
            txtFlake.setText(signModel.getResult());
            txtFlake.startAnimation(signAnimation);
            final Activity activity = getActivity();
            // A background thread waits 800 ms, then hides the flake text on the UI thread; the
            // null check covers the view having been unbound during the wait.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(800);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (txtFlake == null) {
                                    return;
                                }
                                txtFlake.clearAnimation();
                                txtFlake.setVisibility(View.GONE);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
            floatSign.setSelected(true);
            floatSign.setEnabled(false);
            hasSigned=true;
            // 签到成功发送消息
            RxBus.getInstance().post(new RXsign());
        }
    }
    //****************************************Interface********************************************
    @Override
    public void goCategory() {
        // RXMain(1) is posted on RxBus for its subscribers to handle; this fragment does not
        // subscribe to it.
        RxBus.getInstance().post(new RXMain(1));
    }

    /**
     * Adapter callback: logged-out users go to login, users who have already signed go to the
     * points screen, and all others send the same sign request as the floating button.
     */
    @Override
    public void goLogin() {
        // 登录状态才能点击，否则登录
        if (spUtils.isLogin()){
            // 判断是否签到 进行切换
            if (hasSigned){
                startActivity(new Intent(getContext(), PointActivity.class));
            }else {
                signParams.put("key",spUtils.getKey());
                signParams.put("type","android");
                homePresenter.sign(signParams);
            }
        }else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }

    }

    // 注册各种事件***********************************************************
    // 订阅首页刷新事件
    public void subscribeHomeEvent(){
        // Each RXHome event reloads from the network through requestHomeData, bypassing the
        // connectivity check in loadData.
        homeSubscription = RxBus.getInstance()
                .toObservable(RXHome.class)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        onHome((RXHome) o);
                    }
                    public void onHome(RXHome event) {
                         // 刷新首页
                        requestHomeData();
                    }
                });
    }
    // 订阅签到事件
    public void subscribeSignEvent(){
        // Reacts to RXsign, including the event this fragment posts in showSign, by putting the
        // sign button into its signed, disabled state.
        signSubscription = RxBus.getInstance()
                .toObservable(RXsign.class)
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        onSign((RXsign) o);
                    }
                    public void onSign(RXsign event) {
                        floatSign.setSelected(true);
                        floatSign.setEnabled(false);
                        hasSigned = true;
                    }
                });
    }
}
