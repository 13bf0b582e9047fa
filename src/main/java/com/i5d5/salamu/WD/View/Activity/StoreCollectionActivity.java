/*
 * Shows the signed-in user's collected stores in a RecyclerView and requests further pages as the
 * user scrolls to the end. Rows can ask for a store to be removed. onCreate binds views, injects
 * dependencies, attaches itself to the presenter and registers itself as the adapter's listener,
 * then sends the first request. The presenter answers through the StoreCollectionView callbacks.
 * Both request maps carry the user's key from SPUtils.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.StoreCollListModel;
import com.i5d5.salamu.WD.Model.StoreDeleteModel;
import com.i5d5.salamu.WD.Presenter.StoreCollectionPresenter;
import com.i5d5.salamu.WD.View.Adapter.StoreCollectionAdapter;

import java.util.HashMap;

import javax.inject.Inject;

public class StoreCollectionActivity extends BaseActivity implements
        StoreCollectionPresenter.StoreCollectionView, StoreCollectionAdapter.StoreCollecttionInterface {

    //UI相关
    @Bind(R.id.storecollec_recy)
    RecyclerView recyclerView;

    @Bind(R.id.layout_loadmore)
    LinearLayout loadMoreLayout;

    @Bind(R.id.btn_back)
    ImageButton backButton;

    @Bind(R.id.txt_title)
    TextView titleView;

    @Bind(R.id.view_empty)
    LinearLayout emptyLayout;


    //布局相关
    private LinearLayoutManager layoutManager;

    //依赖注入
    @Inject
    StoreCollectionPresenter presenter;
    @Inject
    SPUtils spUtils;
    @Inject
    StoreCollectionAdapter adapter;
    @Inject
    ToastUtils toastUtils;


    //变量
    //分页相关
    private int currentPage = 0;
    /**
     * True from the moment a page request is sent until a list is shown, so scrolling cannot send
     * a second request while one is pending.
     */
    private boolean loadingMore = false;

    //参数相关
    private HashMap<String, String> listParams;
    private HashMap<String, String> deleteParams;


    //生命周期
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_store_collection);
        ButterKnife.bind(this);

        // Injection must come before attachView and setListener, because presenter and adapter
        // stay null until this call fills them.
        injectComponent();
        presenter.attachView(this);
        adapter.setListener(this);

        titleView.setText("店铺收藏");

        listParams = new HashMap<>();
        listParams.put("key", spUtils.getKey());

        deleteParams = new HashMap<>();
        deleteParams.put("key", spUtils.getKey());

        setupLoadMore();
    }


    //初始化
    private void setupLoadMore() {
        if (currentPage == 0) {
            setupList();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildCount is the number of rows laid out, not a position. Added to the first
                // visible position, it gives the index just past the last row shown. Example: 6
                // rows laid out from position 4 with 10 items gives 10 >= 10, so the next page is
                // requested.
                int lastVisibleItem = layoutManager.getChildCount();
                int totalItem = layoutManager.getItemCount();

                if ((lastVisibleItem + layoutManager.findFirstVisibleItemPosition() >= totalItem) && !loadingMore) {
                    currentPage++;
                    // Trace: the first request sent curpage "0". The first trigger raises
                    // currentPage to 1 and sends curpage "2", and the next trigger sends "3".
                    listParams.put("curpage", String.valueOf(currentPage + 1));
                    presenter.loadStoreCollectionList(listParams);
                    loadMoreLayout.setVisibility(View.VISIBLE);
                    loadingMore = true;
                }
            }
        });
    }

    private void setupList() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        listParams.put("page", "10");
        listParams.put("curpage", String.valueOf(currentPage));

        presenter.loadStoreCollectionList(listParams);
    }

    //实现接口
    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    @Override
    public void onEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStoreCollectionList(StoreCollListModel storeCollListModel) {
        // Clearing loadingMore here is what lets the scroll listener ask for the next page.
        adapter.setFavorites(storeCollListModel.getDatas().getFavorites_list());
        loadingMore = false;
        loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDelete(String storeId) {
        // One map is reused, so each delete overwrites the previous store_id, while key stays as
        // set in onCreate.
        deleteParams.put("store_id", storeId);
        presenter.removeStoreFromCollection(deleteParams);
    }

    @Override
    public void showDeleteResult(StoreDeleteModel deleteModel) {
        // The toast shows only when datas equals "1". Any other reply shows nothing, and the list
        // is not changed here.
        if (deleteModel.getDatas().equals("1")) toastUtils.showToast("删除成功");
    }

    //依赖注入
    private void injectComponent() {
        getActivityComponent().mainComponent().inject(this);
    }
}
