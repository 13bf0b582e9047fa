/*
 * Drives the shop app's cart, checkout and payment screens under Robolectric against the
 * ShopStandIn server, then checks both the screens and the member data that server holds. Each
 * test seeds a member's map (cart, addresses, invoices, red packets, balances) through the
 * helpers, opens activities with Robolectric.buildActivity, and taps views. Screens opened by a
 * tap are read back from shadowOf(...).getNextStartedActivity() and built by hand, and their
 * results go back through receiveResult. ShopStandIn.waitFor lets each asynchronous server reply
 * land before the asserts that follow; tap and tapUntilToast run the main looper after each click.
 */
package com.i5d5.salamu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.i5d5.salamu.WD.View.Activity.AddressManageActivity;
import com.i5d5.salamu.WD.View.Activity.CreateOrderActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.InVioceActivity;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.OrderActivity;
import com.i5d5.salamu.WD.View.Activity.OrderDetailActivity;
import com.i5d5.salamu.WD.View.Fragment.ShopcartFrgment;
import com.i5d5.salamu.wxapi.WXPayEntryActivity;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, checkout (CreateOrderActivity), its address, invoice, points and red packet, and paying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CartCheckoutTest {
    /**
     * Runs once for the whole class, before any test builds an activity that talks to the server.
     */
    @BeforeClass
    public static void server() {
        ShopStandIn.server();
    }

    @Before
    public void freshProcess() {
        ShopStandIn.takeTapsAgain();
    }

    /**
     * The cart tab is opened signed out before anything is added, so the test also checks that
     * this already-open tab refreshes after the login.
     */
    @Test
    public void addToCartSignedOutLogsInFirstThenAdds() {
        String name = newMember();
        View cart = cartFragment(mainOnCartTab());
        GoodsDetailActivity detail = detail("104");
        tap(detail.findViewById(R.id.btn_addcart));
        // The quantity popup starts at one, so one plus makes two, which cartLine later reads
        // back.
        tap(popup().findViewById(R.id.txt_shop_plus));
        tap(popup().findViewById(R.id.btn_addcart));

        // Adding while signed out starts LoginActivity instead of adding. The login's result code
        // and intent are handed back to the detail screen, which then finishes the add.
        Intent toLogin = shadowOf(detail).getNextStartedActivity();
        LoginActivity login = logIn(toLogin, name);
        shadowOf(detail).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        ShopStandIn.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cartLine(name, "104"));
        ShopStandIn.waitFor(() -> Screens.texts(cart).contains("馕饼 6个装"));
        assertTrue(Screens.texts(cart).toString(), Screens.texts(cart).containsAll(Arrays.asList("萨拉姆自营店", "馕饼 6个装", "￥28.00", "2")));

        // A long press on a cart row asks before removing that goods.
        row(cart, "馕饼 6个装").performLongClick();
        confirm("确定要删除这件商品吗？");
        ShopStandIn.waitFor(() -> cartGoods(name).isEmpty());
        assertTrue(cartGoods(name).isEmpty());
    }

    @Test
    public void theCartShowsGoodsByStoreAndChangesQuantities() {
        String name = ShopStandIn.logIn();
        putInCart(name, "104", 2, "201", 1);
        View cart = cartFragment(mainOnCartTab());
        assertTrue(Screens.texts(cart).toString(), Screens.texts(cart).containsAll(
                Arrays.asList("萨拉姆自营店", "馕饼 6个装", "天山服饰", "纯棉T恤 白色", "￥69.00")));

        // Pressing plus on the 馕饼 row takes it from 2 to 3 on the server and in the row's own
        // count.
        tap(row(cart, "馕饼 6个装").findViewById(R.id.txt_shopcart_add));
        ShopStandIn.waitFor(() -> cartLine(name, "104") == 3);
        assertEquals(3, cartLine(name, "104"));
        assertEquals("3", ((TextView) row(cart, "馕饼 6个装").findViewById(R.id.txt_shopcart_count)).getText().toString());
        // Tapping the count opens a dialog whose only EditText takes the new quantity.
        tap(row(cart, "纯棉T恤 白色").findViewById(R.id.txt_shopcart_count));
        AlertDialog count = (AlertDialog) ShadowDialog.getLatestDialog();
        editIn(count).setText("4");
        tap(count.getButton(DialogInterface.BUTTON_POSITIVE));
        ShopStandIn.waitFor(() -> cartLine(name, "201") == 4);
        assertEquals(4, cartLine(name, "201"));

        tap(cart.findViewById(R.id.check_all));
        // Total with all checked is 3 × 28.00 + 4 × 69.00 = 84.00 + 276.00 = 360.00, shown with a
        // leading space. The button counts lines, two, not pieces.
        assertEquals(" ￥360.00", ((TextView) cart.findViewById(R.id.txt_shop_all)).getText().toString());
        assertEquals("去支付(2)", ((TextView) cart.findViewById(R.id.btn_balance)).getText().toString());
    }

    @Test
    public void goodsLeaveTheCartOneByLongPressOrSeveralInEditMode() {
        String name = ShopStandIn.logIn();
        putInCart(name, "104", 1, "105", 1, "201", 1);
        View cart = cartFragment(mainOnCartTab());
        // Removing the store's only goods must also drop its 天山服饰 header.
        row(cart, "纯棉T恤 白色").performLongClick();
        confirm("确定要删除这件商品吗？");
        ShopStandIn.waitFor(() -> Screens.texts(cart).contains("砖茶 1kg") && !Screens.texts(cart).contains("纯棉T恤 白色"));
        assertEquals(Arrays.asList("104", "105"), cartGoods(name));
        assertFalse(Screens.texts(cart).contains("天山服饰"));

        // In edit mode the header label turns to 完成. Check-all then delete asks once for every
        // goods and leaves the empty-cart layout.
        tap(cart, "编辑");
        assertEquals("完成", ((TextView) cart.findViewById(R.id.txt_spedit)).getText().toString());
        tap(cart.findViewById(R.id.check_all));
        tap(cart.findViewById(R.id.btn_delete));
        confirm("确定要删除这些商品吗？");
        ShopStandIn.waitFor(() -> cart.findViewById(R.id.layout_shop_noshop).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_shop_noshop).getVisibility());
        assertTrue(cartGoods(name).isEmpty());
    }

    @Test
    public void buyNowFromGoodsDetailOpensTheCheckoutForThatGoods() {
        String name = ShopStandIn.logIn();
        addAddress(name, "1", "阿依古丽", "1");
        CreateOrderActivity order = buyNow("105", 2);
        // The amount and the goods list come from the checkout screen the detail page opens for
        // two 砖茶.
        assertEquals("￥126.00", text(order, R.id.txt_amount));
        List<String> goods = Screens.texts(order.findViewById(R.id.recy_order));
        assertTrue(goods.toString(), goods.containsAll(Arrays.asList("萨拉姆自营店", "砖茶 1kg", "￥10.00", "￥126.00")));
        assertEquals("阿依古丽", text(order, R.id.txt_name));
    }

    @Test
    public void placingAnOrderFromTheCartMakesOneOrderAStoreAndEmptiesTheCart() {
        String name = ShopStandIn.logIn();
        addAddress(name, "1", "阿依古丽", "1");
        putInCart(name, "104", 2, "201", 1);
        MainActivity main = mainOnCartTab();
        View cart = cartFragment(main);
        tap(cart.findViewById(R.id.check_all));
        tap(cart.findViewById(R.id.btn_balance));
        // The main activity started the checkout; checkout() builds it from that intent and waits
        // until it can be submitted.
        CreateOrderActivity order = checkout(shadowOf(main).getNextStartedActivity());
        assertEquals("￥135.00", text(order, R.id.txt_amount));
        assertTrue(Screens.texts(order.findViewById(R.id.recy_order)).containsAll(
                Arrays.asList("萨拉姆自营店", "馕饼 6个装", "天山服饰", "纯棉T恤 白色")));

        submit(order);
        // The pay popup asks for both store orders together: 66.00 + 69.00 = 135.00.
        assertEquals("135.00", ((TextView) popup().findViewById(R.id.txt_amount)).getText().toString());
        List<Map<String, Object>> orders = orders(name);
        assertEquals(2, orders.size());
        // Two orders, one per store, share one pay_sn, so one payment covers both.
        assertEquals(orders.get(0).get("pay_sn"), orders.get(1).get("pay_sn"));
        // The first store's order is 2 × 28.00 = 56.00 for goods but 66.00 in all, ten more than
        // the goods.
        assertEquals(Arrays.asList("10", "66.00", "萨拉姆自营店"),
                Arrays.asList(orders.get(0).get("order_state"), orders.get(0).get("order_amount"), orders.get(0).get("store_name")));
        assertEquals("69.00", orders.get(1).get("order_amount"));
        assertTrue(cartGoods(name).isEmpty());
        ShopStandIn.waitFor(() -> cart.findViewById(R.id.layout_shop_noshop).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.layout_shop_noshop).getVisibility());
    }

    @Test
    public void theCheckoutTakesTheAddressChosenFromTheAddressList() {
        String name = ShopStandIn.logIn();
        addAddress(name, "1", "阿依古丽", "1");
        addAddress(name, "2", "买买提", "0");
        CreateOrderActivity order = buyNow("105", 1);
        assertEquals("阿依古丽", text(order, R.id.txt_name));
        // The first EditText in the order list is the buyer's message, which later shows on the
        // order detail.
        edit(order.findViewById(R.id.recy_order)).setText("请下午送");

        tap(order.findViewById(R.id.layout_area));
        Intent toAddresses = shadowOf(order).getNextStartedActivity();
        assertEquals(AddressManageActivity.class.getName(), toAddresses.getComponent().getClassName());
        // isOrder is set, so the address list answers with a choice instead of just managing
        // addresses.
        assertTrue(toAddresses.getBooleanExtra("isOrder", false));
        // AddressManageActivity.selectAddress's answer for the tapped address
        shadowOf(order).receiveResult(toAddresses, Activity.RESULT_OK, new Intent().putExtra("addressId", "2"));
        ShopStandIn.waitFor(() -> "买买提".equals(text(order, R.id.txt_name)));
        // Built by addAddress: area_info, a space, then 人民路 plus the id, so address 2 reads 人民路2号.
        assertEquals("新疆 乌鲁木齐 天山区 人民路2号", text(order, R.id.txt_area));

        submit(order);
        Intent toDetail = new Intent().putExtra("orderId", String.valueOf(orders(name).get(0).get("order_id")));
        // The order detail is opened by id taken from the server's first order, independent of the
        // checkout screen.
        View detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get().findViewById(android.R.id.content);
        ShopStandIn.waitFor(() -> Screens.texts(detail).contains("砖茶 1kg"));
        // 13900000002 is addAddress's 1390000000 followed by id 2.
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).containsAll(Arrays.asList("收件人:买买提", "13900000002", "请下午送")));
    }

    @Test
    public void anInvoiceIsAddedChosenAndDeletedAtCheckout() {
        String name = ShopStandIn.logIn();
        addAddress(name, "1", "阿依古丽", "1");
        CreateOrderActivity order = buyNow("105", 1);
        // With no invoice chosen the checkout shows the no-invoice text.
        assertEquals("不需要发票", text(order, R.id.txt_invoice));

        // First visit: the member holds no invoice yet, so the list must have zero rows.
        InVioceActivity invoice = invoices(order, 0);
        tap(invoice.findViewById(R.id.radio_company));
        ((EditText) invoice.findViewById(R.id.edit_name)).setText("天山商贸");
        ((Spinner) invoice.findViewById(R.id.spinner_content)).setSelection(1);
        tap(invoice.findViewById(R.id.btn_submit));
        backTo(order, invoice);
        // A company invoice shows its name and the content picked at spinner index 1.
        assertEquals("天山商贸 食品", text(order, R.id.txt_invoice));

        // Second visit: the saved invoice is listed and checking it keeps the same text.
        invoice = invoices(order, 1);
        tap(invoice.findViewById(R.id.check_invice));
        backTo(order, invoice);
        assertEquals("天山商贸 食品", text(order, R.id.txt_invoice));

        invoice = invoices(order, 1);
        // Deleting the held invoice removes it on the server. The person radio with the spinner
        // left as it is then gives 个人 明细.
        tap(invoice.findViewById(R.id.txt_delete));
        ShopStandIn.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(rows(name, "invoices").isEmpty());
        tap(invoice.findViewById(R.id.radio_person));
        tap(invoice.findViewById(R.id.btn_submit));
        backTo(order, invoice);
        assertEquals("个人 明细", text(order, R.id.txt_invoice));
        submit(order);
        // The submitted order carries the invoice text chosen last.
        assertEquals("个人 明细", orders(name).get(0).get("invoice"));
    }

    @Test
    public void pointsAndARedPacketComeOffTheOrder() {
        String name = ShopStandIn.logIn();
        addAddress(name, "1", "阿依古丽", "1");
        // Points and the red packet are written straight into the member data before the checkout
        // loads them.
        member(name).put("points", 150L);
        rows(name, "redpackets").add(map("rpacket_t_id", "1", "rpacket_code", "RP1", "rpacket_title", "新人红包",
                "rpacket_price", "10.00", "rpacket_limit", "99.00", "rpacket_state", "1"));
        CreateOrderActivity order = buyNow("301", 1);
        assertEquals("￥169.00", text(order, R.id.txt_amount));
        assertEquals("可用150积分抵现", text(order, R.id.txt_pointAndmoney));
        assertEquals("新人红包 抵扣￥10.00", text(order, R.id.txt_redpacmoney));

        tap(order.findViewById(R.id.check_default_point));
        // 150 points take 1.50 off: 169.00 − 1.50 = 167.50.
        assertEquals("￥167.50", text(order, R.id.txt_amount));
        tap(order.findViewById(R.id.check_default_redpac));
        // The red packet then takes 10.00 more: 167.50 − 10.00 = 157.50, allowed since 169.00 is
        // over its 99.00 limit.
        assertEquals("￥157.50", text(order, R.id.txt_amount));
        submit(order);
        assertEquals("157.50", ((TextView) popup().findViewById(R.id.txt_amount)).getText().toString());
        assertEquals("157.50", orders(name).get(0).get("order_amount"));
        // Paying uses up all 150 points and moves the packet's state from 1 to 2.
        assertEquals(0L, member(name).get("points"));
        assertEquals("2", rows(name, "redpackets").get(0).get("rpacket_state"));
    }

    @Test
    public void theBalanceAndPaymentPasswordPayTheWholeOrder() {
        String name = ShopStandIn.logIn();
        addAddress(name, "1", "阿依古丽", "1");
        member(name).put("predeposit", "100.00");
        member(name).put("paypwd", "246810");
        CreateOrderActivity order = buyNow("104", 1);
        submit(order);
        View pay = popup();
        assertEquals("100.00", ((TextView) pay.findViewById(R.id.txt_balance)).getText().toString());
        // Turning on the balance asks for the payment password in the same popup.
        tap(pay.findViewById(R.id.switch_balan));
        ((EditText) pay.findViewById(R.id.edit_pass)).setText("246810");
        tap(pay.findViewById(R.id.btn_confirm));

        ShopStandIn.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // After paying, the checkout opens OrderActivity at position 2 and finishes itself.
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", 0));
        assertTrue(order.isFinishing());
        assertEquals("20", orders(name).get(0).get("order_state"));
        // The state moves from 10 to 20, and the balance drops by the order's 38.00: 100.00 −
        // 38.00 = 62.00.
        assertEquals("62.00", member(name).get("predeposit"));
    }

    @Test
    public void aWrongPaymentPasswordOrTooSmallABalanceDoesNotPay() {
        String name = ShopStandIn.logIn();
        addAddress(name, "1", "阿依古丽", "1");
        member(name).put("predeposit", "10.00");
        member(name).put("paypwd", "246810");
        CreateOrderActivity order = buyNow("104", 1);
        submit(order);
        View pay = popup();
        tap(pay.findViewById(R.id.switch_balan));
        ((EditText) pay.findViewById(R.id.edit_pass)).setText("135790");
        tap(pay.findViewById(R.id.btn_confirm));
        // A 10.00 balance cannot cover the order alone, so confirming with no other payment chosen
        // only shows this dialog.
        assertEquals("您的平台余额或充值卡金额不足，请再选择一种在线支付方式", dialogMessage());

        // A second after the last click, so the next tap is taken.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(pay.findViewById(R.id.radio_alipay));
        tap(pay.findViewById(R.id.btn_confirm));
        // With Alipay chosen too, the wrong password is refused by the server. Neither the order's
        // pd_amount nor the balance changes.
        ShopStandIn.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("10", "0.00"), Arrays.asList(orders(name).get(0).get("order_state"), orders(name).get(0).get("pd_amount")));
        assertEquals("10.00", member(name).get("predeposit"));
    }

    @Test
    public void anUnpaidAlipayOrWechatAnswerLeavesTheOrderToPay() {
        String name = ShopStandIn.logIn();
        addAddress(name, "1", "阿依古丽", "1");
        member(name).put("rcb", "8.00");
        member(name).put("paypwd", "246810");
        CreateOrderActivity order = buyNow("104", 1);
        submit(order);
        View pay = popup();
        tap(pay.findViewById(R.id.switch_card));
        ((EditText) pay.findViewById(R.id.edit_pass)).setText("246810");
        tap(pay.findViewById(R.id.radio_alipay));
        tap(pay.findViewById(R.id.btn_confirm));
        ShopStandIn.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        Map<String, Object> placed = orders(name).get(0);
        // The card part is recorded on the order even though the order stays at state 10.
        assertEquals(Arrays.asList("10", "8.00"), Arrays.asList(placed.get("order_state"), placed.get("rcb_amount")));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The checkout's bottom bar now offers 去支付, which opens the popup for the remainder: 38.00
        // − 8.00 = 30.00.
        tap(order.findViewById(R.id.layout_bottom), "去支付");
        ShopStandIn.waitFor(CartCheckoutTest::popupShowing);
        assertEquals("30.00", ((TextView) popup().findViewById(R.id.txt_amount)).getText().toString());
        tap(popup().findViewById(R.id.radio_weixinpay));
        tap(popup().findViewById(R.id.btn_confirm));
        // WeChat pay starts an activity; WXPayEntryActivity is then built from that intent to
        // deliver the cancel.
        Intent toWechat = shadowOf(order).getNextStartedActivity();
        Robolectric.buildActivity(WXPayEntryActivity.class, toWechat).setup();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals("10", placed.get("order_state"));
    }

    @Test
    public void serverFaultsAtCheckoutAreShownAndEachStepCanBeTakenAgain() {
        String name = ShopStandIn.logIn();
        addAddress(name, "1", "阿依古丽", "1");
        GoodsDetailActivity detail = detail("104");
        tap(detail.findViewById(R.id.btn_shop));
        tap(popup().findViewById(R.id.btn_shop));
        Intent toCheckout = shadowOf(detail).getNextStartedActivity();
        // With buy_step1 failing, the first checkout only toasts. A second checkout built from the
        // same intent then loads normally.
        ShopStandIn.failing("member_buy/buy_step1", () -> {
            ShadowToast.reset();
            Robolectric.buildActivity(CreateOrderActivity.class, toCheckout).setup();
            ShopStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertEquals("获取订单信息失败", ShadowToast.getTextOfLatestToast());
        CreateOrderActivity order = checkout(toCheckout);

        InVioceActivity invoice = invoices(order, 0);
        // A failed invoice save toasts and keeps InVioceActivity open.
        ShopStandIn.failing("member_invoice/invoice_add", () -> tapUntilToast(invoice.findViewById(R.id.btn_submit)));
        assertEquals("添加发票失败", ShadowToast.getTextOfLatestToast());
        assertFalse(invoice.isFinishing());

        // A failing buy_step2 creates no order and leaves the submit button enabled, so it can be
        // pressed again.
        ShopStandIn.failing("member_buy/buy_step2", () -> tapUntilToast(order.findViewById(R.id.btn_confirm)));
        assertEquals(ShopStandIn.SERVER_FAULT, ShadowToast.getTextOfLatestToast());
        assertTrue(orders(name).isEmpty());
        assertTrue(order.findViewById(R.id.btn_confirm).isEnabled());
        // If the order is created but fetching its payment fails, the order exists and no pay
        // popup appears.
        ShopStandIn.failing("member_buy/pay", () -> tapUntilToast(order.findViewById(R.id.btn_confirm)));
        assertEquals(ShopStandIn.SERVER_FAULT, ShadowToast.getTextOfLatestToast());
        assertEquals(1, orders(name).size());
        assertFalse(popupShowing());

        // paying part by card: the card payment's and then the rest's fetch fail
        member(name).put("rcb", "8.00");
        member(name).put("paypwd", "246810");
        // Each pass reopens the pay popup via 去支付 and fails one call: first the card payment, then
        // the fetch for the remainder.
        for (String failingCall : Arrays.asList("member_payment/pay_newapp", "member_buy/pay")) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            tap(order.findViewById(R.id.layout_bottom), "去支付");
            ShopStandIn.waitFor(CartCheckoutTest::popupShowing);
            View pay = popup();
            tap(pay.findViewById(R.id.switch_card));
            ((EditText) pay.findViewById(R.id.edit_pass)).setText("246810");
            tap(pay.findViewById(R.id.radio_alipay));
            ShopStandIn.failing(failingCall, () -> tapUntilToast(pay.findViewById(R.id.btn_confirm)));
            assertEquals(failingCall, ShopStandIn.SERVER_FAULT, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theCartHoldsQuantitiesToTheStockAndRefusesAnEmptySelection() {
        String name = ShopStandIn.logIn();
        putInCart(name, "202", 5);
        View cart = cartFragment(mainOnCartTab());
        // Plus on a line already at its stock toasts 超出库存 at once, with no waitFor.
        tap(row(cart, "纯棉T恤 黑色").findViewById(R.id.txt_shopcart_add));
        assertEquals("超出库存", ShadowToast.getTextOfLatestToast());
        tap(row(cart, "纯棉T恤 黑色").findViewById(R.id.txt_shopcart_count));
        AlertDialog count = (AlertDialog) ShadowDialog.getLatestDialog();
        // Asking for 9 of a goods whose stock the plus tap showed is 5 is refused by the server
        // with 库存不足, and the cart stays at 5.
        editIn(count).setText("9");
        tap(count.getButton(DialogInterface.BUTTON_POSITIVE));
        ShopStandIn.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(5, cartLine(name, "202"));

        // With nothing checked, paying and deleting both only toast, and the cart is unchanged.
        tap(cart.findViewById(R.id.btn_balance));
        assertEquals("请选择要支付的商品", ShadowToast.getTextOfLatestToast());
        tap(cart, "编辑");
        tap(cart.findViewById(R.id.btn_delete));
        assertEquals("请选择要移除的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("202"), cartGoods(name));
    }

    @Test
    public void aCheckoutWithoutAnAddressIsRefusedAndARedPacketNeedsItsLimit() {
        String name = ShopStandIn.logIn();
        rows(name, "redpackets").add(map("rpacket_t_id", "1", "rpacket_code", "RP2", "rpacket_title", "新人红包",
                "rpacket_price", "10.00", "rpacket_limit", "99.00", "rpacket_state", "1"));
        CreateOrderActivity order = buyNow("105", 1);
        // With no address the checkout shows the no-address layout instead of the address block.
        assertEquals(View.VISIBLE, order.findViewById(R.id.layout_nonearea).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.layout_area).getVisibility());
        // The red packet row stays hidden; this packet's limit is 99.00.
        assertEquals(View.GONE, order.findViewById(R.id.layout_redpac).getVisibility());
        tap(order.findViewById(R.id.layout_bottom), "提交订单");
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(orders(name).isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, Object> member(String name) {
        // Tests put fields such as points, predeposit, rcb and paypwd into this map, then read the
        // app's effects back from it.
        return ShopStandIn.server().memberForTests(name);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(String name, String key) {
        // computeIfAbsent stores the new empty list in the member map, so later adds to the
        // returned list land there. The cast is unchecked.
        return (List<Map<String, Object>>) member(name).computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    private static List<Map<String, Object>> orders(String name) {
        return rows(name, "orders");
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        // Keys at even places, values at odd ones. A key that is not a String throws
        // ClassCastException, and an odd count runs past the array.
        for (int k = 0; k < keyValues.length; k += 2) out.put((String) keyValues[k], keyValues[k + 1]);
        return out;
    }

    /** The member's cart as the stand-in keeps it: goods id and quantity pairs. */
    private static void putInCart(String name, Object... goodsAndNum) {
        for (int k = 0; k < goodsAndNum.length; k += 2) {
            // cart_id is the pair's index plus one, so ("104", 2, "201", 1) gives ids "1" and "2".
            // Each quantity must be an Integer and is stored as a Long. Rows are appended, and ids
            // restart at 1 on each call.
            rows(name, "cart").add(map("cart_id", String.valueOf(k / 2 + 1), "goods_id", goodsAndNum[k], "goods_num", (long) (int) goodsAndNum[k + 1]));
        }
    }

    private static long cartLine(String name, String goodsId) {
        for (Map<String, Object> l : rows(name, "cart")) {
            // Reads the first line for that goods through Number, so Integer or Long both work. A
            // goods not in the cart gives 0.
            if (goodsId.equals(l.get("goods_id"))) return ((Number) l.get("goods_num")).longValue();
        }
        return 0;
    }

    private static List<String> cartGoods(String name) {
        List<String> out = new ArrayList<>();
        // Goods ids in cart order, as strings.
        for (Map<String, Object> l : rows(name, "cart")) out.add(String.valueOf(l.get("goods_id")));
        return out;
    }

    /** An address of the member's, as MeRoutes keeps them (Xinjiang, Urumqi, Tianshan district). */
    private static void addAddress(String name, String id, String person, String isDefault) {
        // mob_phone is 1390000000 followed by the id, e.g. id "1" gives 13900000001. is_default is
        // "1" or "0".
        rows(name, "addresses").add(map("address_id", id, "true_name", person, "area_id", "39", "city_id", "38",
                "area_info", "新疆 乌鲁木齐 天山区", "address", "人民路" + id + "号", "tel_phone", "", "mob_phone", "1390000000" + id,
                "is_default", isDefault));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap, and the frame after it (ButterKnife takes one click a frame). */
    private static void tap(View view) {
        view.performClick();
        // Runs what the click queued on the main thread.
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View screen, String text) {
        Screens.click(screen, text);
        ShadowLooper.idleMainLooper();
    }

    /** A tap a moment after the last one, and the main looper run until the app shows a toast. */
    private static void tapUntilToast(View button) {
        // Waiting a second first lets this click count after the previous one. Clearing the toast
        // makes the wait end only on a toast that comes after this tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowToast.reset();
        tap(button);
        ShopStandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static String newMember() {
        // A name from the last six digits of System.nanoTime, e.g. cart123456, made with the
        // password logIn types.
        String name = "cart" + System.nanoTime() % 1000000;
        ShopStandIn.server().addMember(name, "secret1");
        return name;
    }

    /** The app opened on its cart tab (with the member's cart shown when signed in). */
    private static MainActivity mainOnCartTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_shop switches to the cart tab.
        tap(main.findViewById(R.id.rb_shop));
        final View cart = cartFragment(main);
        // Waits for any of the three layouts the cart shows: signed out, goods, or empty.
        ShopStandIn.waitFor(() -> cart.findViewById(R.id.layout_shop_nologin).getVisibility() == View.VISIBLE
                || cart.findViewById(R.id.layout_shop).getVisibility() == View.VISIBLE
                || cart.findViewById(R.id.layout_shop_noshop).getVisibility() == View.VISIBLE);
        return main;
    }

    private static View cartFragment(MainActivity main) {
        // First ShopcartFrgment among the activity's fragments; an AssertionError if there is
        // none.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopcartFrgment) return f.getView();
        }
        throw new AssertionError("no cart tab");
    }

    private static LoginActivity logIn(Intent toLogin, String name) {
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.edit_lusername)).setText(name);
        ((EditText) login.findViewById(R.id.edit_lpassword)).setText("secret1");
        tap(login.findViewById(R.id.btn_login));
        // The login screen finishing is taken as a successful sign-in.
        ShopStandIn.waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        return login;
    }

    /** The cart row showing a goods name. */
    private static View row(View cart, String goodsName) {
        // Looks only at rows the list has laid out as children; the tall w360dp-h3000dp screen
        // gives the lists room for their rows.
        ExpandableListView list = (ExpandableListView) cart.findViewById(R.id.expend_shop);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(goodsName)) return list.getChildAt(i);
        }
        throw new AssertionError("no " + goodsName + " in the cart: " + Screens.texts(list));
    }

    private static void confirm(String message) {
        // Checks the latest dialog's text, then presses its positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, dialogMessage());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static EditText editIn(android.app.Dialog dialog) {
        return edit(dialog.getWindow().getDecorView());
    }

    private static EditText edit(View view) {
        // Depth-first over the view tree: the first EditText in child order, or null if there is
        // none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String dialogMessage() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The AlertDialog's message view; it must be the latest dialog shown.
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private static GoodsDetailActivity detail(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodId", goodsId);
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // A price starting with ￥ means the goods has loaded.
        ShopStandIn.waitFor(() -> text(detail, R.id.txt_price).startsWith("￥"));
        return detail;
    }

    private static View popup() {
        // Content of the last PopupWindow the app created, whether the quantity popup or the pay
        // popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static boolean popupShowing() {
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the pay popup has switch_balan, so a still-open quantity popup does not count.
        return window != null && window.isShowing() && window.getContentView().findViewById(R.id.switch_balan) != null;
    }

    /** Goods detail → 立即购买 → the popup's 立即购买 with this quantity → the checkout the app opens. */
    private static CreateOrderActivity buyNow(String goodsId, int quantity) {
        GoodsDetailActivity detail = detail(goodsId);
        tap(detail.findViewById(R.id.btn_shop));
        // The popup starts at one, so quantity − 1 plus taps: none for 1, one for 2.
        for (int i = 1; i < quantity; i++) tap(popup().findViewById(R.id.txt_shop_plus));
        tap(popup().findViewById(R.id.btn_shop));
        return checkout(shadowOf(detail).getNextStartedActivity());
    }

    private static CreateOrderActivity checkout(Intent intent) {
        assertEquals(CreateOrderActivity.class.getName(), intent.getComponent().getClassName());
        final CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class, intent).setup().get();
        // The submit button turns enabled only once the checkout data has loaded.
        ShopStandIn.waitFor(() -> order.findViewById(R.id.btn_confirm).isEnabled());
        assertTrue(order.findViewById(R.id.btn_confirm).isEnabled());
        return order;
    }

    /** 提交订单, then the pay popup that follows. */
    private static void submit(CreateOrderActivity order) {
        tap(order.findViewById(R.id.layout_bottom), "提交订单");
        ShopStandIn.waitFor(CartCheckoutTest::popupShowing);
        // If no popup appears, the failure message carries the app's latest toast.
        assertTrue("no pay popup: " + ShadowToast.getTextOfLatestToast(), popupShowing());
    }

    /**
     * Set by invoices() and read by backTo(), so backTo must follow an invoices() call for the
     * same checkout; receiveResult needs the very intent that was started.
     */
    private static Intent toInvoices;

    /** 发票信息 → InVioceActivity, once it shows the invoices the member holds. */
    private static InVioceActivity invoices(CreateOrderActivity order, int held) {
        // Lets pending work finish before the tap, so the invoice row is clickable.
        ShadowLooper.idleMainLooper();
        tap(order.findViewById(R.id.layout_invoice));
        toInvoices = shadowOf(order).getNextStartedActivity();
        assertEquals(InVioceActivity.class.getName(), toInvoices.getComponent().getClassName());
        final InVioceActivity invoice = Robolectric.buildActivity(InVioceActivity.class, toInvoices).setup().get();
        final RecyclerView list = (RecyclerView) invoice.findViewById(R.id.recy_invoice);
        // Waits for both the content spinner's adapter and exactly held rows; held is 0 before any
        // invoice is saved and 1 after.
        ShopStandIn.waitFor(() -> ((Spinner) invoice.findViewById(R.id.spinner_content)).getAdapter() != null
                && list.getChildCount() == held);
        assertEquals(held, list.getChildCount());
        return invoice;
    }

    /** InVioceActivity's answer, handed back to the checkout. */
    private static void backTo(CreateOrderActivity order, InVioceActivity invoice) {
        ShopStandIn.waitFor(invoice::isFinishing);
        assertTrue(invoice.isFinishing());
        // Feeds InVioceActivity's result code and intent to the checkout's onActivityResult; the
        // idle lets it update the invoice text.
        shadowOf(order).receiveResult(toInvoices, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        ShadowLooper.idleMainLooper();
    }
}
