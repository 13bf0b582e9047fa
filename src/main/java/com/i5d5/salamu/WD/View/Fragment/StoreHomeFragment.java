/*
 * Shows a store's home page in a two-column RecyclerView built from two results the presenter
 * hands back: home data and a goods ranking. onCreate injects dependencies, then prepares two
 * request maps that carry the user key and store id. onViewCreated adds ordertype collectdesc to
 * the collect map and asks for both results. Switching the ranking radio in the adapter calls
 * onRankChecked, which resends the collect map with a new ordertype. showStoreRank and
 * appendStoreRank then write goods into rank slot 0 or 1 of the adapter, while a loading dialog
 * follows showLoading.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Component.StoreComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.LoadDialog;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.StoreHomeModel;
import com.i5d5.salamu.WD.Model.StoreRankModel;
import com.i5d5.salamu.WD.Presenter.StoreHomePresenter;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;
import com.i5d5.salamu.WD.View.Adapter.StoreHomeAdpter;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 店铺首页fragment
 */

public class StoreHomeFragment extends BaseFragment implements StoreHomePresenter.StoreHomeMvpView,StoreHomeAdpter.RankRadioListener {

    @Bind(R.id.recy_home)
    RecyclerView recyHome;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;
    @Inject
    StoreHomePresenter presenter;

    private HashMap<String,String> collectParams;
    private HashMap<String,String>  salesParams;
    private StoreComponent storeComponent;
    private StoreHomeAdpter adapter;
    private StoreHomeModel.DatasBean.RecGoodsListBean recGoodsBean;
    private LoadDialog loadDialog;//正在加载dialog

    private String storeId;

    /**
     * storeId goes into the arguments bundle that onCreate reads, so the fragment should be
     * created through this method.
     */
    public static Fragment newInstance(String storeId){
        Fragment fragment=new StoreHomeFragment();
        Bundle bundle=new Bundle();
        bundle.putString("storeId",storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 依附Acitivity
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }
    /**
     * 当Fragment被创建时回调，完成注入和请求参数初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs a StoreActivity host; spUtils and presenter are used right after.
        if (getActivity() instanceof StoreActivity){
            storeComponent=((StoreActivity) getActivity()).getStoreComponent();
            storeComponent.inject(StoreHomeFragment.this);
        }
        presenter.attachView(StoreHomeFragment.this);
        storeId=getArguments().getString("storeId");
        // Both maps depend on spUtils, so they are built only after injection; each carries the
        // user key and the store id.
        collectParams=new HashMap<>();
        collectParams.put("key",spUtils.getUserKey());
        collectParams.put("store_id",storeId);
        salesParams=new HashMap<>();
        salesParams.put("key",spUtils.getUserKey());
        salesParams.put("store_id",storeId);

        // Created once here and reused by every showLoading call.
        loadDialog = LoadDialog.create(getContext());//正在加载dialog
    }

    /**
     * 创建视图
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_storehome,container,false);
        ButterKnife.bind(this,view);
        return view;
    }
    /**
     * 视图创建完成后调用
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // collectdesc is the default ranking, matching position 0 in onRankChecked.
        collectParams.put("ordertype","collectdesc");
        presenter.loadStoreHome(collectParams,salesParams);
    }
    /**
     * 视图被移除时被调用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }

    /**
     * 当Fragment被销毁的时候回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached only here, so the presenter stays attached while the view is recreated;
        // showStoreHome guards against a missing view itself.
        presenter.detachView();
    }

    @Override
    public void showStoreHome(StoreRankModel model, StoreHomeModel storeHomeModel) {
        // recyHome is null once onDestroyView has unbound the views, so a result arriving then is
        // dropped.
        if (recyHome == null) {
            return;
        }
        // Each call builds a new adapter, replacing the previous one along with its rank data, and
        // registers this fragment as its rank listener.
        adapter=new StoreHomeAdpter(getContext(),storeHomeModel,model);
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),2);
        recyHome.setLayoutManager(layoutManager);
        recyHome.setAdapter(adapter);
        adapter.setRankRadioListener(this);
    }

    @Override
    public void showLoading(boolean show) {
        if (show){
            loadDialog.show();
        }else {
            loadDialog.dismiss();
        }
    }

    /**
     * rankRadio回掉方法，收藏 销量 更新排行数据
     * @param position
     */
    @Override
    public void onRankChecked(int position) {
        // Position 0 ranks by collects and any other position by sales; ordertype is overwritten
        // in the shared collect map, so later uses of that map carry the last choice.
        if (position==0){
            collectParams.put("ordertype","collectdesc");
            presenter.loadStoreRank(collectParams);
        }else {
            collectParams.put("ordertype","salenumdesc");
            presenter.loadMoreStoreRank(collectParams);
        }
    }

    @Override
    public void showStoreRank(StoreRankModel model) {
        // Writes into rank slot 0; the adapter exists only after showStoreHome has run.
        adapter.setRankData(0,model.getDatas().getGoods_list());
    }

    @Override
    public void appendStoreRank(StoreRankModel model) {
        // Same as showStoreRank, but for rank slot 1.
        adapter.setRankData(1,model.getDatas().getGoods_list());
    }
}
