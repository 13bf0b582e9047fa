/*
 * Shows the user's favorites in a two-column grid, asking CollectionPrensenter for pages and
 * getting results back through the CollecMvpView callbacks showCollections and showMessage.
 * onCreate binds views, injects dependencies and attaches the view before initData, which builds
 * the shared queryParams and deleteParams maps and starts the first load. A scroll listener
 * advances the page counter and reuses queryParams for each next page. The loadPending flag means
 * a further page is requested only after the item count has grown. Adapter callbacks handle
 * delete, opening goods detail and the empty state.
 */
package com.i5d5.salamu.WD.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.MainComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.CollectionGModel;
import com.i5d5.salamu.WD.Presenter.CollectionPrensenter;
import com.i5d5.salamu.WD.View.Adapter.CollGAdapter;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 收藏列表
 */
public class CollectionActivity extends BaseActivity implements CollectionPrensenter.CollecMvpView{

    @Bind(R.id.btn_back)
    ImageButton btnBack;
    @Bind(R.id.txt_shop)
    TextView txtShop;
    @Bind(R.id.txt_errpr)
    TextView txtErrpr;
    @Bind(R.id.view_empty)
    LinearLayout viewEmpty;
    @Bind(R.id.recy_collection)
    RecyclerView recyCollection;
    @Bind(R.id.layout_loadmore)
    LinearLayout layoutLoadmore;

    /**
     * These four fields stay null until initInjector runs in onCreate.
     */
    @Inject
    CollectionPrensenter presenter;
    @Inject
    CollGAdapter adapter;
    @Inject
    SPUtils spUtils;
    @Inject
    ToastUtils toastUtils;

    private MainComponent component;
    private HashMap<String,String> queryParams;
    private HashMap<String,String> deleteParams;
    private String curPageText;
    /**
     * The page number is 1-based and is sent as curpage; it is only ever incremented.
     */
    private int page = 1;
    /**
     * Holds the hasmore flag of the latest response; its default false blocks scroll loading until
     * the first result arrives.
     */
    private boolean hasMore;
    private CollectionGModel model;
    private GridLayoutManager layoutManager;
    private int spanCount=2;
    private int lastItemCount = 0;
    /**
     * Starts true so the first scroll only records the item count of the first page instead of
     * requesting page 2 at once.
     */
    private boolean loadPending = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collaction);
        ButterKnife.bind(this);
        // Injection must come before attachView, since presenter is null until then, and views
        // must already be bound because initData uses recyCollection.
        initInjector();
        presenter.attachView(this);
        initData();
    }

    @Override
    public void netWorkOpen() {

    }

    @Override
    public void netWorkClose() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }

    @OnClick(R.id.btn_back)
    public void onBackClick() {
        onBackPressed();
    }

    private void initData() {
        //初始化请求参数
        queryParams = new HashMap<>();
        curPageText=String.valueOf(page);
        // deleteParams is kept and reused, so each delete overwrites its fav_id entry while the
        // key stays.
        queryParams.put("key",spUtils.getKey());
        queryParams.put("curpage",curPageText);
        queryParams.put("page","10");
        deleteParams = new HashMap<>();
        deleteParams.put("key",spUtils.getKey());

        //排列为网格
        layoutManager=new GridLayoutManager(this,spanCount);
        recyCollection.setLayoutManager(layoutManager);
        recyCollection.setAdapter(adapter);
        presenter.loadCollections(queryParams);

        //滚动监听
        addScrollListener();

        setupAdapterCallbacks();
    }

    /**
     *添加滚动监听
     */
    private void addScrollListener() {
        recyCollection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The names don't match the values: firstPos holds the number of attached child
                // views, lastPos the adapter item count, and totalCount the first visible
                // position.
                int firstPos = layoutManager.getChildCount();
                int lastPos = layoutManager.getItemCount();
                int totalCount = layoutManager.findFirstVisibleItemPosition();

                if(loadPending) {
                    // The flag clears only once the item count exceeds the count recorded at the
                    // last load. If a page adds no items, no further load is triggered.
                    if(lastPos > lastItemCount) {
                        loadPending = false;
                        lastItemCount = lastPos;
                    }
                }
                //判断条件：数据正在加载的那段时间，我们是不加载的，直到数据加载完。
                if(!loadPending && (lastPos-firstPos)<=(totalCount+spanCount) && hasMore){
                    loadNextPage();
                    loadPending = true;
                }
            }
        });
    }

    /**
     * 加载下一页商品
     */
    private void loadNextPage() {
        // The load-more indicator stays visible until showCollections hides it.
        layoutLoadmore.setVisibility(View.VISIBLE);
        page++;
        curPageText=String.valueOf(page);
        // Only curpage changes; key and page keep their values in the shared map.
        queryParams.put("curpage",curPageText);
        presenter.loadCollections(queryParams);
    }

    //设置adapter回调
    private void setupAdapterCallbacks() {
        adapter.setOnItemDeleteListener(new CollGAdapter.OnItemDeleteLitener() {
            @Override
            public void onDelete(View v, int position, String favId) {
                deleteParams.put("fav_id",favId);
                presenter.deleteCollection(deleteParams);
                // The row is removed right away, without waiting for the delete result;
                // showMessage reports success later.
                adapter.removeItem(position);
            }

            @Override
            public void onItemClick(View v, int position, String goodId) {
                Intent intent=new Intent(CollectionActivity.this,GoodsDetailActivity.class);
                intent.putExtra("goodId",goodId);
                startActivity(intent);
            }

            @Override
            public void onEmpty() {
                viewEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    //加载结果刷新到适配器
    @Override
    public void showCollections(CollectionGModel model) {
        // hasMore is updated even when the returned list is empty.
        hasMore=model.isHasmore();
        Log.d("favcount",model.getDatas().getFavorites_list().size()+"个数");
        // An empty favorites list hides the grid and shows the empty view; otherwise the list is
        // handed to the adapter.
        if(model.getDatas().getFavorites_list().size()!=0){
            this.model=model;
            adapter.setData(model.getDatas().getFavorites_list());
        }else {
            recyCollection.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
        }
        layoutLoadmore.setVisibility(View.GONE);

    }

    @Override
    public void showMessage(String status) {
        // Only status "1" shows the success toast; any other status is silent.
        if("1".equals(status)){
            toastUtils.showToast("删除收藏成功");
        }
    }

    private void initInjector() {
        // The component comes from the base activity's component.
        component=getActivityComponent().mainComponent();
        component.inject(this);
    }

}
