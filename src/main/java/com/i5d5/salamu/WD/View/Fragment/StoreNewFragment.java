/*
 * Lists a store's newest goods in a two-column grid, loading them page by page. loadNextPage
 * raises the page counter, stores it as curpage in the shared request map and asks the presenter.
 * The presenter answers through showNewStores, which clears the loading flag, records whether more
 * pages exist and appends the goods to the adapter. Scrolling to the last item starts the next
 * page only while no request is pending and more pages remain. Tapping a tile opens
 * GoodsDetailActivity with that item's goods id.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.Model.StoreNewModel;
import com.i5d5.salamu.WD.Presenter.StoreNewPresenter;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 店铺商品上新fragment(store/store_new_goods), 分页加载
 */
public class StoreNewFragment extends BaseFragment implements StoreNewPresenter.StoreNewView {

    /**
     * Set during onCreate by the store component, which happens only when the host is a
     * StoreActivity; attachView and detachView bracket its use.
     */
    @Inject
    StoreNewPresenter presenter;

    private RecyclerView newGoodsRecycler;
    private View emptyView;
    private View loadMoreLayout;
    private GridLayoutManager layoutManager;
    private NewGoodsAdapter adapter;
    /**
     * Request parameters reused for every page; only curpage changes between requests.
     */
    private HashMap<String, String> params;
    /**
     * Number of the last page requested: 0 before the first load, 1 for the first page.
     */
    private int page = 0;
    private boolean hasMore = true;
    /**
     * True from a request until showNewStores answers, blocking duplicate loads while scroll
     * events keep arriving.
     */
    private boolean loading = false;

    /**
     * The store id travels in the arguments bundle so it is still there when the system recreates
     * the fragment.
     */
    public static Fragment newInstance(String storeId) {
        StoreNewFragment fragment = new StoreNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof StoreActivity) {
            ((StoreActivity) getActivity()).getStoreComponent().inject(this);
        }
        presenter.attachView(this);
        params = new HashMap<>();
        params.put("store_id", getArguments().getString("storeId"));
        // The page key is fixed at 10 for every request, while curpage is set per request in
        // loadNextPage.
        params.put("page", "10");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storenew, container, false);
        newGoodsRecycler = (RecyclerView) view.findViewById(R.id.recy_storenew);
        emptyView = view.findViewById(R.id.view_empty);
        loadMoreLayout = view.findViewById(R.id.layout_loadmore);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutManager = new GridLayoutManager(getContext(), 2);
        adapter = new NewGoodsAdapter();
        newGoodsRecycler.setLayoutManager(layoutManager);
        newGoodsRecycler.setAdapter(adapter);
        // Fires on every scroll step; the loading and hasMore checks keep one reach-the-bottom
        // gesture from sending many requests.
        newGoodsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        // Resets the paging state each time the view is built, then loads page 1.
        page = 0;
        hasMore = true;
        loadNextPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void loadNextPage() {
        loading = true;
        page++;
        params.put("curpage", String.valueOf(page));
        // The load-more footer appears only for later pages and never for the first load.
        if (page > 1) {
            loadMoreLayout.setVisibility(View.VISIBLE);
        }
        presenter.loadNewStores(params);
    }

    @Override
    public void showNewStores(StoreNewModel storeNewModel) {
        // Hidden on every answer, even an empty one, so a shown footer never stays up after a
        // reply.
        loading = false;
        loadMoreLayout.setVisibility(View.GONE);
        hasMore = storeNewModel.isHasmore();
        List<StoreNewModel.DatasBean.GoodsListBean> goods = storeNewModel.getDatas().getGoods_list();
        // An empty page ends paging whatever the server's hasmore said. Only an empty first page
        // shows the empty view, since later empty pages leave the existing goods on screen.
        if (goods.isEmpty()) {
            hasMore = false;
            if (page == 1) {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        adapter.addGoods(goods);
    }

    /**
     * 上新商品网格
     */
    class NewGoodsAdapter extends RecyclerView.Adapter<NewGoodsAdapter.GoodHolder> {

        private List<StoreNewModel.DatasBean.GoodsListBean> goodsList = new ArrayList<>();

        /**
         * Appends and notifies only the new range, so existing tiles are not rebound: with 10
         * goods shown and 10 more arriving, items 10 to 19 are inserted.
         */
        void addGoods(List<StoreNewModel.DatasBean.GoodsListBean> more) {
            int start = goodsList.size();
            goodsList.addAll(more);
            notifyItemRangeInserted(start, more.size());
        }

        @Override
        public GoodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storenew, parent, false);
            return new GoodHolder(view);
        }

        @Override
        public void onBindViewHolder(final GoodHolder holder, int position) {
            StoreNewModel.DatasBean.GoodsListBean good = goodsList.get(position);
            holder.nameText.setText(good.getGoods_name());
            holder.priceText.setText("￥" + good.getGoods_price());
            holder.timeText.setText(good.getGoods_addtime_text());
            Glide.with(getContext())
                    .load(good.getGoods_image_url())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.goodImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    // The position is read when tapped, not captured at bind time, so it reflects
                    // the holder's current place in the list.
                    intent.putExtra("goodId", goodsList.get(holder.getAdapterPosition()).getGoods_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }

        class GoodHolder extends RecyclerView.ViewHolder {
            ImageView goodImage;
            TextView nameText;
            TextView priceText;
            TextView timeText;

            GoodHolder(View itemView) {
                super(itemView);
                goodImage = (ImageView) itemView.findViewById(R.id.img_good);
                nameText = (TextView) itemView.findViewById(R.id.txt_good_name);
                priceText = (TextView) itemView.findViewById(R.id.txt_good_price);
                timeText = (TextView) itemView.findViewById(R.id.txt_good_time);
            }
        }
    }
}
