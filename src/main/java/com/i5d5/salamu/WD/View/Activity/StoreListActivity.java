/*
 * Shows a paged list of stores for a search keyword and lets the user switch between default and
 * sales ordering. One params map holds the request state (key, keyword, page, curpage, and
 * store_sales when sorting by sales) and is resent to the presenter on every load. Results come
 * back through showStores, which appends them to the adapter and sets hasMore. A scroll listener
 * calls loadNextPage near the end of the list. Both sort actions call resetPaging first, so the
 * adapter is emptied and paging restarts from page 1.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Model.StoreListModel;
import com.i5d5.salamu.WD.Presenter.StoreListPresenter;
import com.i5d5.salamu.WD.View.Adapter.StoreListAdapter;
import com.i5d5.salamu.WD.View.CustomView.GoodScreenPopWindow;
import com.i5d5.salamu.WD.View.CustomView.GoodSortPopWindow;

import java.util.HashMap;

import javax.inject.Inject;

public class StoreListActivity extends BaseActivity implements StoreListPresenter.StoerListView{
    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_serch)
    TextView txtSerch;
    @Bind(R.id.txt_key)
    TextView txtKey;
    @Bind(R.id.txt_order)
    TextView txtOrder;
    @Bind(R.id.txt_screen)
    TextView txtScreen;
    @Bind(R.id.recy_store)
    RecyclerView recyStore;
    @Bind(R.id.view_empty)
    LinearLayout viewEmpty;
    @Bind(R.id.view_gray)
    View viewGray;
    @Bind(R.id.layout_loadmore)
    LinearLayout layoutLoadmore;

    @Inject
    SPUtils spUtils;
    @Inject
    StoreListPresenter presenter;
    @Inject
    StoreListAdapter adapter;


    LinearLayoutManager layoutManager;

    private HashMap<String,String> params;
    private GoodSortPopWindow sortPopWindow;
    private GoodScreenPopWindow screenPopWindow;
    private String keyword;
    private String pageText;
    private boolean hasMore;

    /**
     * Used as the scroll threshold: another page is requested once two or fewer items lie beyond
     * what is on screen.
     */
    private int pageSize = 2;
    /**
     * Item count seen at the last time loading was released. A new page is only allowed once the
     * count grows past this.
     */
    private int maxPosition = 0;
    private int curPage = 1;
    /**
     * True while a request is in flight or before the first results arrive. It stops the scroll
     * listener from firing a second load.
     */
    private boolean loadingFlag = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything uses presenter, adapter or spUtils, and
        // ButterKnife.bind must come before recyStore and txtKey are touched.
        injectDependencies();
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);

        presenter.attachView(this);

        params = new HashMap<>();
        layoutManager = new LinearLayoutManager(this);
        recyStore.setLayoutManager(layoutManager);
        recyStore.setAdapter(adapter);


        // A missing extra gives null, and HashMap stores that null under "keyword".
        keyword = getIntent().getStringExtra("keyword");
        // Marks default ordering as the active sort from the start.
        txtKey.setSelected(true);

        loadFirstPage();

        initScrollListener();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this destroyed activity.
        presenter.detachView();
    }

    @OnClick({R.id.btn_back,R.id.txt_serch,R.id.txt_key,
            R.id.txt_order,R.id.txt_screen})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.txt_serch:
                // Finishing here removes this list from the back stack, so pressing back in search
                // does not return to it.
                startActivity(new Intent(this,SearchActivity.class));
                finish();
                break;
            case R.id.txt_key:
                sortByDefault();
                break;
            case R.id.txt_order:
                sortBySales();
                break;

            default:
                break;
        }
    }

    private void showSortPopWindow(View view) {
        if (sortPopWindow == null) {
            sortPopWindow = new GoodSortPopWindow(this, viewGray, false);
        }
        sortPopWindow.show(view);
    }

    /**
     * The footer stays visible until showStores hides it. curPage is raised before the request so
     * the later hasMore check compares against the page just asked for.
     */
    private void loadNextPage() {
        layoutLoadmore.setVisibility(View.VISIBLE);
        curPage++;
        pageText = String.valueOf(curPage);
        // Every other entry (key, keyword, sort) is kept, so the next page uses the same query and
        // ordering.
        params.put("curpage", pageText);
        presenter.searchStores(params);
    }

    private void initScrollListener() {
        recyStore.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The local names do not match their values: the first is the child count on
                // screen, the second is the adapter's item count, and the third is the first
                // visible position.
                int firstVisibleItem = layoutManager.getChildCount();
                int lastVisibleItem = layoutManager.getItemCount();
                int totalItemCount = layoutManager.findFirstVisibleItemPosition();
                if (loadingFlag) {
                    // When the item count grows (for example 0 to 10 after the first page),
                    // loading is released and the new count is remembered.
                    if (lastVisibleItem > maxPosition) {
                        loadingFlag = false;
                        maxPosition = lastVisibleItem;
                    }
                }
                if (!loadingFlag) {
                    // The check is itemCount − childCount ≤ 2 + firstVisiblePosition. With 10
                    // items, 5 on screen and position 3 first, 10−5=5 ≤ 2+3=5, so the next page
                    // loads if hasMore.
                    if ((lastVisibleItem - firstVisibleItem) <= (pageSize + totalItemCount)&&hasMore) {
                        loadNextPage();
                        loadingFlag = true;
                    }
                }
            }
        });
    }

    private void sortByDefault() {
        resetPaging();
        // The "key" entry stays in the map, so only removing store_sales is needed to return to
        // default ordering.
        params.remove("store_sales");
        params.put("curpage", "1");
        presenter.searchStores(params);
        txtKey.setSelected(true);
        txtOrder.setSelected(false);
    }

    private void sortBySales() {
        resetPaging();
        params.put("key", spUtils.getKey());
        params.put("store_sales", "desc");
        params.put("curpage", "1");
        presenter.searchStores(params);
        txtKey.setSelected(false);
        txtOrder.setSelected(true);
    }


    private void loadFirstPage() {
        pageText = String.valueOf(curPage);
        params.put("key",spUtils.getKey());
        // The "page" value is fixed at "10" and is never changed by any method in this class.
        params.put("page", "10");
        params.put("keyword",keyword);
        params.put("curpage", String.valueOf(curPage));
        presenter.searchStores(params);
    }

    @Override
    public void showStores(StoreListModel list) {
        // Checked against the page just requested. With page_total 3, curPage 2 gives true, and
        // curPage 3 gives false, which stops further scroll loads.
        hasMore = list.getResult().getPage_total()>curPage;
        // Stores are appended only when state is 1001. The load-more footer is hidden either way.
        if (list.getState()==1001){
            adapter.addStores(list.getResult().getStore_list());
            recyStore.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
        }
        layoutLoadmore.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        recyStore.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
    }

    private void resetPaging() {
        curPage = 1;
        maxPosition = 0;
        // Clearing the adapter matters because showStores appends. Without it, a new sort would be
        // added after the old list.
        adapter.clearStores();
    }

    public void injectDependencies(){
        getActivityComponent().storeComponent().inject(this);
    }
}
