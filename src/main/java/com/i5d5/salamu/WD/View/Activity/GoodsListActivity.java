/*
 * Shows paged goods fetched through a presenter, lets the user switch between a one-column list
 * and a two-column grid, and reorders or filters the results through two popups. Every request
 * goes through one shared parameter map. The intent sets the first query, the sort and filter
 * callbacks rewrite keys in the map and reset paging, and the scroll listener raises the page
 * number to ask for more. Each response is appended to both adapters, so either layout can be
 * shown at any time.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.GoodsComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.GoodListModel;
import com.i5d5.salamu.WD.Presenter.GoodsListPresenter;
import com.i5d5.salamu.WD.View.Adapter.GoodGridAdapter;
import com.i5d5.salamu.WD.View.Adapter.GoodListAdapter;
import com.i5d5.salamu.WD.View.CustomView.GoodScreenPopWindow;
import com.i5d5.salamu.WD.View.CustomView.GoodSortPopWindow;

import java.util.HashMap;

import javax.inject.Inject;

public class GoodsListActivity extends BaseActivity implements GoodsListPresenter.GlistMvpView, GoodScreenPopWindow.ScreenInterface, GoodSortPopWindow.SortInterface {

    @Bind(R.id.txt_serch)
    TextView searchText;
    @Bind(R.id.txt_key)
    TextView keywordText;
    @Bind(R.id.txt_order)
    TextView orderText;
    @Bind(R.id.txt_screen)
    TextView screenText;
    @Bind(R.id.img_style)
    ImageButton styleButton;
    @Bind(R.id.recy_goods)
    RecyclerView goodsRecycler;
    @Bind(R.id.btn_back)
    ImageButton backButton;
    @Bind(R.id.view_gray)
    View grayView;
    @Bind(R.id.layout_loadmore)
    LinearLayout loadMoreLayout;
    @Bind(R.id.view_empty)
    LinearLayout emptyLayout;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;
    @Inject
    GoodsListPresenter presenter;
    @Inject
    GoodListAdapter listAdapter;
    @Inject
    GoodGridAdapter gridAdapter;
    private GoodsComponent component;
    private String keyParam, areaId, keyword, categoryId, sortOrderKey, curPage;
    /**
     * Passed to every presenter load, and a key stays until a later action overwrites or removes
     * it, so the category or keyword from the intent carries over to each sort, filter and
     * next-page request.
     */
    private HashMap<String, String> queryParams;
    /**
     * How many items may still lie past the visible ones before the next page is requested.
     */
    private int loadMoreThreshold=2;
    /**
     * maxItemPosition is the largest item count the scroll listener has accepted, and currentPage
     * is the page last requested, starting at 1.
     */
    private int maxItemPosition=0,currentPage=1;
    /**
     * hasMore is copied from each response and stays false until the first one arrives, so no next
     * page is requested before then.
     */
    private boolean canLoadMore=true,hasMore,gridMode;
    private GoodListModel goodListModel;
    private LinearLayoutManager listLayoutManager;
    private GridLayoutManager gridLayoutManager;

    /**
     * An area result needs this request code for onActivityResult to pass it to the filter popup.
     */
    private static final int REQUEST_CODE_AREA = 222;
    private GoodSortPopWindow sortPopWindow;
    private GoodScreenPopWindow screenPopWindow;
    /**
     * The order of steps matters: views are bound before readIntentParams writes to searchText,
     * injection comes before it reads spUtils, and curPage and the map exist before it puts them.
     * The first load uses the intent parameters, with the list layout shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodslist);
        ButterKnife.bind(this);
        initInjector();
        presenter.attachView(this);
        curPage = String.valueOf(currentPage);
        queryParams = new HashMap<>();
        readIntentParams();
        listLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager = new GridLayoutManager(this,2);
        goodsRecycler.setAdapter(listAdapter);
        goodsRecycler.setLayoutManager(listLayoutManager);
        presenter.loadGoodsList(queryParams);
        // setBounds is needed because setCompoundDrawables draws a drawable only within the bounds
        // already set on it.
        keywordText.setSelected(true);
        Drawable nav_up=ContextCompat.getDrawable(this, R.drawable.gjiao);
        nav_up.setBounds(0,0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        keywordText.setCompoundDrawables(null,null,nav_up,null);
        setupItemClickListeners();
        addScrollListener();
    }

    /**
     * Detaches the presenter and clears both popups' listeners, since this activity registered
     * itself as each one's view or listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        if(sortPopWindow!=null){
            sortPopWindow.clearListener();
        }
        if(screenPopWindow!=null){
            screenPopWindow.clearListener();
        }
        Log.d("devtags","goodlist释放");
    }

    @Override
    public void netWorkOpen() {
        toastUtils.showToast("网络已连接");
    }

    @Override
    public void netWorkClose() {
        toastUtils.showToast("您的网络状态不太好哦");
    }

    @OnClick({R.id.btn_back,R.id.txt_serch,R.id.txt_key,R.id.txt_order,R.id.txt_screen,R.id.img_style})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            // Opens the search screen and finishes this one, so going back from search does not
            // return here.
            case R.id.txt_serch:
                startActivity(new Intent(this,SearchActivity.class));
                finish();
                break;
            case R.id.txt_key:
                showSortPopup(view);
                break;
            case R.id.txt_order:
                sortByComprehensive();
                break;
            // The filter popup is anchored to the style button, not to the tapped label.
            case R.id.txt_screen:
                showScreenPopup(styleButton);
                break;
            // Adapter and layout manager are swapped together, and both adapters already hold the
            // same goods, so no reload is needed.
            case R.id.img_style:
                if(gridMode){
                    goodsRecycler.setAdapter(listAdapter);
                    goodsRecycler.setLayoutManager(listLayoutManager);
                    gridMode=false;
                    styleButton.setImageResource(R.drawable.list);
                }
                else{
                    goodsRecycler.setAdapter(gridAdapter);
                    goodsRecycler.setLayoutManager(gridLayoutManager);
                    gridMode=true;
                    styleButton.setImageResource(R.drawable.grid);
                }
                break;
        }
    }

    private void initInjector() {
        component=getActivityComponent().goodsComponent();
        component.inject(this);
    }

    private void showSortPopup(View anchor) {
        if (sortPopWindow == null) {
            sortPopWindow = new GoodSortPopWindow(this, grayView, false);
            sortPopWindow.setListener(this);
        }
        sortPopWindow.show(anchor);
    }

    private void showScreenPopup(View anchor) {
        if (screenPopWindow == null) {
            screenPopWindow = new GoodScreenPopWindow(this, grayView);
            screenPopWindow.setListener(this);
        }

        screenPopWindow.show(anchor);
    }


    /**
     * For example, from page 1 the counter becomes 2 and curpage is sent as "2", while every other
     * key in the map is sent unchanged. showGoodsList hides the load-more row again.
     */
    private void loadNextPage(){
        loadMoreLayout.setVisibility(View.VISIBLE);
        currentPage++;
        curPage=String.valueOf(currentPage);
        queryParams.put("curpage",curPage);
        presenter.loadGoodsList(queryParams);
    }

    /**
     * A non-empty page is appended to both adapters. An empty one hides the list and shows the
     * empty view. In both cases the load-more row is hidden.
     */
    @Override
    public void showGoodsList(GoodListModel goodListModel) {
        hasMore=goodListModel.isHasmore();
        if(!(goodListModel.getDatas().getGoods_list().size()==0)){
            Log.d("devtags",goodListModel.getDatas().getGoods_list().size()+"商品加载个数");
            this.goodListModel=goodListModel;
            goodsRecycler.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            listAdapter.appendGoods(goodListModel.getDatas().getGoods_list());
            gridAdapter.addGoods(goodListModel.getDatas().getGoods_list());
        }
        else{
            goodsRecycler.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        loadMoreLayout.setVisibility(View.GONE);
    }

    private void setupItemClickListeners(){
        listAdapter.setItemClickListener(new GoodListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String goodId) {
                Intent intent=new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId",goodId);
                startActivity(intent);
            }
        });

        gridAdapter.setOnItemClickListener(new GoodGridAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, String goodid) {
                Intent intent=new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId",goodid);
                startActivity(intent);
            }
        });
    }

    /**
     * A category id takes precedence: with gcId set, the keyword is ignored. With neither, only
     * key and client_type are sent, with no page size or page number.
     */
    private void readIntentParams(){
        keyword=getIntent().getStringExtra("keyword");
        categoryId=getIntent().getStringExtra("gcId");
        queryParams.put("key",spUtils.getKey());
        queryParams.put("client_type","1");
        if(!(categoryId==null)){
            queryParams.put("gc_id",categoryId);
            queryParams.put("page","10");
            queryParams.put("curpage",curPage);
        }
        else{
            if(!(keyword==null)){
                searchText.setText(keyword);
                searchText.setTextColor(ContextCompat.getColor(this,R.color.black));
                queryParams.put("keyword",keyword);
                queryParams.put("page","10");
                queryParams.put("curpage",curPage);
            }
        }
    }

    //综合排序
    private void sortByComprehensive(){
        // curpage is written here because resetPaging changes only the counter and the adapters,
        // not the map. resetPaging runs before the load so the new results are not appended to the
        // old ones.
        queryParams.put("key","1");
        queryParams.put("order","2");
        queryParams.put("curpage","1");
        resetPaging();
        presenter.loadGoodsList(queryParams);
        keywordText.setText("综合排序");
        keywordText.setSelected(false);
        Drawable nav_up=ContextCompat.getDrawable(this, R.drawable.jiao);
        nav_up.setBounds(0,0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        keywordText.setCompoundDrawables(null,null,nav_up,null);
        orderText.setSelected(true);
    }

    /**
     * With canLoadMore true, a grown item count is recorded in maxItemPosition and the gate
     * closes. While it is closed, one next page is requested once the remaining items fit within
     * the threshold and hasMore is set, and then the gate reopens. It closes again only after the
     * count grows, so each growth leads to at most one request.
     */
    private void addScrollListener(){
        goodsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(recyclerView.getLayoutManager()==listLayoutManager){
                    int visibleLastIndex = listLayoutManager.getChildCount();
                    int totalItemCount = listLayoutManager.getItemCount();
                    int firstVisibleItem = listLayoutManager.findFirstVisibleItemPosition();

                    if(canLoadMore){
                        if(totalItemCount>maxItemPosition){
                            canLoadMore=false;
                            maxItemPosition=totalItemCount;
                        }
                    }

                    //此处if条件满足时立即加载下一页，自己可以根据需求延迟加载
                    if(!canLoadMore){
                        // Example: with 10 items, 4 children on screen and first visible 5, 10 - 4
                        // = 6 <= 2 + 5 = 7, so the next page is loaded. With first visible 3, 6 >
                        // 5, so it waits.
                        if(totalItemCount-visibleLastIndex<=loadMoreThreshold+ firstVisibleItem&&hasMore) {
                            loadNextPage();
                            canLoadMore=true;
                        }
                    }
                }
                else{
                    if(recyclerView.getLayoutManager()==gridLayoutManager){
                        int visibleLastIndex = gridLayoutManager.getChildCount();
                        int totalItemCount = gridLayoutManager.getItemCount();
                        int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                        if(canLoadMore){
                            if(totalItemCount>maxItemPosition){
                                canLoadMore=false;
                                maxItemPosition=totalItemCount;
                            }
                        }
                        //此处if条件满足时立即加载下一页，自己可以根据需求延迟加载
                        if(!canLoadMore){
                            if(totalItemCount-visibleLastIndex<=loadMoreThreshold+ firstVisibleItem&&hasMore) {
                                loadNextPage();
                                canLoadMore=true;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Called from GoodSortPopWindow via SortInterface.
     * Applies the selected sort option: updates query params, resets paging, reloads data, updates UI.
     */
    @Override
    public void onSort(String key, String order, String label) {
        // The chosen key and order replace any earlier ones, and paging restarts at page 1 with
        // both adapters emptied.
        queryParams.put("key", key);
        queryParams.put("order", order);
        queryParams.put("curpage", "1");
        resetPaging();
        presenter.loadGoodsList(queryParams);
        keywordText.setText(label);
        keywordText.setSelected(true);
        Drawable nav_up = ContextCompat.getDrawable(this, R.drawable.gjiao);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        keywordText.setCompoundDrawables(null, null, nav_up, null);
        orderText.setSelected(false);
    }

    /**
     * Forwards area selection result to GoodScreenPopWindow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result, or a filter popup that was never created, leaves the
        // result only to the superclass.
        if (requestCode == REQUEST_CODE_AREA && resultCode == RESULT_OK) {
            String areaId   = data.getStringExtra("area_id");
            String areaName = data.getStringExtra("last_name");
            if (screenPopWindow != null) {
                screenPopWindow.setArea(areaId, areaName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called from GoodScreenPopWindow via ScreenInterface.
     * Prices may be empty strings and areaId null when those filters were not set.
     */
    @Override
    public void applyScreenFilter(String priceStart, String priceEnd, String areaId,
                                  boolean onlyGift, boolean groupBuy, boolean discount,
                                  boolean cashDelivery, boolean allStore) {
        Log.d("devtags", priceStart + priceEnd + areaId + onlyGift + "真的可以，我太厉害了");
        // Applying a filter clears key and order to empty strings and resets the sort label to
        // selected.
        queryParams.put("key", "");
        queryParams.put("order", "");
        queryParams.put("curpage", "1");
        resetPaging();
        keywordText.setText("综合排序");
        keywordText.setSelected(true);
        orderText.setSelected(false);
        Drawable nav_up = ContextCompat.getDrawable(this, R.drawable.gjiao);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        keywordText.setCompoundDrawables(null, null, nav_up, null);

        // Removes every filter key first, so a filter switched off since the last apply is not
        // sent again. Example: start price "", end price "100" and only discount set give
        // price_to=100 and xianshi=1.
        queryParams.keySet().removeAll(java.util.Arrays.asList("price_from", "price_to", "area_id", "own_shop", "gift", "groupbuy", "xianshi", "virtual"));
        if (!"".equals(priceStart)) queryParams.put("price_from", priceStart);
        if (!"".equals(priceEnd))   queryParams.put("price_to",   priceEnd);
        if (areaId != null)         queryParams.put("area_id",    areaId);
        if (allStore)               queryParams.put("own_shop",   "1");
        if (onlyGift)               queryParams.put("gift",       "1");
        if (groupBuy)               queryParams.put("groupbuy",   "1");
        if (discount)               queryParams.put("xianshi",    "1");
        if (cashDelivery)           queryParams.put("virtual",    "1");

        presenter.loadGoodsList(queryParams);
    }

    /**
     * Resets the counter, the accepted item count and the scroll gate, and empties both adapters.
     * Callers put curpage into the map themselves and then reload.
     */
    private void resetPaging(){
        currentPage=1;
        maxItemPosition=0;
        canLoadMore=true;
        listAdapter.clearGoods();
        gridAdapter.clearGoods();
    }
}
