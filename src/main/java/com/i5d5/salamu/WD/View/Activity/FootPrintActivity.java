/*
 * Shows the user's browsed-goods history as a paged list and lets the user clear it. onCreate
 * injects, attaches the presenter, builds the views and requests page 1. A scroll listener asks
 * for the next page when the last row is visible, no request is pending and the last reply said
 * more pages exist. showFootList appends each page or shows the empty view, and showError handles
 * the reply to the clear request. Tapping a row opens GoodsDetailActivity with the goods id under
 * the extra goodId.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.FootModel;
import com.i5d5.salamu.WD.Presenter.FootPresenter;
import com.i5d5.salamu.WD.View.Adapter.FootAdapter;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 我的足迹: 浏览记录列表(分页), 可一键清空
 */
public class FootPrintActivity extends BaseActivity implements FootPresenter.FootMvpView {

    @Inject
    FootPresenter presenter;
    @Inject
    FootAdapter adapter;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    private RecyclerView footRecycler;
    private View emptyView;
    private View loadMoreLayout;
    private View clearText;
    private LinearLayoutManager layoutManager;
    /**
     * One map reused for every page request: key and page are set once in initViews, and curpage
     * is overwritten on each load.
     */
    private HashMap<String, String> params;
    /**
     * The last page requested. It starts at 0, so the first loadNextPage sends curpage 1.
     */
    private int page = 0;
    /**
     * hasMore comes from the last reply and is forced false on an empty page or after clearing.
     * Together with loading it gates the scroll trigger.
     */
    private boolean hasMore = true;
    private boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint);
        getActivityComponent().mainComponent().inject(this);
        presenter.attachView(this);
        initViews();
        loadNextPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        footRecycler = (RecyclerView) findViewById(R.id.recy_foot);
        emptyView = findViewById(R.id.view_empty);
        loadMoreLayout = findViewById(R.id.layout_loadmore);
        clearText = findViewById(R.id.txt_clear);
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });

        params = new HashMap<>();
        params.put("key", spUtils.getKey());
        // The entry page is fixed at "10", while the page index itself goes under curpage.
        params.put("page", "10");

        layoutManager = new LinearLayoutManager(this);
        footRecycler.setLayoutManager(layoutManager);
        footRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new FootAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int i, String goods_id) {
                Intent intent = new Intent(FootPrintActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodId", goods_id);
                startActivity(intent);
            }
        });
        footRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑到底部加载下一页
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1
                        && !loading && hasMore) {
                    loadNextPage();
                }
            }
        });
    }

    private void loadNextPage() {
        // loading is set before the request, so the many onScrolled events near the bottom start
        // only one request until showFootList clears it.
        loading = true;
        page++;
        params.put("curpage", String.valueOf(page));
        // The load-more footer is shown only for later pages; the first load shows no footer.
        if (page > 1) {
            loadMoreLayout.setVisibility(View.VISIBLE);
        }
        presenter.loadFootList(params);
    }

    private void showClearDialog() {
        new AlertDialog.Builder(this)
                .setMessage("确定清空浏览足迹吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A separate map holding only key, so the paging map's curpage and page
                        // entries are not sent with the clear request.
                        HashMap<String, String> clearParams = new HashMap<>();
                        clearParams.put("key", spUtils.getKey());
                        presenter.loadFootEmpty(clearParams);
                    }
                })
                .show();
    }

    private void showEmpty() {
        footRecycler.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        clearText.setVisibility(View.GONE);
    }

    @Override
    public void showFootList(FootModel footModel) {
        // Every reply clears loading and hides the footer, including empty ones, so scrolling can
        // trigger again when hasMore allows.
        loading = false;
        loadMoreLayout.setVisibility(View.GONE);
        hasMore = footModel.isHasmore();
        // Missing or empty data ends paging. Only an empty first page shows the empty view; an
        // empty later page keeps the rows already loaded.
        if (footModel.getDatas() == null || footModel.getDatas().getGoodsbrowse_list() == null
                || footModel.getDatas().getGoodsbrowse_list().isEmpty()) {
            hasMore = false;
            if (page == 1) {
                showEmpty();
            }
            return;
        }
        adapter.addGoods(footModel.getDatas().getGoodsbrowse_list());
    }

    // 清空足迹的结果: "1" 为成功, 否则为错误信息
    @Override
    public void showError(String error) {
        // The clear request answers "1" on success. hasMore is set false so scrolling won't load
        // again, and the list is hidden rather than emptied. Any other non-null value is shown as
        // the error.
        if ("1".equals(error)) {
            toastUtils.showToast("已清空浏览足迹");
            hasMore = false;
            showEmpty();
        } else if (error != null) {
            toastUtils.showToast(error);
        }
    }
}
