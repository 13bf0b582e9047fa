/*
 * Shows a product's reviews page by page, filtered by a row of four tags. The goods component of
 * the hosting GoodsDetailActivity injects the adapter, presenter and SPUtils, and initData reads
 * the goods id and builds the tags and an empty query map. onViewCreated fills the map and loads
 * page one, and the presenter answers through showEvaluate, which appends rows and records
 * hasMore. A tag click resets paging and reloads with a type filter, and the scroll listener
 * requests the next curpage when the list nears its end.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i5d5.salamu.DI.Component.GoodsComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.Model.EvaluateModel;
import com.i5d5.salamu.WD.Presenter.GoodEvaluatePresenter;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Adapter.EvaluateAdapter;
import com.i5d5.salamu.WD.View.CustomView.GoodScrollView;
import com.i5d5.salamu.WD.View.CustomView.GoodsRecyclerview;
import com.i5d5.salamu.WD.View.CustomView.MyTagGroup;
import com.i5d5.salamu.WD.View.CustomView.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class GoodEvaluateFragment extends BaseFragment implements GoodEvaluatePresenter.EvaluateMvpView {
    @Inject
    EvaluateAdapter evaluateAdapter;
    @Inject
    GoodEvaluatePresenter evaluatePresenter;
    @Bind(R.id.tag_evaluate)
    MyTagGroup tagGroup;
    @Bind(R.id.recy_evaluate)
    GoodsRecyclerview evaluateRecycler;
    @Bind(R.id.txt_no)
    GoodScrollView emptyView;
    @Bind(R.id.layout_loadmore)
    LinearLayout loadMoreLayout;
    private LinearLayoutManager layoutManager;
    private List<String> tabs;
    private HashMap<String, String> queryParams;
    private String goodsId;
    private String curPageText;
    /**
     * True while waiting for a load to grow the list. It turns false once the item count passes
     * previousTotal, which arms the next-page check.
     */
    private boolean scrollTracking = true;
    /**
     * The next page is requested once no more than this many items remain after the visible ones.
     */
    private int preloadThreshold = 2;
    private int previousTotal = 0;
    private boolean hasMore;
    private boolean loading;
    /**
     * One-based page number sent as curpage, with curPageText holding its string form.
     */
    private int pageNumber = 1;
    private GoodsComponent goodsComponent;
    @Inject
    SPUtils spUtils;

    public static Fragment newInstance(String goodsId) {
        Fragment fragment = new GoodEvaluateFragment();
        Bundle args = new Bundle();
        args.putString("goodsId", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof GoodsDetailActivity) {
            goodsComponent = ((GoodsDetailActivity) getActivity()).getGoodsComponent();
            goodsComponent.inject(this);
        }
        // The presenter is attached and initData builds queryParams here, so both are ready before
        // the view callbacks use them.
        evaluatePresenter.attachView(this);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_evaluate, container, false);
        ButterKnife.bind(this, view);
        tagGroup.setTags(tabs);
        // Checks the first tag, which initData puts first, to match the unfiltered first load.
        tagGroup.getTagAt(0).setChecked(true);
        tagGroup.setOnTagClickListener(new MyTagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                // Every tag click restarts at page one and clears the adapter before loading, so
                // the list starts over for the new filter.
                resetPaging();
                switch (tag) {
                    case "\u5168\u90e8\u8bc4\u4ef7":
                        // The first tag sends an empty type, and the other three send 1, 2 and 3
                        // in tag order. A tag matched by no case only resets the paging.
                        queryParams.put("type", "");
                        evaluatePresenter.loadEvaluate(queryParams);
                        break;
                    case "\u597d\u8bc4":
                        queryParams.put("type", "1");
                        evaluatePresenter.loadEvaluate(queryParams);
                        break;
                    case "\u4e2d\u8bc4":
                        queryParams.put("type", "2");
                        evaluatePresenter.loadEvaluate(queryParams);
                        break;
                    case "\u5dee\u8bc4":
                        queryParams.put("type", "3");
                        evaluatePresenter.loadEvaluate(queryParams);
                        break;
                }
            }
        });
        evaluateRecycler.setAdapter(evaluateAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        evaluateRecycler.setLayoutManager(layoutManager);
        evaluateRecycler.addItemDecoration(new RecycleViewDivider(getContext(), 0, 12, ContextCompat.getColor(getContext(), R.color.gray2)));
        setupScrollListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This reset also clears the adapter, so a recreated view starts from an empty list.
        // Removing type makes the first load unfiltered, and the keys put in below stay in the map
        // for later tag and page requests.
        resetPaging();
        queryParams.remove("type");
        queryParams.put("key", spUtils.getKey());
        queryParams.put("goods_id", goodsId);
        queryParams.put("curpage", curPageText);
        // page stays at 10 for every request, and only curpage and type change afterwards.
        queryParams.put("page", "10");
        evaluatePresenter.loadEvaluate(queryParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        evaluatePresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    // Loads the next page once the list is scrolled close to its end
    private void setupScrollListener() {
        evaluateRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Once a load has grown the list past the last seen count, tracking stops and the
                // threshold check below may fire.
                if (scrollTracking && totalItemCount > previousTotal) {
                    scrollTracking = false;
                    previousTotal = totalItemCount;
                }
                // Example: with 20 items, 6 visible and the first visible at 12, 20 - 6 = 14 <= 2
                // + 12, so page two is requested if hasMore is true. scrollTracking then blocks
                // further requests until the count grows past 20.
                if (!scrollTracking && totalItemCount - visibleItemCount <= preloadThreshold + firstVisibleItem && hasMore == true) {
                    loadNextPage();
                    scrollTracking = true;
                }
            }
        });
    }

    @Override
    public void showEvaluate(EvaluateModel evaluateModel) {
        // hasMore from each response gates the next scroll load. resetPaging sets it to false
        // until a response arrives.
        hasMore = evaluateModel.isHasmore();
        // A page with no reviews hides the list and shows the empty view. A non-empty page is
        // appended to the rows the adapter already holds.
        if (evaluateModel.getDatas().getGoods_eval_list().size() > 0) {
            evaluateRecycler.setVisibility(View.VISIBLE);
            evaluateAdapter.addEvaluates(evaluateModel.getDatas().getGoods_eval_list());
            emptyView.setVisibility(View.GONE);
        } else {
            evaluateRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        loadMoreLayout.setVisibility(View.GONE);
    }

    private void initData() {
        curPageText = String.valueOf(pageNumber);
        Bundle bundle = getArguments();
        goodsId = bundle.getString("goodsId");
        tabs = new ArrayList<>();
        tabs.add("\u5168\u90e8\u8bc4\u4ef7");
        tabs.add("\u597d\u8bc4");
        tabs.add("\u4e2d\u8bc4");
        tabs.add("\u5dee\u8bc4");
        queryParams = new HashMap<>();
    }

    /**
     * Shows the footer, advances the page and reuses the current map, so the active type filter
     * and the other keys carry over to the request.
     */
    private void loadNextPage() {
        loadMoreLayout.setVisibility(View.VISIBLE);
        pageNumber++;
        curPageText = String.valueOf(pageNumber);
        queryParams.put("curpage", curPageText);
        evaluatePresenter.loadEvaluate(queryParams);
    }

    private void resetPaging() {
        pageNumber = 1;
        curPageText = String.valueOf(pageNumber);
        queryParams.put("curpage", curPageText);
        previousTotal = 0;
        hasMore = false;
        scrollTracking = true;
        evaluateAdapter.clear();
    }

}
