/*
 * Shows a paged, endlessly scrolling list that the injected presenter loads and the adapter
 * renders, with each row able to open a detail or shipping screen. onCreate injects the
 * dependencies and attaches the presenter, and onCreateView binds the views and wires the adapter.
 * onViewCreated builds the shared request map and asks for page 1. Scrolling to the end asks for
 * each later page. The presenter answers through showLockList, which clears the loading flag,
 * appends rows and records whether more pages exist.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Component.OrderComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Model.LockListGoodsModel;
import com.i5d5.salamu.WD.Presenter.LockListPresenter;
import com.i5d5.salamu.WD.View.Activity.RefundListActivity;
import com.i5d5.salamu.WD.View.Activity.RefundListDetailActivity;
import com.i5d5.salamu.WD.View.Activity.RefundShipActivity;
import com.i5d5.salamu.WD.View.Adapter.LockListAdapter;

import java.util.HashMap;

import javax.inject.Inject;

public class LockListFragment extends BaseFragment implements LockListPresenter.LockListView, LockListAdapter.LockListInterface {

    public static String TAG = "LockListFragment";
    private OrderComponent orderComponent;

    @Bind(R.id.recy_lock)
    RecyclerView recyclerView;
    @Bind(R.id.txt_errpr)
    TextView errorText;
    @Bind(R.id.view_empty)
    LinearLayout emptyView;
    @Bind(R.id.layout_loadmore)
    LinearLayout loadMoreLayout;

    @Inject
    LockListAdapter adapter;
    @Inject
    SPUtils spUtils;
    @Inject
    LockListPresenter presenter;

    LinearLayoutManager layoutManager;

    /**
     * Number of pages requested so far; 0 means none yet, and loadNextPage raises it before
     * sending, so the first request is curpage 1.
     */
    private int page = 0;
    /**
     * Set before a scroll-triggered request and cleared in showLockList, so further scroll events
     * cannot stack duplicate requests for the same page.
     */
    private boolean loading = false;

    /**
     * Taken from the latest response; once false, scrolling stops asking for pages.
     */
    boolean hasMore = true;
    /**
     * One map reused for every request; only the curpage entry changes between calls.
     */
    HashMap<String, String> params;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens only when the host is RefundListActivity, whose component supplies the
        // adapter, SPUtils and presenter.
        if (getActivity() instanceof RefundListActivity) {
            orderComponent = ((RefundListActivity) getActivity()).getOrderComponent();
            orderComponent.inject(this);

        }
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock, container, false);
        ButterKnife.bind(this, view);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter reports row actions back through onRefundDetail and onRefundShip.
        adapter.setListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        params = new HashMap<>();
        params.put("page", "10");
        // The token from SPUtils is sent with every page request.
        params.put("key", spUtils.getToken());
        setupScrollLoading();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        presenter.detachView();
    }

    private void setupScrollLoading() {
        // Only the first call sends the initial request; if the view is recreated, page is already
        // above 0 and no request is made here.
        if (page == 0) {
            loadNextPage();
        }
        // Load the next page once the last item comes into view
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // True when the last item is visible, e.g. 5 visible children starting at position
                // 15 out of 20 items gives 20 >= 20.
                if (visibleItemCount + layoutManager.findFirstVisibleItemPosition() >= totalItemCount) {
                    if (!loading && hasMore) {
                        loadMoreLayout.setVisibility(View.VISIBLE);
                        loading = true;
                        loadNextPage();
                    }
                }
            }
        });
    }

    private void loadNextPage() {
        page += 1;
        params.put("curpage", String.valueOf(page));
        presenter.loadLockList(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references, which end with the view while the fragment may live
        // on.
        ButterKnife.unbind(this);
    }

    @Override
    public void showLockList(LockListGoodsModel goodsModel) {
        loading = false;
        loadMoreLayout.setVisibility(View.GONE);
        // The empty view appears only when the first page comes back null; a null later page just
        // hides the loading footer.
        if (page == 1 && goodsModel == null)
            emptyView.setVisibility(View.VISIBLE);
        if (goodsModel == null)
            return;
        // The flag is updated before appending, so the next scroll check uses this response's
        // value.
        hasMore = goodsModel.isHasmore();
        adapter.addItems(goodsModel.getDatas().getReturn_list());
    }

    @Override
    public void onRefundDetail(String returnId) {
        Intent intent = new Intent(getActivity(), RefundListDetailActivity.class);
        // The target screen gets the entry's id under the "returnId" extra; onRefundShip passes it
        // the same way.
        intent.putExtra("returnId", returnId);
        startActivity(intent);
    }

    @Override
    public void onRefundShip(String returnId) {
        Intent intent = new Intent(getActivity(), RefundShipActivity.class);
        intent.putExtra("returnId", returnId);
        startActivity(intent);

    }
}
