/*
 * Shows one store's goods in a paged RecyclerView that switches between a list and a two-column
 * grid, and lets the user re-sort or filter by price. One queryParams map holds the store id, page
 * size, current page and sort and filter values. Each sort, filter or next-page action edits that
 * map and hands it to the presenter, which answers through showGoodList. Every page is appended to
 * both adapters, so either layout holds the same goods. Sort and filter changes reset the paging
 * state and clear both adapters before reloading, and the scroll listener uses pageLoadReady and
 * lastMaxPosition to ask for at most one next page each time the item count grows.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.StoreComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.GoodListModel;
import com.i5d5.salamu.WD.Presenter.StoreAllPresenter;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;
import com.i5d5.salamu.WD.View.Adapter.GoodGridAdapter;
import com.i5d5.salamu.WD.View.Adapter.GoodListAdapter;
import com.i5d5.salamu.WD.View.CustomView.GoodSortPopWindow;
import com.i5d5.salamu.WD.View.CustomView.StoreScreenPopWindow;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 店铺全部fragment
 */

public class StoreAllFragment extends BaseFragment implements StoreAllPresenter.StoreAllMvpView, GoodSortPopWindow.SortInterface, StoreScreenPopWindow.ScreenInterface {

    @Bind(R.id.txt_key)
    TextView txtKey;
    @Bind(R.id.txt_order)
    TextView txtOrder;
    @Bind(R.id.txt_screen)
    TextView txtScreen;
    @Bind(R.id.img_style)
    ImageButton imgStyle;
    @Bind(R.id.recy_goods)
    RecyclerView recyGoods;
    @Bind(R.id.txt_errpr)
    TextView txtErrpr;
    @Bind(R.id.view_empty)
    LinearLayout viewEmpty;
    @Bind(R.id.view_gray)
    View viewGray;
    @Bind(R.id.layout_loadmore)
    LinearLayout layoutLoadmore;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;
    @Inject
    StoreAllPresenter presenter;
    @Inject
    GoodListAdapter listAdapter;
    @Inject
    GoodGridAdapter gridAdapter;

    /**
     * How many items past the visible ones may remain before onScrolled asks for the next page.
     */
    private int preloadThreshold = 2;
    /**
     * Item count recorded when the scroll trigger was last armed. resetPaging sets it back to 0 so
     * the first page of a new query arms the trigger again.
     */
    private int lastMaxPosition = 0;
    /**
     * In onScrolled, true means the listener is waiting for the item count to grow past
     * lastMaxPosition, and false means it is armed to load once the list nears its end.
     */
    private boolean pageLoadReady = true;//true时等待新一页数据加载完成

    private StoreComponent storeComponent;
    /**
     * Overwritten by every response. While false, onScrolled never calls loadNextPage.
     */
    private boolean hasMore;//是否还有下一页数据
    private HashMap<String, String> queryParams;//请求参数
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private GoodListModel goodListModel;

    private boolean gridMode;//是否是表格显示模式
    private TextView extraTextView1, extraTextView2, extraTextView3, extraTextView4;
    private String str1, str2, str3, str4, str5;
    private GoodSortPopWindow sortPopWindow;//综合排序PopWindow
    private StoreScreenPopWindow screenPopWindow;//一个筛选PopWindow

    private String storeId;
    /**
     * Kept in step with the "curpage" string in queryParams. Sort and filter changes set both back
     * to 1.
     */
    private int currentPage = 1;//当前加载页面
    private String curPageText;

    /**
     * storeId is read back from this arguments bundle in onCreate, so the fragment must be built
     * through this method.
     */
    public static Fragment newInstance(String storeId) {
        Fragment fragment = new StoreAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 依附Acitivity
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * 当Fragment被创建时回调，完成注入和参数读取
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter, adapters and utilities used below are injected only when the host is
        // StoreActivity.
        if (getActivity() instanceof StoreActivity) {
            storeComponent = ((StoreActivity) getActivity()).getStoreComponent();
            storeComponent.inject(StoreAllFragment.this);
        }
        // Attached here, before setupList in onViewCreated first calls loadStoreGoods, and
        // detached only in onDestroy.
        presenter.attachView(StoreAllFragment.this);
        storeId = getArguments().getString("storeId");

    }

