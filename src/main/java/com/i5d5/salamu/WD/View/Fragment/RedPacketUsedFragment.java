/*
 * Shows a paged, endlessly scrolling list of red packets, requested with the state filter
 * "expire", inside a RecyclerView. onCreate injects the presenter and attaches this view,
 * onCreateView binds the views and installs an empty adapter, and onViewCreated builds the request
 * parameters and asks for page 1. The scroll listener and the presenter callbacks share pageIndex,
 * hasMore and loading: scrolling near the end requests the next page, and showRedPacketList clears
 * the loading flag, decides whether more pages exist and appends the items.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Model.RedPacketModel;
import com.i5d5.salamu.WD.Presenter.RedPacPresenter;
import com.i5d5.salamu.WD.View.Activity.RedPacketActivity;
import com.i5d5.salamu.WD.View.Adapter.RedPacUsedAdapter;

import java.util.HashMap;

import javax.inject.Inject;

public class RedPacketUsedFragment extends BaseFragment implements RedPacPresenter.RedPacView {

    @Bind(R.id.recy_redpac_used)
    RecyclerView recyclerView;
    @Bind(R.id.layout_loadmore)
    LinearLayout layoutLoadMore;
    @Bind(R.id.view_empty)
    LinearLayout emptyView;

    @Inject
    SPUtils spUtils;

    RedPacUsedAdapter adapter;

    private LinearLayoutManager layoutManager;
    private HashMap<String, String> params;
    /**
     * Number of the last page requested; 0 means nothing has been requested yet, so the first
     * request sends curpage 1.
     */
    private int pageIndex = 0;
    private boolean hasMore = true;
    /**
     * True while a page request is in flight, so scroll events cannot request the same page twice.
     */
    private boolean loading = false;

    @Inject
    RedPacPresenter presenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redpacket_used,null,false);
        ButterKnife.bind(this,view);
        initRecycler();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // One map is reused for every request; only curpage changes between calls.
        params = new HashMap<>();
        params.put("key", spUtils.getKey());
        params.put("page","10");
        params.put("rp_state_select","expire");
        setupScrollListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because presenter is an injected field and would still be
        // null at attachView otherwise.
        injectDependencies();
        presenter.attachView(this);
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        // Clearing hasMore stops the scroll listener from requesting further pages.
        hasMore = false;
    }

    private void initRecycler(){
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new RedPacUsedAdapter(getContext());
        // A new, empty adapter is created each time the view is built, so the paging state is
        // reset to match it.
        pageIndex = 0;
        hasMore = true;
        loading = false;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void setupScrollListener(){
        // initRecycler has just reset pageIndex to 0, so page 1 is requested as soon as the view
        // is set up.
        if (pageIndex == 0){
            requestPage();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visible = layoutManager.getChildCount();
                int total = layoutManager.getItemCount();
                // load the next page once the end of the list is reached
                if ((visible + layoutManager.findFirstVisibleItemPosition() >= total) && !loading && hasMore) {
                    requestPage();
                    layoutLoadMore.setVisibility(View.VISIBLE);
                    // Cleared in showRedPacketList when the response arrives.
                    loading = true;
                }
            }
        });

    }

    private void requestPage(){
        pageIndex++;
        Log.d("走了请求数据这一步咯， ","aa");
        params.put("curpage", String.valueOf(pageIndex));
        presenter.loadRedPacketList(params);
    }

    @Override
    public void showRedPacketList(RedPacketModel redPacketModel) {
        Log.d("红包啊你来咯2",""+redPacketModel);
        // ButterKnife.unbind in onDestroyView nulls the bound views, so a response that arrives
        // after the view is gone is ignored.
        if (layoutLoadMore == null) {
            return;
        }
        loading = false;
        layoutLoadMore.setVisibility(View.GONE);

        if ((pageIndex == 1) && (redPacketModel.getResult() == null)){
            emptyView.setVisibility(View.VISIBLE);
            hasMore = false;
        }else {
            // With page_total 3, page 2 leaves hasMore true and page 3 sets it false.
            if (redPacketModel.getResult().getPage_total() > pageIndex){
                hasMore = true;
            }else {
                hasMore = false;
            }
            adapter.addItems(redPacketModel.getResult().getRedpacket_list());
        }

    }

    /**
     * The cast means this fragment works only when hosted by RedPacketActivity.
     */
    public void injectDependencies() {
        ((RedPacketActivity)getActivity())
                .getActivityComponent()
                .mainComponent()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with attachView in onCreate.
        presenter.detachView();
    }
}
