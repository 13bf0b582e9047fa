/*
 * Shows a paged list of refunds for the stored user key and opens a detail screen when an entry is
 * clicked. onCreate takes the component from a RefundListActivity host, injects and attaches the
 * presenter; onCreateView binds views and wires the injected adapter; onViewCreated builds the
 * request map and fetches page 1. Further pages are requested from the scroll listener, and
 * showRefundList takes each response, updating hasMore from the server's flag. onDestroy detaches
 * the presenter and empties the adapter.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.i5d5.salamu.WD.Model.RefundListGoodsModel;
import com.i5d5.salamu.WD.Presenter.RefundListPresenter;
import com.i5d5.salamu.WD.View.Activity.RefundListActivity;
import com.i5d5.salamu.WD.View.Activity.RefundListDetailActivity;
import com.i5d5.salamu.WD.View.Adapter.RefundAdapter;

import java.util.HashMap;

import javax.inject.Inject;

public class RefundListFragment extends BaseFragment
        implements RefundListPresenter.RefundListView, RefundAdapter.RefundAdapterInterface {

    @Bind(R.id.recy_refund)RecyclerView recyclerView;
    @Bind(R.id.txt_errpr)TextView txtError;
    @Bind(R.id.view_empty)LinearLayout emptyView;
    @Bind(R.id.layout_loadmore)LinearLayout layoutLoadMore;


    @Inject RefundListPresenter presenter;
    @Inject RefundAdapter adapter;
    @Inject SPUtils spUtils;


    private LinearLayoutManager layoutManager;
    private OrderComponent component;
    /**
     * Incremented before each request, so the first loadNextPage sends curpage 1; setupList checks
     * for 0 to fetch only when nothing has been requested yet.
     */
    private int pageIndex = 0;
    /**
     * Taken from the server's hasmore flag after each page; the scroll listener stops requesting
     * once it is false.
     */
    private boolean hasMore = true;
    /**
     * Set when a scroll triggers a request and cleared in showRefundList, keeping repeat scroll
     * events from requesting the same page again.
     */
    private boolean loading = false;

    private HashMap<String, String> params;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection only happens under a RefundListActivity host; under any other host presenter
        // stays null and the attachView call below throws.
        if (getActivity() instanceof RefundListActivity){
            component = ((RefundListActivity)getActivity()).getOrderComponent();
            component.inject(this);
        }
        presenter.attachView(this);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund,container,false);
        ButterKnife.bind(this,view);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The fragment itself receives item clicks through onItemClick.
        adapter.setListener(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        params = new HashMap<>();
        params.put("page","10");
        params.put("key", spUtils.getKey());
        setupList();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        adapter.clear();
    }

    private void setupList(){
        if (pageIndex == 0){
            loadNextPage();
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
                    loadNextPage();
                    layoutLoadMore.setVisibility(View.VISIBLE);
                    loading = true;
                }
            }
        });
    }

    private void loadNextPage(){
        pageIndex++;
        params.put("curpage",String.valueOf(pageIndex));
        presenter.loadRefundList(params);
    }

    @Override
    public void showRefundList(RefundListGoodsModel refundListGoodsModel) {
        loading = false;
        layoutLoadMore.setVisibility(View.GONE);
        // A null response on page 1 shows the empty view; on later pages it only hides the footer
        // and leaves hasMore unchanged.
        if ((pageIndex == 1) && (refundListGoodsModel == null)){
            emptyView.setVisibility(View.VISIBLE);
        }
        if (refundListGoodsModel == null){
            return;
        }
        hasMore = refundListGoodsModel.isHasmore();
        adapter.addItems(refundListGoodsModel.getDatas().getRefund_list());
    }

    @Override
    public void onItemClick(String id) {
        Intent intent = new Intent(getActivity(), RefundListDetailActivity.class);
        // The refund id travels to the detail screen under the extra key "returnId".
        intent.putExtra("returnId",id);
        Log.d("退款id",id);
        startActivity(intent);
    }
}
