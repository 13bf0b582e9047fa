/*
 * Shows the signed-in user's shopping cart as an expandable list of shop groups and their goods,
 * and lets the user select items, change quantities, delete items and start checkout. onCreate
 * injects dependencies, builds two request maps keyed with the stored login key and subscribes to
 * two RxBus events. onViewCreated asks ShopPresenter for the cart, and the presenter answers
 * through showCartList, which hands the groups to the adapter and keeps them in cartList. The
 * adapter reports checkbox and quantity changes back through CheckInterface and
 * ModifyCountInterface. Each callback edits the choosed flags or goods_num on cartList's beans,
 * refreshes the adapter and calls updateTotal, which rebuilds the selected count, the price total
 * and the shopcartId string used at checkout. Views bound in onCreateView are unbound in
 * onDestroyView, while the presenter, adapter and subscriptions are released in onDestroy.
 */
package com.i5d5.salamu.WD.View.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i5d5.salamu.DI.Component.MainComponent;
import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.RxBus;
import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.Utils.ToastUtils;
import com.i5d5.salamu.WD.Model.RXShopCart;
import com.i5d5.salamu.WD.Model.RXShopDel;
import com.i5d5.salamu.WD.Model.ShopListModel;
import com.i5d5.salamu.WD.Model.ShopUpNumModel;
import com.i5d5.salamu.WD.Presenter.ShopPresenter;
import com.i5d5.salamu.WD.View.Activity.CreateOrderActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Adapter.ShopcartExpendListViewAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 购物车Fragment
 */
