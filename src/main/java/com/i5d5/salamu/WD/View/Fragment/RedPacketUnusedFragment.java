/*
 * Shows the unused red packets as a paged list, loading each page through the injected presenter,
 * which answers through showRedPacketList or showEmpty. onCreate injects and attaches the view,
 * onCreateView binds views and sets up the adapter, and onViewCreated resets paging state, builds
 * the request parameters and loads the first page. After that, scroll events request further
 * pages, with page, hasMore and isLoading shared between the listener and the callbacks.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.i5d5.salamu.WD.View.Adapter.RedPacUnusedAdapter;

import java.util.HashMap;

import javax.inject.Inject;

public class RedPacketUnusedFragment extends BaseFragment implements RedPacPresenter.RedPacView {

    @Bind(R.id.recy_redpac_unused)
    RecyclerView redPacRecyclerView;
    @Bind(R.id.layout_loadmore)
    LinearLayout loadMoreLayout;
    @Bind(R.id.view_empty)
    LinearLayout emptyLayout;
    @Inject
    RedPacPresenter redPacPresenter;
    @Inject
    SPUtils spUtils;

    /**
     * Reused for every request; only "curpage" changes between loads.
     */
    private HashMap<String, String> listParams;
    private LinearLayoutManager layoutManager;
    private RedPacUnusedAdapter redPacAdapter;
    /**
     * Number of the last page requested; 0 means nothing has been requested yet.
     */
    private int page = 0;
    private boolean hasMore = true;
    private boolean isLoading = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before attachView, because the presenter is an injected field.
        inject();
        redPacPresenter.attachView(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_redpac_unused, container, false);
        ButterKnife.bind(this, rootView);
        initRecycler();

        return rootView;
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        page = 0;
        hasMore = true;
        isLoading = false;
        listParams = new HashMap<>();
        listParams.put("key", spUtils.getKey());
        // A fixed value sent with every request; the page being fetched goes under "curpage".
        listParams.put("page", "10");
        listParams.put("rp_state_select", "unused");
        initScrollListener();
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getContext());
        redPacAdapter = new RedPacUnusedAdapter(getContext());
        redPacRecyclerView.setLayoutManager(layoutManager);
        redPacRecyclerView.setAdapter(redPacAdapter);
    }

    private void initScrollListener() {
        // Loads the first page directly, without setting isLoading or showing the load-more view.
        if (page == 0) {
            loadNextPage();
        }

        redPacRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Despite the names, firstVisibleItem holds the attached child count and
                // lastVisibleItem the total item count.
                int firstVisibleItem = layoutManager.getChildCount();
                int lastVisibleItem = layoutManager.getItemCount();

                // With 5 children, first visible position 15 and 20 items, 5 + 15 >= 20 triggers a
                // load unless one is pending or no pages remain.
                if ((firstVisibleItem + layoutManager.findFirstVisibleItemPosition()) >= lastVisibleItem && !isLoading && hasMore) {
                    loadNextPage();
                    loadMoreLayout.setVisibility(View.VISIBLE);
                    isLoading = true;
                }
            }
        });
    }

    private void loadNextPage() {
        // Incremented before use, so the first call sends curpage 1.
        page++;
        listParams.put("curpage", String.valueOf(page));
        redPacPresenter.loadRedPacketList(listParams);
    }

    @Override
    public void showEmpty() {
        // Guards against a presenter callback arriving after ButterKnife.unbind has cleared the
        // views.
        if (emptyLayout == null) {
            return;
        }
        emptyLayout.setVisibility(View.VISIBLE);
        hasMore = false;
    }

    @Override
    public void showRedPacketList(RedPacketModel redPacketModel) {
        if (loadMoreLayout == null) {
            return;
        }
        isLoading = false;
        loadMoreLayout.setVisibility(View.GONE);
        // A null result on the first page means there is nothing to list.
        if (page == 1 && redPacketModel.getResult() == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            hasMore = false;
            return;
        }

        // With page_total 3, requesting page 3 sets hasMore false, which stops further scroll
        // loads.
        if (redPacketModel.getResult().getPage_total() > page) {
            hasMore = true;
        } else {
            hasMore = false;
        }

        // Appends to the adapter, so pages accumulate in request order.
        redPacAdapter.addData(redPacketModel.getResult().getRedpacket_list());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached here rather than in onDestroyView, which is why the callbacks check for unbound
        // views.
        redPacPresenter.detachView();
    }

    /**
     * Only works when the fragment is hosted by RedPacketActivity, since the cast fails otherwise.
     */
    public void inject(){
        ((RedPacketActivity)getActivity()).getActivityComponent().mainComponent().inject(this);
    }
}
