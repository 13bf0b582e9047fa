/*
 * Shows the member's point log as a list that grows one page at a time. onCreate injects the
 * presenter, builds the views and the fixed request parameters, then asks for page 1; scrolling to
 * the last row asks for the next page. The presenter answers through showPointList, which appends
 * rows to PointAdapter and uses page_total to decide whether more pages exist. The fields page,
 * loading and hasMore are shared by the scroll listener and that callback, and they keep the
 * listener from starting a second request while one is pending.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Model.PointModel;
import com.i5d5.salamu.WD.Presenter.PointPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的积分: 积分明细(member_points/pointslog_app), 分页加载
 * extra "pointNum": 我的页面显示的积分数
 */
public class PointActivity extends BaseActivity implements PointPresenter.pointView {

    @Inject
    PointPresenter presenter;
    @Inject
    SPUtils spUtils;

    private RecyclerView pointRecycler;
    private View emptyView;
    private View loadMoreLayout;
    private LinearLayoutManager layoutManager;
    private PointAdapter adapter;
    /**
     * Request parameters reused for every page; only curpage changes between calls.
     */
    private HashMap<String, String> params;
    /**
     * Number of the last page requested; 0 means none yet, so the first loadNextPage asks for page
     * 1.
     */
    private int page = 0;
    private boolean hasMore = true;
    private boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point);
        // Injection must come before attachView and initViews, because both use presenter and
        // spUtils.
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
        CharSequence pointNum = getIntent().getCharSequenceExtra("pointNum");
        TextView pointNumText = (TextView) findViewById(R.id.txt_point_num);
        if (pointNum != null) {
            pointNumText.setText(pointNum);
        }
        pointRecycler = (RecyclerView) findViewById(R.id.recy_point);
        emptyView = findViewById(R.id.view_empty);
        loadMoreLayout = findViewById(R.id.layout_loadmore);

        params = new HashMap<>();
        params.put("key", spUtils.getKey());
        // The value 10 is sent under the name page; the page number itself goes in curpage.
        params.put("page", "10");

        layoutManager = new LinearLayoutManager(this);
        adapter = new PointAdapter();
        pointRecycler.setLayoutManager(layoutManager);
        pointRecycler.setAdapter(adapter);
        pointRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滑到底部加载下一页
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1
                        && !loading && hasMore) {
                    // loading blocks repeated scroll events while a page is in flight, and hasMore
                    // stops requests after the last page.
                    loadNextPage();
                }
            }
        });
    }

    /**
     * Bumps page before sending, so curpage is 1 on the first call and 2 on the next; the
     * load-more footer only shows from page 2 on, since page 1 starts from an empty list.
     */
    private void loadNextPage() {
        loading = true;
        page++;
        params.put("curpage", String.valueOf(page));
        if (page > 1) {
            loadMoreLayout.setVisibility(View.VISIBLE);
        }
        presenter.loadPointList(params);
    }

    @Override
    public void showPointList(PointModel pointModel) {
        loading = false;
        loadMoreLayout.setVisibility(View.GONE);
        PointModel.ResultBean result = pointModel.getResult();
        // A null result or an empty log list ends paging; on page 1 it also means there are no
        // records at all, so the empty view is shown.
        if (result == null || result.getLog_list() == null || result.getLog_list().isEmpty()) {
            hasMore = false;
            if (page == 1) {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Example: page_total 3 after page 3 gives false, so further scrolling sends no request.
        hasMore = result.getPage_total() > page;
        adapter.addLogs(result.getLog_list());
    }

    /**
     * 积分明细列表
     */
    static class PointAdapter extends RecyclerView.Adapter<PointAdapter.PointHolder> {

        private List<PointModel.ResultBean.LogListBean> logs = new ArrayList<>();

        /**
         * Appends and notifies only the new range, so rows already shown are not rebound. Example:
         * 10 rows held plus 10 more notifies positions 10 to 19.
         */
        void addLogs(List<PointModel.ResultBean.LogListBean> more) {
            int start = logs.size();
            logs.addAll(more);
            notifyItemRangeInserted(start, more.size());
        }

        @Override
        public PointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point, parent, false);
            return new PointHolder(view);
        }

        @Override
        public void onBindViewHolder(PointHolder holder, int position) {
            PointModel.ResultBean.LogListBean log = logs.get(position);
            holder.descText.setText(log.getPl_desc());
            holder.timeText.setText(log.getAddtimetext());
            holder.pointText.setText(log.getPl_points());
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }

        static class PointHolder extends RecyclerView.ViewHolder {
            TextView descText;
            TextView timeText;
            TextView pointText;

            PointHolder(View itemView) {
                super(itemView);
                descText = (TextView) itemView.findViewById(R.id.txt_point_desc);
                timeText = (TextView) itemView.findViewById(R.id.txt_point_time);
                pointText = (TextView) itemView.findViewById(R.id.txt_point_value);
            }
        }
    }
}