public class ShopcartFrgment extends BaseFragment implements ShopPresenter.ShopMvpView,
        ShopcartExpendListViewAdapter.CheckInterface,
        ShopcartExpendListViewAdapter.ModifyCountInterface {
    /**
     * Injected by mainComponent in onCreate, attached to this view there and detached in
     * onDestroy; every network request in this fragment goes through it.
     */
    @Inject
    ShopPresenter shopPresenter;
    /**
     * Injected adapter; initViews registers this fragment as its check and count listener and
     * gives it the list view to drive.
     */
    @Inject
    ShopcartExpendListViewAdapter shopAdapter;

    @Inject
    ToastUtils toastUtils;

    /**
     * Pull-to-refresh container; it gets its colors and refresh listener only when the user is
     * logged in.
     */
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;

    /**
     * Source of the login state and of the key sent as "key" with every cart request.
     */
    @Inject
    SPUtils spUtils;
    //通过登录后的key得到购物车的列表
    private HashMap<String, String> queryParams;
    //需要展示的商品
    private ArrayList<ShopListModel.DatasBean.CartListBean> displayCartList;
    //列表中实际显示的所有商品信息
    private ArrayList<ShopListModel.DatasBean.CartListBean> cartList;
    //删除填入的key
    private HashMap<String, String> deleteParams;
    //结算填入的id;
    private String shopcartId;
    private String cartKey;
    private String selectedIds;
    /**
     * Rebuilt by each updateTotal call, with one "cartId|goods_num" entry per selected, priced
     * item.
     */
    private ArrayList<String> selectedCartIds;
    private ArrayList<ShopListModel.DatasBean.CartListBean> tempCartList;
    //对话框
    private AlertDialog deleteDialog;
    private AlertDialog clearDialog;

    @Bind(R.id.layout_shop_noshop)
    LinearLayout noShopLayout;
    @Bind(R.id.btn_login)
    Button loginButton;
    @Bind(R.id.layout_shop_nologin)
    LinearLayout noLoginLayout;
    @Bind(R.id.expend_shop)
    ExpandableListView expandList;
    @Bind(R.id.check_all)
    CheckBox checkAll;
    @Bind(R.id.txt_shop_all)
    TextView shopTotal;
    @Bind(R.id.txt_hesuan)
    TextView totalText;
    @Bind(R.id.layout_balance)
    FrameLayout balanceLayout;
    @Bind(R.id.layout_edit)
    FrameLayout editLayout;
    @Bind(R.id.btn_balance)
    Button balanceButton;
    @Bind(R.id.txt_spedit)
    TextView editToggle;
    @Bind(R.id.btn_delete)
    Button deleteButton;
    @Bind(R.id.btn_collection)
    Button collectionButton;
    @Bind(R.id.layout_shop)
    LinearLayout shopLayout;
    @Bind(R.id.txt_no)
    TextView emptyText;


    //选中的总数
    private int selectedCount = 0;

    //Dagger库
    private MainComponent mainComponent;

    /**
     * RxBus subscription for RXShopCart events; it is created in onCreate and ended in onDestroy,
     * so it outlives the view.
     */
    private Subscription cartSubscription;
    /**
     * RxBus subscription for RXShopDel events, with the same lifetime as cartSubscription.
     */
    private Subscription delSubscription;


    /**
     * Injection must come before attachView and before spUtils is read. The key is read once here
     * into both maps and is read again only when an RXShopCart or RXShopDel event arrives.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof MainActivity) {
            mainComponent = ((MainActivity) getActivity()).getComponent();
            mainComponent.inject(this);
        }
        shopPresenter.attachView(this);
        queryParams = new HashMap<>();
        // queryParams is shared by list loads and quantity updates. After a count change it still
        // holds cart_id and quantity entries, and those are sent with later list loads.
        queryParams.put("key", spUtils.getKey());
        tempCartList = new ArrayList<>();
        deleteParams = new HashMap<>();
        deleteParams.put("key", spUtils.getKey());

        // Subscribing here rather than in the view callbacks lets bus events trigger loads even
        // while the view is torn down.
        subscribeCartRefresh();
        subscribeCartDelete();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        // initViews reads bound views, so it must run after ButterKnife.bind.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When logged out no load is made, and the no-login panel set up by initViews stays on
        // screen.
        if (spUtils.isLogin()) {
            shopPresenter.loadCartList(queryParams);

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shopPresenter.detachView();
        shopAdapter.release();
        // Both subscriptions are created in onCreate, so they are non-null here; an already ended
        // subscription is left alone.
        if (!cartSubscription.isUnsubscribed()) {
            cartSubscription.unsubscribe();
        }
        if (!delSubscription.isUnsubscribed()) {
            delSubscription.unsubscribe();
        }
    }

    /**
     * The logged-in branch only hides the no-login panel; the empty-cart and cart panels are
     * switched later by showCartList once data arrives. The adapter and list listeners are wired
     * in both states.
     */
    private void initViews() {
        if (spUtils.isLogin()) {
            Log.d("cartlog", "我现在是登录状态---");
            //满足该条件是登陆了
            noLoginLayout.setVisibility(View.GONE);

            //设置下拉刷新的按钮颜色
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    shopPresenter.loadCartList(queryParams);
                    // The spinner is cleared right after the request is issued, so it does not
                    // wait for the response.
                    refreshLayout.setRefreshing(false);
                }
            });
        } else {
            Log.d("cartlog", "我现在是未登录状态");
            noShopLayout.setVisibility(View.GONE);
            shopLayout.setVisibility(View.GONE);
            editToggle.setVisibility(View.GONE);
            noLoginLayout.setVisibility(View.VISIBLE);
        }
        shopAdapter.setCheckInterface((ShopcartExpendListViewAdapter.CheckInterface) this);
        shopAdapter.setModifyCountInterface((ShopcartExpendListViewAdapter.ModifyCountInterface) this);
        shopAdapter.setListView(expandList);
        expandList.setAdapter(shopAdapter);


        // A long press on a goods row asks whether to delete that one item; a long press on a
        // group row returns false and gets default handling.
        expandList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
                if (ExpandableListView.getPackedPositionType(id) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                    // The flat position is turned into a packed position and then split. For
                    // example, with group 0 expanded and holding two items, flat position 2 is
                    // group 0, child 1.
                    long packedPosition = ((ExpandableListView) parent).getExpandableListPosition(position);          //获取当前View的位置信息
                    int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);                      //获取位于哪个组
                    final int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);            //获取位于组中的位置
                    final ShopListModel.DatasBean.CartListBean.GoodsBean groupBean = (ShopListModel.DatasBean.CartListBean.GoodsBean)
                            shopAdapter.getChild(groupPosition, childPosition);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("");
                    builder.setMessage("确定要删除这件商品吗？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // deleteParams is shared with the bulk delete, so cart_id is
                            // overwritten here with this single item's id.
                            deleteParams.put("cart_id", groupBean.getCart_id());
                            shopPresenter.deleteCartItem(deleteParams);
                            // The adapter is emptied and a reload requested at once. updateTotal
                            // then works on cartList, which still holds the old beans until
                            // showCartList replaces them.
                            shopAdapter.clearData();
                            shopPresenter.loadCartList(queryParams);
                            updateTotal();
                        }
                    });
                    builder.show();
                    return true;
                }
                return false;
            }
        });


        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Reads from displayCartList, the list last given to the adapter, not from
                // cartList.
                ShopListModel.DatasBean.CartListBean.GoodsBean goodsBean = displayCartList.get(groupPosition).getGoods().get(childPosition);
                String goodId = goodsBean.getGoods_id();
                // A goods row with no goods id is treated as removed from sale and only shows a
                // toast; otherwise the detail screen opens with the id as "goodId".
                if (null == goodId) {
                    toastUtils.showToast("商品已经下架");
                } else {
                    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                    intent.putExtra("goodId", goodId);
                    startActivity(intent);
                }
                return false;
            }
        });

        //解决ListView滑动与SwipeRefreshLayout的冲突，只有列表在顶部时才允许下拉刷新
        expandList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                boolean enable = false;
                if (expandList != null && expandList.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = expandList.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = expandList.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;

                }
                refreshLayout.setEnabled(enable);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

        });
    }


    @Override
    public void setGroupChecked(int groupPosition, boolean isChecked) {
        List<ShopListModel.DatasBean.CartListBean.GoodsBean> goodsBeanList = cartList.get(groupPosition).getGoods();
        for (int iex = 0; iex < goodsBeanList.size(); iex++) {
            goodsBeanList.get(iex).setChoosed(isChecked);
        }
        if (isAllChecked()) {
            checkAll.setChecked(true);
        } else {
            checkAll.setChecked(false);
        }
        shopAdapter.notifyDataSetChanged();
        updateTotal();
    }

    @Override
    public void setChildChecked(int groupPosition, int childPosition, boolean isChecked) {
        ShopListModel.DatasBean.CartListBean group = cartList.get(groupPosition);
        ShopListModel.DatasBean.CartListBean.GoodsBean childBean = group.getGoods().get(childPosition);
        boolean allChildSameState = true;           //判断改组下面的所有子元素是否是同一种状态
        List<ShopListModel.DatasBean.CartListBean.GoodsBean> childList = group.getGoods();
        for (int i = 0; i < childList.size(); i++) {
            ShopListModel.DatasBean.CartListBean.GoodsBean singleChildBean = childList.get(i);
            if (singleChildBean.getChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setChoosed(isChecked);        //如果条目全部处于相同状态，组元素对应改变
        } else {
            group.setChoosed(false);            //否则，一律视为未全选
        }
        if (isAllChecked()) {
            checkAll.setChecked(true);
        } else {
            checkAll.setChecked(false);
        }
        shopAdapter.notifyDataSetChanged();
        updateTotal();
    }

    @Override
    public void increaseCount(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        ShopListModel.DatasBean.CartListBean.GoodsBean childBean = (ShopListModel.DatasBean.CartListBean.GoodsBean)
                shopAdapter.getChild(groupPosition, childPosition);
        int currentCount = Integer.parseInt(childBean.getGoods_num());
        currentCount++;
        int stock = Integer.parseInt(childBean.getGoods_storage());
        if (currentCount > stock) {
            toastUtils.showToast("超出库存");
        } else {
            //具体任务：动态的修改文字和cartList的数量
            //传入cartId，进行修改
            queryParams.put("cart_id", childBean.getCart_id());
            queryParams.put("quantity", "" + currentCount);
            // Sends the cart_id and quantity just written into the shared queryParams; a server
            // error is shown later by showUpNumResult, but the local count set below stays as it
            // is.
            shopPresenter.loadUpNum(queryParams);
            childBean.setGoods_num(currentCount + "");
            ((TextView) showCountView).setText(currentCount + "");
            shopAdapter.notifyDataSetChanged();
            updateTotal();
        }
    }

    @Override
    public void decreaseCount(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        ShopListModel.DatasBean.CartListBean.GoodsBean childBean = (ShopListModel.DatasBean.CartListBean.GoodsBean)
                shopAdapter.getChild(groupPosition, childPosition);
        int currentCount = Integer.parseInt(childBean.getGoods_num());
        if (currentCount == 1) {
            toastUtils.showToast("已经不能再少了");
        } else {
            currentCount--;
            queryParams.put("cart_id", childBean.getCart_id());
            queryParams.put("quantity", "" + currentCount);
            shopPresenter.loadUpNum(queryParams);
            childBean.setGoods_num(currentCount + "");
            ((TextView) showCountView).setText(currentCount + "");
            shopAdapter.notifyDataSetChanged();
            updateTotal();
        }
    }

    @Override
    public void setCount(int groupPosition, int childPosition, View showCountView, boolean isChecked, String value) {
        ShopListModel.DatasBean.CartListBean.GoodsBean childBean = (ShopListModel.DatasBean.CartListBean.GoodsBean)
                shopAdapter.getChild(groupPosition, childPosition);
        int currentCount = Integer.parseInt(value);
        queryParams.put("cart_id", childBean.getCart_id());
        queryParams.put("quantity", "" + currentCount);
        shopPresenter.loadUpNum(queryParams);
        childBean.setGoods_num(currentCount + "");
        ((TextView) showCountView).setText(currentCount + "");
        shopAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * Unbinding clears the bound view fields; the presenter, adapter and subscriptions are
     * released later, in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        Log.d("cartlog", "shopcartfragment释放");
    }

    /**
     * btn_collection is bound to this handler but falls to the default branch and does nothing.
     */
    @OnClick({R.id.btn_login, R.id.txt_spedit, R.id.check_all, R.id.btn_balance, R.id.btn_delete,
            R.id.btn_collection})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                //登录按钮点击跳转到登录界面
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.txt_spedit:
                //管理编辑点击切换结算和删除按钮的显示
                //根据结算栏是否可见切换文字
                if (balanceLayout.getVisibility() == View.VISIBLE) {
                    editToggle.setText("完成");
                    balanceLayout.setVisibility(View.GONE);
                    editLayout.setVisibility(View.VISIBLE);
                } else {
                    editToggle.setText("编辑");
                    balanceLayout.setVisibility(View.VISIBLE);
                    editLayout.setVisibility(View.GONE);
                }
                break;
            // The checkbox has already flipped its own state when this click arrives, so
            // toggleCheckAll reads the new value.
            case R.id.check_all:
                //全选按钮点击
                toggleCheckAll();
                break;
            case R.id.btn_balance:
                //结算按钮点击,去不去进入详情得判断没选择
                if (selectedCount == 0) {
                    toastUtils.showToast("请选择要支付的商品");
                } else {
                    goToCheckout();
                }
                break;
            case R.id.btn_delete:
                //删除按钮点击删除item
                if (selectedCount == 0) {
                    toastUtils.showToast("请选择要移除的商品");
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("");
                    builder.setMessage("确定要删除这些商品吗？");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteSelected();
                        }
                    });
                    builder.show();
                }
                break;
            default:
                break;
        }
    }

    //客户端设置cartList成功--
    @Override
    public void showCartList(ShopListModel shopListModel) {
        int cart_count = shopListModel.getDatas().getCart_count();
        checkAll.setChecked(false);
        balanceButton.setText("去支付(" + 0 + ")");
        shopTotal.setText(" ￥0.00");

        noLoginLayout.setVisibility(View.GONE);
        // cart_count decides which panel shows. With zero items the adapter and cartList are left
        // as they were.
        if (cart_count > 0) {
            //购物车不为空
            noShopLayout.setVisibility(View.GONE);
            editToggle.setVisibility(View.VISIBLE);
            shopLayout.setVisibility(View.VISIBLE);
            // Both list fields are filled from getCart_list(): displayCartList serves child
            // clicks, and cartList serves selection and totals.
            displayCartList = shopListModel.getDatas().getCart_list();
            shopAdapter.setData(displayCartList);
            cartList = shopListModel.getDatas().getCart_list();
        } else {
            noShopLayout.setVisibility(View.VISIBLE);
            noShopLayout.setVisibility(View.VISIBLE);
            shopLayout.setVisibility(View.GONE);
            editToggle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMsg) {
        shopPresenter.loadCartList(queryParams);
    }

    @Override
    public void showUpNumResult(ShopUpNumModel.DatasBean datasBean) {
        if (null != datasBean.getError()) {
            toastUtils.showToast(datasBean.getError());
        }
    }

    @Override
    public void showLoading() {
        shopPresenter.loadCartList(queryParams);
    }

    @Override
    public void onDeleteSuccess() {
        shopPresenter.loadCartList(queryParams);
    }

    /**
     * Joins the cart ids of every chosen goods bean with "|", for example ids 11 and 42 give
     * "11|42". Unlike updateTotal it includes chosen items without a price. It then empties the
     * adapter and recomputes the totals, and the fresh list comes back through onDeleteSuccess.
     */
    private void deleteSelected() {
        //调用接口
        String ids = "";
        boolean firstEnter = true;
        for (int ix = 0; ix < cartList.size(); ix++) {
            List<ShopListModel.DatasBean.CartListBean.GoodsBean> goodsBeanList = cartList.get(ix).getGoods();
            for (int iy = 0; iy < goodsBeanList.size(); iy++) {
                ShopListModel.DatasBean.CartListBean.GoodsBean bean = goodsBeanList.get(iy);
                if (bean.getChoosed()) {
                    if (firstEnter) {
                        ids = bean.getCart_id();
                        firstEnter = false;
                    } else {
                        ids = ids + "|" + bean.getCart_id();
                    }
                }
            }
        }

        deleteParams.put("cart_id", ids);
        shopPresenter.deleteMoreCart(deleteParams);
        shopAdapter.clearData();
        updateTotal();
    }

    private void goToCheckout() {
        //调去带有逗号的订单界面
        String ids = "";
        boolean firstEnter = true;
        for (int ix = 0; ix < cartList.size(); ix++) {
            List<ShopListModel.DatasBean.CartListBean.GoodsBean> goodsBeanList = cartList.get(ix).getGoods();
            for (int iy = 0; iy < goodsBeanList.size(); iy++) {
                ShopListModel.DatasBean.CartListBean.GoodsBean bean = goodsBeanList.get(iy);
                if (bean.getChoosed()) {
                    //顺便过滤掉无效购物车,在结算是过滤
                    if (bean.getGoods_price() != null) {
                        if (firstEnter) {
                            ids = bean.getCart_id();
                            firstEnter = false;
                        } else {
                            ids = ids + "|" + bean.getCart_id();
                        }
                    }
                }
            }
        }
        Intent intent = new Intent(getContext(), CreateOrderActivity.class);
        intent.putExtra("shopcartId", shopcartId);
        intent.putExtra("delCartId", ids);
        // The "1" value in ifCart is sent as a string.
        intent.putExtra("ifCart", "1");
        startActivity(intent);
    }

    /**
     * Checks group flags only, not each goods bean; an empty cartList returns true.
     */
    private boolean isAllChecked() {
        //判断总列表的checkbox是否全部选中
        for (ShopListModel.DatasBean.CartListBean cartListBean : cartList) {
            if (!cartListBean.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the check-all state onto every group and every goods bean, so group and child flags
     * agree afterwards.
     */
    private void toggleCheckAll() {
        for (int i = 0; i < cartList.size(); i++) {
            cartList.get(i).setChoosed(checkAll.isChecked());
            for (int j = 0; j < cartList.get(i).getGoods().size(); j++) {
                cartList.get(i).getGoods().get(j).setChoosed(checkAll.isChecked());
            }
        }
        shopAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * Counts only chosen items with a non-null price, so priceless entries never reach the total
     * or the checkout string. selectedCount counts lines, not units. For example, 2 × 19.90 plus 1
     * × 5.00 gives 44.80, shown as " ￥44.80" with "(2)" on the button. goods_num and goods_price
     * are parsed, so non-numeric text throws.
     */
    private void updateTotal() {
        selectedCount = 0;
        double totalPrice = 0.00;
        shopcartId = "";
        selectedCartIds = new ArrayList<>();
        boolean firstEnter = true;
        for (int ix = 0; ix < cartList.size(); ix++) {
            List<ShopListModel.DatasBean.CartListBean.GoodsBean> goodsBeanList = cartList.get(ix).getGoods();
            for (int iy = 0; iy < goodsBeanList.size(); iy++) {
                ShopListModel.DatasBean.CartListBean.GoodsBean bean = goodsBeanList.get(iy);
                //这里需要判断商品是否下架(下架没有价格，所以暂时用价格来处理)
                if (bean.getChoosed() && bean.getGoods_price() != null) {
                    selectedCount++;
                    int goodsCount = Integer.parseInt(bean.getGoods_num());
                    double goodsPrice = Double.parseDouble(bean.getGoods_price());
                    //传入的格式为cartId|count
                    String temp = bean.getCart_id() + "|" + bean.getGoods_num();
                    totalPrice += goodsCount * goodsPrice;
                    if (firstEnter) {
                        shopcartId = temp;
                        firstEnter = false;
                    } else {
                        // Entries are joined with "," while each entry uses "|" between cart id
                        // and count.
                        shopcartId = shopcartId + "," + temp;
                    }
                    selectedCartIds.add(temp);
                }
            }
        }
        // The "0.00" pattern always prints two decimals, so 44.8 shows as "44.80"; DecimalFormat
        // rounds half-even by default.
        DecimalFormat df = new DecimalFormat("0.00");
        String normalPrice = " ￥" + df.format(totalPrice);
        shopTotal.setText(normalPrice);
        String balance = "去支付(" + selectedCount + ")";
        balanceButton.setText(balance);
    }

    //去除购物车的错误商品
    private ArrayList<ShopListModel.DatasBean.CartListBean> removeInvalidGoods(ArrayList<ShopListModel.DatasBean.CartListBean>
                                                                                       originCartList) {
        for (int ix = 0; ix < originCartList.size(); ix++) {
            ArrayList<ShopListModel.DatasBean.CartListBean.GoodsBean> goodsBeanList = originCartList.get(ix).getGoods();
            for (int iy = 0; iy < goodsBeanList.size(); iy++) {
                ShopListModel.DatasBean.CartListBean.GoodsBean bean = goodsBeanList.get(iy);
                //这里需要判断商品是否下架(下架没有价格，所以暂时用价格来处理)
                if ("".equals(bean.getGoods_price()) || bean.getGoods_price() == null || bean.getGoods_id().equals("")) {
                    goodsBeanList.remove(iy);
                }
            }
        }
        return originCartList;
    }

    public void subscribeCartRefresh() {
        // On each RXShopCart event the stored key is read again into both maps before loading, so
        // a login that happens after onCreate is picked up. The error action does nothing, and
        // under RxJava an error still ends this subscription.
        cartSubscription = RxBus.getInstance().toObservable(RXShopCart.class).subscribe(new Action1<RXShopCart>() {
            @Override
            public void call(RXShopCart rxShopCart) {
                queryParams.put("key", spUtils.getKey());
                deleteParams.put("key", spUtils.getKey());
                shopPresenter.loadCartList(queryParams);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    public void subscribeCartDelete() {
        // On each RXShopDel event the key is refreshed and the event's value is used as cart_id
        // for a bulk delete. The cart is reloaded when the presenter reports success through
        // onDeleteSuccess.
        delSubscription = RxBus.getInstance().toObservable(RXShopDel.class).subscribe(new Action1<RXShopDel>() {
            @Override
            public void call(RXShopDel rxShopDel) {
                deleteParams.put("key", spUtils.getKey());
                deleteParams.put("cart_id", rxShopDel.getShopDel());
                shopPresenter.deleteMoreCart(deleteParams);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }
}
