/*
 * Robolectric tests that drive the order screens the way a user would. Each test logs in a new
 * member and places orders directly on the ShopServer from ShopStandIn, using placeOrder, ship,
 * agreeRefunds or direct edits to an order's map. It then opens screens from the Me tab and taps
 * on text labels. Started activities are not followed on their own: next() takes a recorded start,
 * checks its class and builds that screen, and drain() clears starts from earlier steps first.
 * Server answers arrive asynchronously, so assertions wait on visible text through
 * ShopStandIn.waitFor. Results are checked both on screen and in the server's order maps.
 */
package com.i5d5.salamu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.EvaluateActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.LogisticActivity;
import com.i5d5.salamu.WD.View.Activity.OrderActivity;
import com.i5d5.salamu.WD.View.Activity.OrderDetailActivity;
import com.i5d5.salamu.WD.View.Activity.RefundActivity;
import com.i5d5.salamu.WD.View.Activity.RefundListActivity;
import com.i5d5.salamu.WD.View.Activity.RefundListDetailActivity;
import com.i5d5.salamu.WD.View.Activity.RefundOrderActivity;
import com.i5d5.salamu.WD.View.Activity.RefundShipActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders and what follows them (detail, cancel, delete, receipt, delivery, review, refunds and returns). */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OrderTest {
    /**
     * Started once before any test. Tests reach the server again through ShopStandIn.server() and
     * keep their data apart by logging in a new member each time.
     */
    @BeforeClass
    public static void server() {
        ShopStandIn.server();
    }

    /**
     * ButterKnife lets one tap through until the main looper runs again; a test that ends right after a tap would leave
     * every later tap (in this JVM) ignored.
     */
    @Before
    public void noTapHeldOver() {
        // Runs before each test, so a tap left pending by the previous test cannot swallow this
        // test's first tap.
        ShopStandIn.takeTapsAgain();
    }

    @Test
    public void myOrdersByStateWithPaging() {
        MainActivity main = meTab();
        String me = logIn();
        ShopServer server = ShopStandIn.server();
        // Eleven orders for one member: 203 unpaid, eight of 101 unpaid, two of 103 paid (hence
        // the x2), and 104 paid then shipped.
        server.placeOrder(me, "203", 1, false);
        for (int i = 0; i < 8; i++) server.placeOrder(me, "101", 1, false);
        server.placeOrder(me, "103", 2, true);
        server.ship(server.placeOrder(me, "104", 1, true));

        // all orders, newest first, ten a page: the next page comes as the list reaches its end
        OrderActivity orders = ordersFromMe(main, "我的订单");
        // The oldest order, 203 (艾德莱斯绸连衣裙), is the eleventh of eleven, so its name appears only
        // once the second page has loaded.
        final View all = page(orders);
        ShopStandIn.waitFor(() -> Screens.texts(all).contains("艾德莱斯绸连衣裙"));
        List<String> shown = Screens.texts(all);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("葡萄干 250g", "待发货", "馕饼 6个装", "待收货", "x2",
                "艾德莱斯绸连衣裙")));
        // The eight 101 orders show as eight separate rows, not one merged row.
        assertEquals(8, Collections.frequency(shown, "新疆薄皮核桃 500g"));

        // each state's row of the Me tab opens its own tab with just those orders
        assertEquals(Arrays.asList("葡萄干 250g"), goodsShown(ordersFromMe(main, "待发货"), "葡萄干 250g"));
        assertEquals(Arrays.asList("馕饼 6个装"), goodsShown(ordersFromMe(main, "待收货"), "馕饼 6个装"));
        OrderActivity toPay = ordersFromMe(main, "待付款");
        // 待付款 opens the pager on item 1, the index that page() matches against each fragment's
        // status argument.
        assertEquals(1, ((ViewPager) toPay.findViewById(R.id.vpager_order)).getCurrentItem());
        List<String> unpaid = goodsShown(toPay, "艾德莱斯绸连衣裙");
        // Nine unpaid orders: the 203 order plus the eight of 101. The 103 and 104 orders are paid
        // and stay out.
        assertEquals(9, unpaid.size());
        assertEquals(8, Collections.frequency(unpaid, "新疆薄皮核桃 500g"));
        final View toReview = page(ordersFromMe(main, "待评价"));
        // No order has been received yet, so the review tab ends on its empty view.
        ShopStandIn.waitFor(() -> toReview.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(toReview).contains("您还没有相关订单"));

        // another tab and back: the list starts again from its first page and pages on from there
        TabLayout tabs = (TabLayout) orders.findViewById(R.id.tab_order);
        tabs.getTabAt(1).select();
        // This order is placed while tab 0 is away. Its row showing up proves the list was fetched
        // again on return.
        server.placeOrder(me, "105", 1, false);
        tabs.getTabAt(0).select();
        ShopStandIn.waitFor(() -> Screens.texts(all).contains("砖茶 1kg"));
        // Scrolling far past the end triggers the next-page load. With twelve orders now, 203 is
        // again on the second page.
        all.findViewById(R.id.recy_order).scrollBy(0, 10000);
        ShopStandIn.waitFor(() -> Screens.texts(all).contains("艾德莱斯绸连衣裙"));
        assertTrue(Screens.texts(all).toString(), Screens.texts(all).contains("艾德莱斯绸连衣裙"));
    }

    @Test
    public void orderDetailShowsTheGoodsAndContactsTheStore() {
        MainActivity main = meTab();
        String me = logIn();
        // Two of 101, paid but not shipped, so the order sits under 待发货 and its detail shows
        // ￥79.80 for the x2 line.
        String id = ShopStandIn.server().placeOrder(me, "101", 2, true);
        OrderActivity toShip = ordersFromMe(main, "待发货");
        goodsShown(toShip, "新疆薄皮核桃 500g");
        tap(page(toShip), "新疆薄皮核桃 500g");
        OrderDetailActivity detail = next(toShip, OrderDetailActivity.class);
        View screen = detail.findViewById(android.R.id.content);
        ShopStandIn.waitFor(() -> Screens.texts(screen).contains("萨拉姆自营店"));
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(Arrays.asList("待发货", "收件人:" + me,
                "新疆薄皮核桃 500g", "x2", "￥79.80", "订单编号:" + ShopStandIn.server().order(id).get("order_sn"), "申请退款")));

        // A package is installed in the shadow package manager before the tap on 联系客服. The tap is
        // then expected to start an ACTION_VIEW intent carrying the chat link asserted below.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(detail.getPackageManager()).installPackage(qq);
        tap(screen, "联系客服");
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1", chat.getDataString());
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        tap(screen, "拨打电话");
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void cancelAnUnpaidOrderThenDeleteIt() {
        MainActivity main = meTab();
        String me = logIn();
        // A single unpaid 105, so the 待付款 tab holds exactly this row and empties once it is
        // cancelled.
        String id = ShopStandIn.server().placeOrder(me, "105", 1, false);
        final View toPay = page(ordersFromMe(main, "待付款"));
        ShopStandIn.waitFor(() -> Screens.texts(toPay).contains("取消订单"));
        tap(toPay, "取消订单");
        confirm("您确定要取消这条订单么！");
        ShopStandIn.waitFor(() -> toPay.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        // The server keeps the cancelled order with state "0". It leaves the unpaid tab but still
        // shows under 我的订单.
        assertEquals("0", ShopStandIn.server().order(id).get("order_state"));

        final View all = page(ordersFromMe(main, "我的订单"));
        ShopStandIn.waitFor(() -> Screens.texts(all).contains("已取消"));
        // A cancelled row offers only 删除订单.
        assertEquals(Arrays.asList(Arrays.asList("删除订单")), buttons(all));
        tap(all, "删除订单");
        confirm("您确定要删除这条订单么！");
        ShopStandIn.waitFor(() -> all.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        // Deleting removes the order from the server entirely, so order(id) returns null.
        assertNull(ShopStandIn.server().order(id));
    }

    @Test
    public void trackTheDeliveryThenConfirmReceipt() {
        MainActivity main = meTab();
        String me = logIn();
        // Paid then shipped, so the order appears under 待收货 with 查看物流 and 确认收货.
        String id = ShopStandIn.server().placeOrder(me, "104", 1, true);
        ShopStandIn.server().ship(id);
        OrderActivity toReceive = ordersFromMe(main, "待收货");
        final View page = page(toReceive);
        ShopStandIn.waitFor(() -> Screens.texts(page).contains("查看物流"));
        tap(page, "查看物流");
        LogisticActivity delivery = next(toReceive, LogisticActivity.class);
        final View trace = delivery.findViewById(android.R.id.content);
        ShopStandIn.waitFor(() -> Screens.texts(trace).contains("物流公司：顺丰速运"));
        List<String> shown = Screens.texts(trace);
        assertTrue(shown.toString(), shown.contains("运单编号：" + ShopStandIn.server().order(id).get("shipping_code")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("卖家已发货")));
        // The trace lists its newest entry first, so the courier's pickup line must come before
        // the seller's shipped line.
        int newest = shown.indexOf("顺丰速运 已揽收");
        assertTrue(shown.toString(), newest >= 0 && newest < shown.indexOf("卖家已发货"));

        tap(page, "确认收货");
        confirm("您确定要收货么！");
        ShopStandIn.waitFor(() -> page.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        // Confirming receipt moves the order to state "40", which takes it off the 待收货 tab.
        assertEquals("40", ShopStandIn.server().order(id).get("order_state"));
    }

    @Test
    public void reviewAReceivedOrderWithRatingsAndAPhoto() throws Exception {
        MainActivity main = meTab();
        String me = logIn();
        // received() leaves 103 in state "40", so it is the one row on the 待评价 tab.
        String id = received(main, me, "103");
        OrderActivity toReview = ordersFromMe(main, "待评价");
        goodsShown(toReview, "葡萄干 250g");
        tap(page(toReview), "评价订单");
        EvaluateActivity review = next(toReview, EvaluateActivity.class);
        final View form = review.findViewById(android.R.id.content);
        ShopStandIn.waitFor(() -> Screens.texts(form).contains("葡萄干 250g"));
        assertTrue(Screens.texts(form).contains("萨拉姆自营店"));

        ((RatingBar) review.findViewById(R.id.ratingBar_ms)).setRating(4);
        ((RatingBar) review.findViewById(R.id.ratingBar_wl)).setRating(3);
        ((RatingBar) form.findViewById(R.id.rating_eval_goods)).setRating(2);
        ((EditText) form.findViewById(R.id.edit_eval_comment)).setText("很甜");
        // a photo from the gallery: the picker's answer is handed back as the system would
        form.findViewById(R.id.img_eval_add).performClick();
        // The add-photo tap opens a popup window rather than a dialog, so its content is found
        // through the application's latest popup.
        tap(shadowOf(review.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择");
        // The gallery pick is started for a result. The test answers it below with a real PNG file
        // so the form has an image it can load.
        Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 40 by 30 bitmap written out as PNG gives the form a file URI to decode.
        File photo = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShopStandIn.waitFor(() -> photosShown(form) == 1);
        assertEquals(1, photosShown(form));

        tap(form, "提交评价");
        // Submission is asynchronous, so the test waits on the evaluation entry appearing in the
        // server's order map.
        ShopStandIn.waitFor(() -> ShopStandIn.server().order(id).get("evaluation") != null);
        Map<String, Object> evaluation = (Map<String, Object>) ShopStandIn.server().order(id).get("evaluation");
        assertEquals(4, evaluation.get("store_desccredit"));
        assertEquals(3, evaluation.get("deliverycredit"));
        // The service rating was never set, so 5 is the value the form sends untouched.
        assertEquals(5, evaluation.get("servicecredit"));
        Map<String, Object> goods = (Map<String, Object>) ((List<Object>) evaluation.get("goods")).get(0);
        assertEquals(2, goods.get("score"));
        assertEquals("很甜", goods.get("comment"));
        assertEquals(1, ((List<Object>) goods.get("images")).size());
        // the points popup shows, then the orders come back on the review tab
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        Intent back = shadowOf(review).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), back.getComponent().getClassName());
        // The review screen returns to OrderActivity on pager position 4.
        assertEquals(4, back.getIntExtra("position", 0));

        // the review then shows among the goods' reviews on its page
        GoodsDetailActivity shop = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(review, GoodsDetailActivity.class).putExtra("goodId", "103")).setup().get();
        ((TabLayout) shop.findViewById(R.id.tab_detail)).getTabAt(2).select();
        final RecyclerView reviews = (RecyclerView) shop.findViewById(R.id.recy_evaluate);
        ShopStandIn.waitFor(() -> Screens.texts(reviews).contains("很甜"));
        assertTrue(Screens.texts(reviews).toString(), Screens.texts(reviews).containsAll(Arrays.asList(me, "很甜")));
    }

    @Test
    public void refundAWholePaidOrderThenFindItInTheRefundList() {
        MainActivity main = meTab();
        String me = logIn();
        // Two of 201 for a total of 138.00. A paid, unshipped order offers 申请退款 for the whole
        // order.
        ShopStandIn.server().placeOrder(me, "201", 2, true);
        OrderActivity toShip = ordersFromMe(main, "待发货");
        goodsShown(toShip, "纯棉T恤 白色");
        tap(page(toShip), "纯棉T恤 白色");
        OrderDetailActivity detail = next(toShip, OrderDetailActivity.class);
        ShopStandIn.waitFor(() -> Screens.texts(detail.findViewById(android.R.id.content)).contains("申请退款"));
        tap(detail.findViewById(android.R.id.content), "申请退款");
        RefundOrderActivity refund = next(detail, RefundOrderActivity.class);
        final View form = refund.findViewById(android.R.id.content);
        ShopStandIn.waitFor(() -> Screens.texts(form).contains("138.00"));
        assertTrue(Screens.texts(form).containsAll(Arrays.asList("天山服饰", "纯棉T恤 白色", "x2")));
        ((EditText) refund.findViewById(R.id.edit_content)).setText("尺码不合适");
        tap(form, "提交");
        // A successful submit only closes the form and starts no next screen, so isFinishing is
        // what the test waits on.
        ShopStandIn.waitFor(refund::isFinishing);
        assertTrue(refund.isFinishing());

        // Me → 退款/售后 lists it; its detail shows the reason, the words and the seller's state
        RefundListActivity lists = refundsFromMe(main);
        // Fragment 0 of the refund list is the refund tab. Fragment 1, used in the return test, is
        // the return tab.
        final View refunds = lists.getSupportFragmentManager().getFragments().get(0).getView();
        ShopStandIn.waitFor(() -> Screens.texts(refunds).contains("天山服饰"));
        assertTrue(Screens.texts(refunds).containsAll(Arrays.asList("纯棉T恤 白色", "138.00")));
        tap(refunds, "退款详情");
        RefundListDetailActivity info = next(lists, RefundListDetailActivity.class);
        final View shown = info.findViewById(android.R.id.content);
        ShopStandIn.waitFor(() -> Screens.texts(shown).contains("尺码不合适"));
        // 取消订单，全部退款 is the reason shown for a whole-order refund, while 尺码不合适 is the buyer's own
        // words entered on the form.
        assertTrue(Screens.texts(shown).toString(),
                Screens.texts(shown).containsAll(Arrays.asList("取消订单，全部退款", "138.00", "待审核", "处理中")));
    }

    @Test
    public void returnOneItemThenSendItBack() {
        MainActivity main = meTab();
        String me = logIn();
        // Three of 102 at 72.00 each, so the return form caps the refund at 216.00. The buyer
        // returns one item for 72.00.
        String id = ShopStandIn.server().placeOrder(me, "102", 3, true);
        ShopStandIn.server().ship(id);
        OrderActivity toReceive = ordersFromMe(main, "待收货");
        goodsShown(toReceive, "新疆薄皮核桃 1000g");
        tap(page(toReceive), "新疆薄皮核桃 1000g");
        OrderDetailActivity detail = next(toReceive, OrderDetailActivity.class);
        ShopStandIn.waitFor(() -> Screens.texts(detail.findViewById(android.R.id.content)).contains("退货"));
        tap(detail.findViewById(android.R.id.content), "退货");
        RefundActivity apply = next(detail, RefundActivity.class);
        final View form = apply.findViewById(android.R.id.content);
        ShopStandIn.waitFor(() -> Screens.texts(form).contains("最多可退￥216.00"));
        assertTrue(Screens.texts(form).containsAll(Arrays.asList("申请退货", "新疆薄皮核桃 1000g")));
        // pickReason selects by the spinner's item text and fails if that text is absent.
        pickReason(apply, "商品破损、有污渍");
        ((EditText) apply.findViewById(R.id.edit_num)).setText("1");
        ((EditText) apply.findViewById(R.id.edit_amount)).setText("72.00");
        ((EditText) apply.findViewById(R.id.edit_content)).setText("壳碎了");
        tap(form, "提交申请");
        ShopStandIn.waitFor(apply::isFinishing);
        assertTrue(apply.isFinishing());

        // the seller agrees; the return list then asks the buyer to send the goods back
        ShopStandIn.server().agreeRefunds(id);
        RefundListActivity lists = refundsFromMe(main);
        tap(lists.findViewById(R.id.rg_refund), "退货");
        // The radio group tap switches the pager to item 1, whose fragment is index 1 in the
        // manager.
        assertEquals(1, ((ViewPager) lists.findViewById(R.id.view_refund)).getCurrentItem());
        final View returns = lists.getSupportFragmentManager().getFragments().get(1).getView();
        ShopStandIn.waitFor(() -> Screens.texts(returns).contains("退货发货"));
        assertTrue(Screens.texts(returns).containsAll(Arrays.asList("新疆薄皮核桃 1000g", "72.00", "1")));
        tap(returns, "退货发货");
        RefundShipActivity send = next(lists, RefundShipActivity.class);
        final Spinner couriers = (Spinner) send.findViewById(R.id.txt_shiper);
        // The courier list is filled after a fetch, so the test waits for the adapter before
        // reading item 1.
        ShopStandIn.waitFor(() -> couriers.getAdapter() != null);
        assertEquals("中通快递", couriers.getAdapter().getItem(1));
        couriers.setSelection(1);
        ((EditText) send.findViewById(R.id.txt_shipnum)).setText("ZT1234567890");
        tap(send.findViewById(android.R.id.content), "确认发货");
        // The send screen reports success only by toast, so the toast text is what the test waits
        // on.
        ShopStandIn.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // A newly opened list loads again from the server, so 退货发货 is gone once the shipment is
        // recorded.
        RefundListActivity again = refundsFromMe(main);
        tap(again.findViewById(R.id.rg_refund), "退货");
        assertEquals(1, ((ViewPager) again.findViewById(R.id.view_refund)).getCurrentItem());
        final View sent = again.getSupportFragmentManager().getFragments().get(1).getView();
        ShopStandIn.waitFor(() -> Screens.texts(sent).contains("新疆薄皮核桃 1000g"));
        assertFalse(Screens.texts(sent).contains("退货发货"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void eachStateShowsItsOwnButtonsAndCancelIsRefusedOncePaid() {
        MainActivity main = meTab();
        String me = logIn();
        ShopServer server = ShopStandIn.server();
        // Five orders in five states. Newest first they are 102 unpaid, 105 received, 104 shipped,
        // 103 paid and 101 unpaid, which matches the order of the expected button rows.
        server.placeOrder(me, "101", 1, false);
        server.placeOrder(me, "103", 1, true);
        server.ship(server.placeOrder(me, "104", 1, true));
        received(main, me, "105");
        String unpaid = server.placeOrder(me, "102", 1, false);

        final View all = page(ordersFromMe(main, "我的订单"));
        ShopStandIn.waitFor(() -> Screens.texts(all).contains("新疆薄皮核桃 1000g"));
        assertEquals(Arrays.asList(
                Arrays.asList("取消订单"),                    // new
                Arrays.asList("删除订单", "查看物流", "评价订单"),  // received
                Arrays.asList("查看物流", "确认收货"),            // shipped
                Arrays.<String>asList(),                      // paid: no cancel once paid
                Arrays.asList("取消订单")), buttons(all));
        // The single 102 at 72.00 shows its pay button with the amount.
        assertTrue(Screens.texts(all).contains("订单支付(￥72.00)"));

        // the order is paid meanwhile (elsewhere); the stale 取消订单 is refused and it stays paid
        server.order(unpaid).put("order_state", "20");
        tap(all, "取消订单");
        confirm("您确定要取消这条订单么！");
        // The refusal changes nothing on screen, so settle() gives the call time to finish before
        // the state is checked.
        settle();
        assertEquals("20", server.order(unpaid).get("order_state"));
    }

    @Test
    public void refundFormsRefuseAnEmptyReason() {
        String me = logIn();
        ShopServer server = ShopStandIn.server();

        // a whole paid order: the server refuses an empty explanation, the form stays
        RefundOrderActivity whole = Robolectric.buildActivity(RefundOrderActivity.class,
                new Intent().putExtra("order_id", server.placeOrder(me, "105", 1, true))).setup().get();
        final View wholeForm = whole.findViewById(android.R.id.content);
        ShopStandIn.waitFor(() -> Screens.texts(wholeForm).contains("58.00"));
        tap(wholeForm, "提交");
        // An empty explanation is refused by the server, which changes nothing to wait on, hence
        // settle() before checking that the form is still open.
        settle();
        assertFalse(whole.isFinishing());
        ((EditText) whole.findViewById(R.id.edit_content)).setText("不要了");
        tap(wholeForm, "提交");
        ShopStandIn.waitFor(whole::isFinishing);
        assertTrue(whole.isFinishing());

        // one item: the form itself asks for the explanation and keeps the amount within what was paid
        String shipped = server.placeOrder(me, "101", 2, true);
        server.ship(shipped);
        // rec_id names the goods line inside the order. RefundActivity is given it together with
        // the order id and type "1".
        String recId = (String) ((Map<String, Object>) ((List<Object>) server.order(shipped).get("goods")).get(0)).get("rec_id");
        RefundActivity one = Robolectric.buildActivity(RefundActivity.class, new Intent().putExtra("orderId", shipped)
                .putExtra("recId", recId).putExtra("type", "1")).setup().get();
        final View form = one.findViewById(android.R.id.content);
        ShopStandIn.waitFor(() -> Screens.texts(form).contains("最多可退￥79.80"));
        // With type "1" the quantity row is hidden, so only an amount is entered.
        assertEquals(View.GONE, one.findViewById(R.id.layout_num).getVisibility());
        tap(form, "提交申请");
        // The form checks this itself, so the toast is present straight after the tap with no
        // waiting.
        assertEquals("请填写退款说明", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.edit_content)).setText("坏了");
        ((EditText) one.findViewById(R.id.edit_amount)).setText("80.00");
        tap(form, "提交申请");
        // Two of 101 paid ￥79.80 in total. Entering 80.00 exceeds that by 0.20, so the form
        // refuses it.
        assertEquals("退款金额不能超过￥79.80", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(one.isFinishing());
    }

    @Test
    public void serverFaultsOnTheOrderScreensAreShown() {
        logIn();
        // failing() runs the lambda while that endpoint answers with a fault, and the screen is
        // expected to toast SERVER_FAULT.
        ShopStandIn.failing("member_order/order_info", () -> openUntilToast(OrderDetailActivity.class, "orderId"));
        assertEquals(ShopStandIn.SERVER_FAULT, ShadowToast.getTextOfLatestToast());
        // The dialog the screen opened last is no longer showing once the fault has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShopStandIn.failing("member_evaluate/index", () -> openUntilToast(EvaluateActivity.class, "orderId"));
        assertEquals(ShopStandIn.SERVER_FAULT, ShadowToast.getTextOfLatestToast());
        ShopStandIn.failing("member_refund/get_refund_info", () -> openUntilToast(RefundListDetailActivity.class, "returnId"));
        assertEquals(ShopStandIn.SERVER_FAULT, ShadowToast.getTextOfLatestToast());

        // the refund and return lists say they have nothing to show
        ShopStandIn.failing("member_refund/get_refund_list", () -> ShopStandIn.failing("member_return/get_return_list", () -> {
            RefundListActivity lists = Robolectric.buildActivity(RefundListActivity.class).setup().get();
            List<Fragment> tabs = lists.getSupportFragmentManager().getFragments();
            ShopStandIn.waitFor(() -> emptyShown(tabs.get(0)) && emptyShown(tabs.get(1)));
            assertTrue(emptyShown(tabs.get(0)));
            assertTrue(emptyShown(tabs.get(1)));
        }));
    }

    // ---- as a user gets there ----

    /** The screen opened for an order or refund, and the main looper run until it shows a toast. */
    private static void openUntilToast(Class<? extends Activity> type, String idExtra) {
        // Cleared first so the wait below sees only a toast from this screen, not one left over
        // from an earlier step.
        ShadowToast.reset();
        Robolectric.buildActivity(type, new Intent().putExtra(idExtra, "1")).setup();
        ShopStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static boolean emptyShown(Fragment list) {
        return list.getView().findViewById(R.id.view_empty).getVisibility() == View.VISIBLE;
    }

    /** The photos a review form shows under its goods. */
    private static int photosShown(View form) {
        // Counts the direct children of layout_eval_imgs; after one picked photo the review test
        // expects exactly 1.
        return ((LinearLayout) form.findViewById(R.id.layout_eval_imgs)).getChildCount();
    }

    /** A user's tap on the shown text; the screen then runs on (as between two real taps). */
    private static void tap(View view, String text) {
        Screens.click(view, text);
        // Idling runs the work the click posted, which also releases the held tap that
        // noTapHeldOver guards against.
        ShadowLooper.idleMainLooper();
    }

    /** A new member logged in through LoginActivity, which then goes on to the home screen (not looked at here). */
    private static String logIn() {
        String me = ShopStandIn.logIn();
        // drain() discards the activities the login flow started, so next() sees only later
        // starts.
        drain();
        return me;
    }

    /** Forgets the screens started so far, so that the next one looked at is the one the user's tap starts. */
    private static void drain() {
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes one recorded start per call, and the empty loop calls it
        // until none remain.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // an earlier start
        }
    }

    /** The app on its Me tab, where the user then logs in (ShopStandIn.logIn()). */
    private static MainActivity meTab() {
        // setup() takes the activity through create, start and resume. The rb_my click then
        // switches it to the Me tab, whose fragment the later helpers use.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
        return main;
    }

    /** The Me tab's row of that label (我的订单, 待付款, 待发货, 待收货, 待评价) opens the orders on its tab. */
    private static OrderActivity ordersFromMe(MainActivity main, String row) {
        // Fragment 3 of MainActivity is the Me tab's page, where the row labels are tapped.
        tap(main.getSupportFragmentManager().getFragments().get(3).getView(), row);
        return next(main, OrderActivity.class);
    }

    /** The goods names on the shown tab of the orders, once the given one is there. */
    private static List<String> goodsShown(OrderActivity orders, final String waitFor) {
        final View page = page(orders);
        ShopStandIn.waitFor(() -> Screens.texts(page).contains(waitFor));
        List<String> names = new ArrayList<>();
        // Keeps screen order and duplicates, which the count of eight 101 rows relies on.
        for (String text : Screens.texts(page)) if (GOODS.contains(text)) names.add(text);
        return names;
    }

    /**
     * Only these names are picked out. 新疆薄皮核桃 1000g is not among them, so goodsShown never returns
     * it.
     */
    private static final List<String> GOODS = Arrays.asList("新疆薄皮核桃 500g", "葡萄干 250g", "馕饼 6个装", "砖茶 1kg",
            "艾德莱斯绸连衣裙", "纯棉T恤 白色");

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next recorded start and checks it targets the expected class. It then builds
        // that screen from the same intent so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The order list the user sees: the fragment of the shown tab. */
    private static View page(OrderActivity orders) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vpager_order);
        List<Fragment> fragments = orders.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // The fragment whose status argument equals the pager's current item is the shown
            // page, and the first match wins. Fragments without arguments are skipped.
            if (f.getArguments() != null && f.getArguments().getInt("status") == pager.getCurrentItem()) return f.getView();
        }
        // No fragment for the current tab means the pager has not created that page.
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** An order of one goods line, paid, shipped and received by its buyer through the 待收货 list. */
    private static String received(MainActivity main, String me, String goodsId) {
        // One unit, paid and shipped on the server, then confirmed in the UI so the order reaches
        // state "40" through the app's own call.
        String id = ShopStandIn.server().placeOrder(me, goodsId, 1, true);
        ShopStandIn.server().ship(id);
        final View page = page(ordersFromMe(main, "待收货"));
        ShopStandIn.waitFor(() -> Screens.texts(page).contains("确认收货"));
        tap(page, "确认收货");
        confirm("您确定要收货么！");
        // Waits on the server state, so callers can rely on the order being received once this
        // returns.
        ShopStandIn.waitFor(() -> "40".equals(ShopStandIn.server().order(id).get("order_state")));
        return id;
    }

    private static RefundListActivity refundsFromMe(MainActivity main) {
        // Same Me tab fragment as ordersFromMe, tapping its 退款/售后 row.
        tap(main.getSupportFragmentManager().getFragments().get(3).getView(), "退款/售后");
        return next(main, RefundListActivity.class);
    }

    /** Answers 确定 to the confirmation dialog showing that message. */
    private static void confirm(String message) {
        // Casts the latest dialog to AlertDialog, so the cast fails if some other kind of dialog
        // showed last.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Checking the message makes sure the test answers the intended dialog and not some other
        // one.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling sends the confirmed request, but its answer may arrive later, so callers wait
        // afterwards.
        ShadowLooper.idleMainLooper();
    }

    /** The action buttons each order row shows, top to bottom. */
    private static List<List<String>> buttons(View page) {
        List<List<String>> rows = new ArrayList<>();
        collectRows(page, rows);
        return rows;
    }

    private static void collectRows(View view, List<List<String>> rows) {
        // Each row is found by its btn_order_cancel view, and the row's labels are read from that
        // button's parent, giving one list per row.
        if (view.getId() == R.id.btn_order_cancel) {
            List<String> shown = new ArrayList<>();
            for (String label : Screens.texts((View) view.getParent())) {
                if (Arrays.asList("取消订单", "删除订单", "查看物流", "确认收货", "评价订单").contains(label)) shown.add(label);
            }
            rows.add(shown);
        } else if (view instanceof ViewGroup) {
            // A depth-first walk over the children keeps the rows in tree order, top to bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectRows(((ViewGroup) view).getChildAt(i), rows);
        }
    }

    private static void pickReason(RefundActivity apply, String reason) {
        Spinner reasons = (Spinner) apply.findViewById(R.id.spinner_reason);
        // Walks every item, so if the text occurs twice the last match is the one selected.
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) {
            if (reason.equals(reasons.getAdapter().getItem(i))) reasons.setSelection(i);
        }
        // Fails if no item has the reason's text.
        assertEquals(reason, reasons.getSelectedItem());
    }

    /** Lets a call whose answer shows nothing reach the stand-in and come back. */
    private static void settle() {
        // Twenty-five rounds of 20 ms give about half a second of real time, idling the looper
        // after each so the work posted by a background answer runs.
        for (int i = 0; i < 25; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }
}
