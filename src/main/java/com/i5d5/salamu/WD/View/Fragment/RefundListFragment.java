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
    private int pageIndex = 0;
    private boolean hasMore = true;
    private boolean loading = false;

    private HashMap<String, String> params;


    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if (r() instanceof RefundListActivity){
            component = ((RefundListActivity)r()).getOrderComponent();
            component.inject(this);
        }
        presenter.attachView(this);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refund,container,false);
        ButterKnife.bind(this,view);
        layoutManager = new LinearLayoutManager(q());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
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
    public void d(@Nullable Bundle savedInstanceState) {
        super.d(savedInstanceState);
    }

    @Override
    public void j() {
        super.j();
        ButterKnife.unbind(this);
    }

    @Override
    public void M() {
        super.M();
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
                int visible = layoutManager.E();
                int total = layoutManager.S();
                // load the next page once the end of the list is reached
                if ((visible + layoutManager.r() >= total) && !loading && hasMore) {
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
        hasMore = refundListGoodsModel.isHasmore();
        layoutLoadMore.setVisibility(View.GONE);
        if ((pageIndex == 0) && (refundListGoodsModel == null)){
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.addItems(refundListGoodsModel.getDatas().getRefund_list());
    }

    @Override
    public void onItemClick(String id) {
        Intent intent = new Intent(r(), RefundListDetailActivity.class);
        intent.putExtra("returnId",id);
        Log.d("退款id",id);
        startActivity(intent);
    }
}