    /**
     * 创建视图
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storeall, container, false);
        ButterKnife.bind(this, view);
        // Starts in the same selected state with the gjiao icon that onSort and onScreenSelected
        // restore.
        txtKey.setSelected(true);
        /**
         * 给TextView设置右侧 drawableRight 图标
         */
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.gjiao);
        // setCompoundDrawables draws a drawable only within bounds that are already set, so the
        // drawable gets its intrinsic minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtKey.setCompoundDrawables(null, null, drawable, null);
        return view;
    }

    /**
     * 视图创建完成后调用
     *
     * @param view
     * @param savedInstanceState
     */

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
        setupItemListeners();
        setupScrollListener();

    }

    /**
     * 视图被移除时被调用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, while the presenter stays attached until onDestroy.
        ButterKnife.unbind(this);
    }

    /**
     * 当Fragment被销毁的时候回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick({R.id.txt_key, R.id.txt_order, R.id.txt_screen, R.id.img_style})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_key:
                showSortPopup(view);
                break;
            case R.id.txt_order:
                applyComprehensiveSort();
                break;
            case R.id.txt_screen:
                // The filter popup is anchored on imgStyle, not on the tapped text.
                showScreenPopup(imgStyle);
                break;
            case R.id.img_style:
                // The adapter and layout manager are swapped together. onScrolled tells the mode
                // by comparing the current manager with the two stored instances, and both
                // adapters hold every loaded page, so the goods shown stay the same.
                if (gridMode) {
                    recyGoods.setAdapter(listAdapter);
                    recyGoods.setLayoutManager(linearLayoutManager);
                    gridMode = false;
                    imgStyle.setImageResource(R.drawable.list);
                } else {
                    recyGoods.setAdapter(gridAdapter);
                    recyGoods.setLayoutManager(gridLayoutManager);
                    gridMode = true;
                    imgStyle.setImageResource(R.drawable.grid);
                }
                break;
        }
    }

    /**
     * 初始化拉列表信息
     */
    private void setupList() {
        // Builds the one request map that every later load reuses. "page" stays "10" for every
        // request, and "curpage" starts from currentPage.
        curPageText = String.valueOf(currentPage);
        queryParams = new HashMap<>();
        queryParams.put("store_id", storeId);
        queryParams.put("page", "10");
        queryParams.put("curpage", curPageText);

        linearLayoutManager = new LinearLayoutManager(getContext());
        // Both managers are created once so that the identity checks in onScrolled match whichever
        // one is installed.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyGoods.setAdapter(listAdapter);
        recyGoods.setLayoutManager(linearLayoutManager);
        //presenter 相关
        presenter.loadStoreGoods(queryParams);

    }

    /**
     * 展示综合排序弹出框
     *
     * @param view
     */

    private void showSortPopup(View view) {
        // Each popup is built once on first use and then reused. viewGray is passed in with it.
        if (sortPopWindow == null) {
            sortPopWindow = new GoodSortPopWindow(getContext(), viewGray, true);
            sortPopWindow.setListener(this);
        }
        sortPopWindow.show(view);
    }

    /**
     * 展示筛选弹出框
     *
     * @param view
     */
    private void showScreenPopup(View view) {
        if (screenPopWindow == null) {
            screenPopWindow = new StoreScreenPopWindow(getContext(), viewGray);
            screenPopWindow.setScreenListener(this);
        }
        screenPopWindow.show(view);
    }

    /**
     * 加载下页业务
     */
    private void loadNextPage() {
        layoutLoadmore.setVisibility(View.VISIBLE);
        // Moves the counter and the "curpage" entry forward together, so page 1 becomes a request
        // for curpage "2". The load-more footer stays visible until showGoodList hides it.
        currentPage++;
        curPageText = String.valueOf(currentPage);
        queryParams.put("curpage", curPageText);
        presenter.loadStoreGoods(queryParams);
    }

    @Override
    public void showGoodList(GoodListModel goodListModel) {
        // Also set by the first response after a reset, which decides whether scrolling can fetch
        // further pages.
        hasMore = goodListModel.isHasmore();
        // Any response with zero goods hides the list and shows the empty view. Otherwise the
        // goods are appended, not replaced, because clearing happens only in resetPaging before a
        // new query.
        if (goodListModel.getDatas().getGoods_list().size() == 0) {
            recyGoods.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            Log.d("devuser", goodListModel.getDatas().getGoods_list().size() + "商品加载个数");
            recyGoods.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
            if (goodListModel.getDatas().getGoods_list().size() > 0) {
                listAdapter.appendGoods(goodListModel.getDatas().getGoods_list());
                gridAdapter.addGoods(goodListModel.getDatas().getGoods_list());
            }
        }
        // The footer shown by loadNextPage is hidden in both branches.
        layoutLoadmore.setVisibility(View.GONE);
    }

    /**
     * item点击跳转监听
     */
    private void setupItemListeners() {

        // Both listeners open GoodsDetailActivity and pass the item's desc string as the "goodId"
        // extra.
        listAdapter.setItemClickListener(new GoodListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String desc) {
                Intent intentGoodsDetail = new Intent(getContext(), GoodsDetailActivity.class);
                intentGoodsDetail.putExtra("goodId", desc);
                startActivity(intentGoodsDetail);
            }
        });
        gridAdapter.setOnItemClickListener(new GoodGridAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String desc) {
                Intent intentGoodsDetail = new Intent(getContext(), GoodsDetailActivity.class);
                intentGoodsDetail.putExtra("goodId", desc);
                startActivity(intentGoodsDetail);
            }
        });

    }

    /**
     * 重置排序、分页状态
     */
    private void resetPaging() {
        // Resetting lastMaxPosition to 0 and pageLoadReady to true lets the new query's first page
        // re-arm the scroll trigger. Clearing both adapters keeps old results from mixing with the
        // new ones.
        currentPage = 1;
        lastMaxPosition = 0;
        pageLoadReady = true;
        listAdapter.clearGoods();
        gridAdapter.clearGoods();
    }


    /**
     * 应用综合排序
     */
    private void applyComprehensiveSort() {
        // Writes fixed key and order values and page 1 before the reset and reload. Any price
        // filter already in the map stays in force.
        queryParams.put("key", "3");
        queryParams.put("order", "2");
        queryParams.put("curpage", "1");
        // 重置分页状态
        resetPaging();
        presenter.loadStoreGoods(queryParams);
        txtKey.setText("综合排序");
        // Unlike onSort, this leaves txtKey unselected with the jiao icon and marks txtOrder as
        // selected.
        txtKey.setSelected(false);

        /**
         * 给TextView设置右侧 drawableRight 图标
         */
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.jiao);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtKey.setCompoundDrawables(null, null, drawable, null);
        txtOrder.setSelected(true);
    }


    /**
     * 设置滑动监听
     */
    private void setupScrollListener() {
        recyGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager == linearLayoutManager) {//表示线性布局
                    // The names do not match the values: first holds the number of attached
                    // children, last the total item count, and total the first visible position.
                    int first = linearLayoutManager.getChildCount();
                    int last = linearLayoutManager.getItemCount();
                    int total = linearLayoutManager.findFirstVisibleItemPosition();
                    // Arms the trigger once per growth. For example, with lastMaxPosition 10 and a
                    // new count of 20, the trigger arms and records 20, and a later pass with
                    // count 20 does not re-arm.
                    if (pageLoadReady && last > lastMaxPosition) {
                        pageLoadReady = false;
                        lastMaxPosition = last;
                    }
                    // With 20 items, 6 children and the first visible item at 12, the check is
                    // 20-6=14 <= 2+12=14, so the next page loads and pageLoadReady goes true until
                    // the count passes 20. If hasMore is false, the flag stays false and nothing
                    // loads.
                    if (pageLoadReady == false && (last - first <= preloadThreshold + total)) {
                        //列表滚动到接近末尾时加载下一页
                        if (hasMore) {
                            Log.d("devuser", "hahah");
                            loadNextPage();
                            pageLoadReady = true;
                        }
                    }
                } else if (manager == gridLayoutManager) {
                    // The grid branch repeats the same arm-then-load logic using the grid
                    // manager's counts.
                    int first = gridLayoutManager.getChildCount();
                    int last = gridLayoutManager.getItemCount();
                    int total = gridLayoutManager.findFirstVisibleItemPosition();

                    if (pageLoadReady && last > lastMaxPosition) {
                        pageLoadReady = false;
                        lastMaxPosition = last;
                    }
                    if (pageLoadReady == false && last - first <= preloadThreshold + total) {
                        //列表滚动到接近末尾时加载下一页
                        if (hasMore) {
                            loadNextPage();
                            pageLoadReady = true;
                        }
                    }

                }

            }
        });

    }

    /**
     * 接口的自定义方法，排序实现
     *
     * @param key   请求的参数之一
     * @param order 请求的参数之一
     * @param text  显示在文本上的字符串
     */
    @Override
    public void onSort(String key, String order, String text) {
        // Applies the chosen key and order from page 1, resets paging and reloads, while the price
        // filters already in the map are kept.
        queryParams.put("key", key);
        queryParams.put("order", order);
        queryParams.put("curpage", "1");
        // 重置分页状态
        resetPaging();
        presenter.loadStoreGoods(queryParams);
        txtKey.setText(text);
        txtKey.setSelected(true);

        /**
         * 给TextView设置右侧 drawableRight 图标
         */
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.gjiao);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtKey.setCompoundDrawables(null, null, drawable, null);
        txtOrder.setSelected(false);
    }

    @Override
    public void onScreenSelected(String startPrice, String endPrice) {
        // A price filter clears key and order to empty strings, restarts at page 1, and returns
        // the sort label to its default selected look.
        queryParams.put("key", "");
        queryParams.put("order", "");
        queryParams.put("curpage", "1");
        resetPaging();
        txtKey.setText("综合排序");
        txtKey.setSelected(true);
        txtOrder.setSelected(false);
        /**
         * 给TextView设置右侧 drawableRight 图标
         */
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.gjiao);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txtKey.setCompoundDrawables(null, null, drawable, null);

        // An empty bound removes its parameter so an earlier price limit does not linger, and a
        // non-empty one replaces it.
        if (!"".equals(startPrice)) {
            queryParams.put("price_from", startPrice);
        } else {
            queryParams.remove("price_from");
        }
        if (!"".equals(endPrice)) {
            queryParams.put("price_to", endPrice);
        } else {
            queryParams.remove("price_to");
        }
        // The request goes out only after both price entries are settled, so it carries the new
        // range.
        presenter.loadStoreGoods(queryParams);
    }
}
