/*
 * Shows a store's promotions in a list. newInstance puts the store id into the fragment's
 * arguments. onCreate injects dependencies from the hosting StoreActivity's component, attaches
 * the presenter and builds the request parameters. Once the view exists, onViewCreated asks the
 * presenter for flash-sale data, and the presenter calls back showFlashSale, which hides the
 * empty-state layout when there are promotions and passes the data to the adapter. Views are
 * unbound in onDestroyView, but the presenter stays attached until onDestroy, so a callback can
 * arrive with no views.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Component.StoreComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.StoreFlashScaleModel;
import com.i5d5.salamu.WD.Presenter.StoreFlashSaclePresenter;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;
import com.i5d5.salamu.WD.View.Adapter.StoreFlashScaleAdapter;
import com.i5d5.salamu.WD.View.Constant;

import java.util.HashMap;

import javax.inject.Inject;

public class StoreActiveFragment extends BaseFragment implements StoreFlashSaclePresenter.StoreFlashSacleView {

    @Bind(R.id.recy_storeFlashScale)
    RecyclerView storeFlashScaleRecycler;

    @Bind(R.id.layout_shop_noscale)
    LinearLayout noScaleLayout;

    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    @Inject
    StoreFlashSaclePresenter presenter;
    @Inject
    StoreFlashScaleAdapter adapter;

    private StoreComponent component;

    private String storeId;
    private HashMap<String, String> params;


    /**
     * The store id travels in the arguments Bundle, which the system keeps when it recreates the
     * fragment. The key "storeId" must match the one read in onCreate.
     */
    public static Fragment newInstance(String storeId){
        StoreActiveFragment fragment = new StoreActiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are injected only when hosted by a StoreActivity
        if (getActivity() instanceof StoreActivity) {
            component = ((StoreActivity) getActivity()).getStoreComponent();
            component.inject(this);
        }
        // Attached here, before any view exists, and detached only in onDestroy. The view
        // callbacks therefore span several view lifetimes.
        presenter.attachView(this);
        storeId = getArguments().getString("storeId");
        // Built once per fragment and reused for every fetch; the server sees the id under
        // "store_id", for example {store_id=42}.
        params = new HashMap<>();
        params.put("store_id", storeId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storeactive, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Loads each time the view is created, so returning from the back stack refetches.
        fetchData();
    }

    private void fetchData(){
        // The URL is the shared base plus the flash-sale path; params carries only the store id.
        presenter.loadFlashSale(Constant.BASE_URL + Constant.STORE_FLASH_SALE_PATH, params);
    }

    @Override
    public void showFlashSale(StoreFlashScaleModel.ResultBean.PromotionBean promotionBean) {
        // The presenter may answer after onDestroyView has unbound the views, and then there is
        // nothing to fill.
        if (storeFlashScaleRecycler == null || noScaleLayout == null) {
            return;
        }
        // Either kind of promotion counts. For example, an empty xianshi list with a non-null
        // mansong still hides the empty-state layout. Nothing here makes it visible again.
        if(promotionBean.getXianshi().size() > 0 || promotionBean.getMansong() != null){
            noScaleLayout.setVisibility(View.GONE);
        }
        // The layout manager and adapter are set again on every callback, so a repeated load
        // replaces them instead of stacking.
        storeFlashScaleRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        storeFlashScaleRecycler.setAdapter(adapter);
        adapter.setPromotion(promotionBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which turns later showFlashSale calls into no-ops.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
