/*
 * Drives the goods detail screen under Robolectric against the ShopStandIn server. Each test
 * launches the main screen, taps a goods tile by its name, builds GoodsDetailActivity from the
 * Intent the tile started, and waits until the goods and store names are bound before checking
 * anything. Clicks on detail controls go through tap, which idles the main looper after each click
 * so the following click is not dropped. Screens the detail starts are checked from their Intents,
 * or built from them with their results handed back through receiveResult. The member's browse
 * record and favourites are read back from the server's own data through memberGoods.
 */
package com.i5d5.salamu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.webkit.WebView;

import com.i5d5.salamu.WD.View.Activity.AddressAreaActivity;
import com.i5d5.salamu.WD.View.Activity.CreateOrderActivity;
import com.i5d5.salamu.WD.View.Activity.GComputerActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.StoreIntroduceActivity;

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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail and its controls, reached from a goods tile on the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class GoodsDetailTest {
    @BeforeClass
    public static void server() {
        // Called only for its side effect so the server exists before any test; the returned
        // object is dropped here and fetched again wherever a test needs its base URL or its
        // members.
        ShopStandIn.server();
    }

    /**
     * ButterKnife's click debounce is one static flag, set again by a runnable posted on the clicked view; the main
     * looper is reset between tests, so a click at the end of an earlier test could leave every later click ignored.
     */
    @Before
    public void clicksAreTakenAgain() {
        ShopStandIn.takeTapsAgain();
    }

    @Test
    public void theDetailShowsTheGoodsPromotionStoreEvaluationsAndRecommendationsAndIsRecordedAsBrowsed() {
        String[] member = new String[1];
        // The one-element array is an out parameter: openFromHomeLoggedIn puts the name returned
        // by ShopStandIn.logIn into member[0], which memberGoods later needs to find this member's
        // lists.
        GoodsDetailActivity detail = openFromHomeLoggedIn("新疆薄皮核桃 500g", member);
        List<String> shown = Screens.texts(detail.findViewById(R.id.scroll_main));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("新疆薄皮核桃 500g", "皮薄肉厚", "￥35.90", "剩余:200件",
                "新品尝鲜", "直降￥4.00，1件起购， 超过5件商品将按原价购买", "北京", "有货", "免运费", "500g",
                "(12人评价)", "好评率67%", "萨拉姆自营店", "葡萄干 250g", "砖茶 1kg")));
        // For this goods the separate price row stays hidden, while the price text is still found
        // in the scroll view above.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_price).getVisibility());
        // Opening the detail while logged in records one browse entry for goods 101 on the server.
        assertEquals(Arrays.asList("101"), memberGoods(member[0], "goodsbrowse", "goods_id"));

        // a recommended goods opens its own detail: a group buy counting down to its end
        GridView recommended = (GridView) detail.findViewById(R.id.grid_collection);
        // Clicks every grid child whose texts include the naan goods; the position is passed as
        // both position and id. If no child matches, nothing is started and shown(null) fails.
        for (int i = 0; i < recommended.getChildCount(); i++) {
            if (Screens.texts(recommended.getChildAt(i)).contains("馕饼 6个装")) {
                recommended.performItemClick(recommended.getChildAt(i), i, i);
            }
        }
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second call here
        // would return null.
        GoodsDetailActivity naan = shown(shadowOf(detail).getNextStartedActivity());
        assertTrue(Screens.texts(naan.findViewById(R.id.scroll_main)).containsAll(
                Arrays.asList("馕饼团购", "￥22.00", "限购3件", "剩余:60件", "现烤现发，每人限购3件")));
        View timer = naan.findViewById(R.id.timerView);
        List<String> before = Screens.texts(timer);
        assertEquals("距离结束仅剩", before.get(0));
        // Advancing the main looper's clock by one second lets the countdown run once, so the
        // timer's texts must differ from the snapshot taken before.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(before, Screens.texts(timer));
        // The newer browse comes first: 104 was opened after 101, so the list reads 104 then 101.
        assertEquals(Arrays.asList("104", "101"), memberGoods(member[0], "goodsbrowse", "goods_id"));
    }

    @Test
    public void theTabsShowTheDescriptionWithItsPcPageTheParametersAndTheEvaluationsByKindPageByPage() {
        GoodsDetailActivity detail = openFromHome("新疆薄皮核桃 500g");
        assertTrue(Screens.texts(detail.findViewById(R.id.layout_body)).contains("新疆阿克苏核桃"));
        // The floating button starts the web page for the description; the Intent is built into
        // GComputerActivity to check the URL its WebView loaded.
        detail.findViewById(R.id.float_computer).performClick();
        Intent pc = shadowOf(detail).getNextStartedActivity();
        GComputerActivity computer = Robolectric.buildActivity(GComputerActivity.class, pc).setup().get();
        assertEquals("电脑版详情", text(computer, R.id.txt_title));
        assertEquals(ShopStandIn.server().baseUrl() + "index.php?act=goods&op=goods_body&goods_id=101",
                shadowOf((WebView) computer.findViewById(R.id.web_detail)).getLastLoadedUrl());

        TabLayout tabs = (TabLayout) detail.findViewById(R.id.tab_detail);
        // Tab 1 shows the parameters as name and value pairs in order; tab 2 loads the evaluations
        // into the RecyclerView.
        tabs.getTabAt(1).select();
        assertEquals(Arrays.asList("产地", "新疆", "保质期", "12个月"), Screens.texts(detail.findViewById(R.id.layout_paramter)));

        tabs.getTabAt(2).select();
        final RecyclerView evaluations = (RecyclerView) detail.findViewById(R.id.recy_evaluate);
        // The first page holds 10 evaluations; scrolling far past the end asks for the next page,
        // which brings the total to 12.
        ShopStandIn.waitFor(() -> evaluations.getAdapter().getItemCount() == 10);
        assertEquals(10, evaluations.getAdapter().getItemCount());
        evaluations.scrollBy(0, 10000);
        ShopStandIn.waitFor(() -> evaluations.getAdapter().getItemCount() == 12);
        assertEquals(12, evaluations.getAdapter().getItemCount());

        View kinds = detail.findViewById(R.id.tag_evaluate);
        // The counts per kind add up to the 12 loaded for all kinds (8 + 3 + 1), and each click
        // must replace the list rather than append to it.
        String[][] expected = {{"好评", "8"}, {"中评", "3"}, {"差评", "1"}};
        for (String[] kind : expected) {
            Screens.click(kinds, kind[0]);
            ShopStandIn.waitFor(() -> evaluations.getAdapter().getItemCount() == Integer.parseInt(kind[1]));
            // The kind is the assertion message, so a failure names the tab that showed the wrong
            // count.
            assertEquals(kind[0], Integer.parseInt(kind[1]), evaluations.getAdapter().getItemCount());
        }
        // from all (a page to come) straight to the bad ones: still the one bad review
        Screens.click(kinds, "全部评价");
        ShopStandIn.waitFor(() -> evaluations.getAdapter().getItemCount() >= 10);
        Screens.click(kinds, "差评");
        ShopStandIn.waitFor(() -> evaluations.getAdapter().getItemCount() == 1);
        for (int i = 0; i < 25; i++) ShopStandIn.waitFor(() -> true); // a late page would come by now
        assertTrue(Screens.texts(evaluations).containsAll(Arrays.asList("赵磊", "收到时包装破了", "掌柜回复：非常抱歉，已退款")));
    }

    @Test
    public void choosingAnotherSpecReloadsItsGoodsAndTheQuantityGoesToBuyNow() {
        String[] member = new String[1];
        final GoodsDetailActivity detail = openFromHomeLoggedIn("新疆薄皮核桃 500g", member);
        tap(detail, R.id.layout_spce);
        View popup = latestPopup().getContentView();
        // The spec popup shows the current goods, price, stock and both spec choices before any
        // change.
        assertTrue(Screens.texts(popup).containsAll(Arrays.asList("新疆薄皮核桃 500g", "￥35.90", "库存:200件", "规格", "500g", "1000g")));

        Screens.click(popup, "1000g");
        // Choosing another spec loads that spec's goods, so the detail's name, price and spec tag
        // and the popup's own texts all switch to the 1000g goods.
        ShopStandIn.waitFor(() -> text(detail, R.id.txt_name).equals("新疆薄皮核桃 1000g"));
        assertEquals("￥72.00", text(detail, R.id.txt_price));
        assertEquals(Arrays.asList("1000g"), Screens.texts(detail.findViewById(R.id.tag_spec)));
        assertTrue(Screens.texts(popup).containsAll(Arrays.asList("新疆薄皮核桃 1000g", "￥72.00", "库存:80件")));

        popup.findViewById(R.id.txt_shop_plus).performClick();
        popup.findViewById(R.id.txt_shop_plus).performClick();
        popup.findViewById(R.id.txt_shop_minus).performClick();
        // The quantity starts at 1: two plus taps give 3 and one minus gives 2.
        assertEquals("2", ((TextView) popup.findViewById(R.id.txt_shop_num)).getText().toString());
        popup.findViewById(R.id.btn_shop).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        // Buy now starts order creation outside the cart: onceCartId carries the chosen goods id
        // and quantity as "102|2", and ifCart is "0".
        assertEquals("102|2", order.getStringExtra("onceCartId"));
        assertEquals("0", order.getStringExtra("ifCart"));

        // a favourite now is the chosen goods
        tap(detail, R.id.coll_good);
        // The favourite follows the spec chosen above, so the server's favourites list holds 102
        // and not 101.
        ShopStandIn.waitFor(() -> star(detail) == R.drawable.xingxingshi);
        assertEquals(Arrays.asList("102"), memberGoods(member[0], "favorites", "fav_id"));
    }

    @Test
    public void theQuantityStaysBetweenOneAndTheChosenSpecsStockAndGoodsWithoutSpecsShowNoSpecRow() {
        final GoodsDetailActivity shirt = openFromHome("纯棉T恤 白色");
        tap(shirt, R.id.btn_addcart);
        View popup = latestPopup().getContentView();
        // At quantity 1 a minus tap leaves it at 1 and shows a toast instead.
        popup.findViewById(R.id.txt_shop_minus).performClick();
        assertEquals("商品数量不能再少了哦", ShadowToast.getTextOfLatestToast());
        Screens.click(popup, "黑色");
        ShopStandIn.waitFor(() -> text(shirt, R.id.txt_name).equals("纯棉T恤 黑色"));
        assertTrue(Screens.texts(popup).contains("库存:5件"));
        // With a stock of 5, four plus taps reach 5 from 1; the fifth is refused with a toast and
        // the quantity stays 5.
        for (int i = 0; i < 5; i++) popup.findViewById(R.id.txt_shop_plus).performClick();
        assertEquals("5", ((TextView) popup.findViewById(R.id.txt_shop_num)).getText().toString());
        assertEquals("库存不够了呀！", ShadowToast.getTextOfLatestToast());

        final GoodsDetailActivity raisins = openFromHome("葡萄干 250g");
        assertEquals(View.GONE, raisins.findViewById(R.id.layout_spce).getVisibility());
        tap(raisins, R.id.btn_addcart);
        View plain = latestPopup().getContentView();
        // A goods without specs shows no spec row on the detail, and the popup's spec container is
        // empty while the stock is still shown.
        assertEquals(0, ((android.view.ViewGroup) plain.findViewById(R.id.layout_spce)).getChildCount());
        assertTrue(Screens.texts(plain).contains("库存:300件"));
    }

    @Test
    public void theFreightIsShownForTheChosenCity() {
        GoodsDetailActivity detail = openFromHome("新疆薄皮核桃 500g");
        tap(detail, R.id.layout_area);
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddressAreaActivity.class.getName(), pick.getComponent().getClassName());
        // The area picker is built from the Intent the detail started, so its result can be handed
        // back against that same Intent.
        AddressAreaActivity area = Robolectric.buildActivity(AddressAreaActivity.class, pick).setup().get();
        final View areas = area.findViewById(R.id.recy_area);
        // Provinces arrive from the server asynchronously; choosing one loads its cities in the
        // same list.
        ShopStandIn.waitFor(() -> Screens.texts(areas).contains("新疆"));
        assertEquals(Arrays.asList("北京", "新疆"), Screens.texts(areas));
        Screens.click(areas, "新疆");
        ShopStandIn.waitFor(() -> Screens.texts(areas).contains("乌鲁木齐"));
        Screens.click(areas, "乌鲁木齐");
        ShopStandIn.waitFor(area::isFinishing);
        // Delivers the picker's result code and Intent to the detail as onActivityResult would,
        // which then asks for the freight for the chosen city.
        shadowOf(detail).receiveResult(pick, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        ShopStandIn.waitFor(() -> text(detail, R.id.txt_freight).equals("运费：10.00"));
        assertEquals("运费：10.00", text(detail, R.id.txt_freight));
        assertEquals("新疆乌鲁木齐", text(detail, R.id.txt_area));
        assertEquals("有货", text(detail, R.id.txt_have));
        // The chosen city has stock, so the add to cart button stays enabled.
        assertTrue(detail.findViewById(R.id.btn_addcart).isEnabled());
    }

    @Test
    public void aFavouriteIsAddedShownOnTheNextVisitAndRemoved() {
        String[] member = new String[1];
        GoodsDetailActivity detail = openFromHomeLoggedIn("新疆薄皮核桃 500g", member);
        // A fresh member's goods starts without the filled star.
        assertNotEquals(R.drawable.xingxingshi, star(detail));
        tap(detail, R.id.coll_good);
        ShopStandIn.waitFor(() -> star(detail) == R.drawable.xingxingshi);
        assertEquals(R.drawable.xingxingshi, star(detail));
        assertEquals(Arrays.asList("101"), memberGoods(member[0], "favorites", "fav_id"));

        // Rebuilding the detail from the first detail's own Intent stands for the next visit; the
        // star must come from the server's favourites.
        GoodsDetailActivity again = shown(detail.getIntent());
        assertEquals(R.drawable.xingxingshi, star(again));
        tap(again, R.id.coll_good);
        ShopStandIn.waitFor(() -> star(again) == R.drawable.grayxing);
        assertEquals(R.drawable.grayxing, star(again));
        // Removing the favourite leaves the member's favourites list empty rather than absent, so
        // memberGoods returns an empty list.
        assertEquals(new ArrayList<String>(), memberGoods(member[0], "favorites", "fav_id"));
    }

    @Test
    public void signedOutAFavouriteAsksToLogInAndThenIsAdded() {
        // The time-based suffix gives each run its own member name on the shared server.
        String name = "fav_" + System.nanoTime() % 100000;
        ShopStandIn.server().addMember(name, "secret2");
        GoodsDetailActivity detail = openFromHome("新疆薄皮核桃 500g");
        tap(detail, R.id.coll_good);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());
        // The login screen is told which goods the favourite was for through the favId extra.
        assertEquals("1", asked.getStringExtra("favId"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().get();
        ((EditText) login.findViewById(R.id.edit_lusername)).setText(name);
        ((EditText) login.findViewById(R.id.edit_lpassword)).setText("secret2");
        login.findViewById(R.id.btn_login).performClick();
        ShopStandIn.waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        shadowOf(detail).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // Runs what the login result posted on the main looper, including the click guard's reset,
        // before the star is tapped again.
        ShadowLooper.idleMainLooper();

        tap(detail, R.id.coll_good);
        ShopStandIn.waitFor(() -> star(detail) == R.drawable.xingxingshi);
        assertEquals(Arrays.asList("101"), memberGoods(name, "favorites", "fav_id"));
    }

    @Test
    public void contactingTheSellerOpensAQqChatWhenQqIsInstalled() {
        // Registering a package of that name with Robolectric's package manager makes the app see
        // the chat client as installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        GoodsDetailActivity detail = openFromHome("新疆薄皮核桃 500g");
        tap(detail, R.id.txt_im);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat is opened as an ACTION_VIEW Intent whose URI carries the store's contact
        // number.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1", chat.getDataString());
    }

    @Test
    public void withoutQqADialogLeadsToTheStoreIntroductionUnlessCancelledAndAStoreWithoutQqHasNoService() {
        GoodsDetailActivity detail = openFromHome("新疆薄皮核桃 500g");
        tap(detail, R.id.txt_im);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("检测到您未安装QQ客户端，我们将在3秒之后跳转到店铺详情界面"));
        // Advancing three seconds of main looper time fires the delayed jump to the store
        // introduction for store 1.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(StoreIntroduceActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("storeId"));

        tap(detail, R.id.txt_im);
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        // After the dialog is cancelled, the same three seconds start nothing.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(detail).getNextStartedActivity());

        GoodsDetailActivity shirt = openFromHome("纯棉T恤 白色");
        tap(shirt, R.id.txt_im);
        // This store has no contact number, so only a toast is shown and no screen is started.
        assertEquals("暂时没有客服哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(shirt).getNextStartedActivity());
    }

    @Test
    public void sharingTheGoodsEndsQuietlyWhenTheShareIsCancelled() {
        GoodsDetailActivity detail = openFromHome("新疆薄皮核桃 500g");
        tap(detail, R.id.btn_share);
        // A cancelled share leaves no toast and keeps the detail open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    /** Home → the goods tile → GoodsDetailActivity, once its detail has arrived. */
    private static GoodsDetailActivity openFromHome(String goodsName) {
        // StartTest.launch yields the main screen, whose home list holds the goods tiles.
        return openFrom(StartTest.launch(), goodsName);
    }

    /** A member who opened the app and logged in (Me tab's login) before tapping the goods tile. */
    private static GoodsDetailActivity openFromHomeLoggedIn(String goodsName, String[] member) {
        MainActivity main = StartTest.launch();
        // Logging in after the main screen is built and before the tile is tapped, so the detail
        // opens as this member.
        member[0] = ShopStandIn.logIn();
        return openFrom(main, goodsName);
    }

    private static GoodsDetailActivity openFrom(MainActivity main, String goodsName) {
        // The tile is clicked by its visible name in the home RecyclerView.
        Screens.click(main.findViewById(R.id.recy_main), goodsName);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails early, with both class names, if the tile started some other screen.
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        return shown(next);
    }

    private static GoodsDetailActivity shown(Intent intent) {
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // Both names come from the detail response, so non-empty text in each means the goods and
        // its store are bound.
        ShopStandIn.waitFor(() -> text(detail, R.id.txt_name).length() > 0 && text(detail, R.id.txt_store_name).length() > 0);
        return detail;
    }

    /** A tap on a detail control (its clicks are debounced until the next frame). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the runnable posted by the click, which lets the next click on any control be
        // taken.
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int star(Activity detail) {
        // Index 1 of getCompoundDrawables is the top drawable, where the star is drawn.
        Drawable top = ((TextView) detail.findViewById(R.id.coll_good)).getCompoundDrawables()[1];
        // Robolectric's shadow reports the resource the drawable came from, so tests can compare
        // it with R.drawable ids; no drawable reads as 0.
        return top == null ? 0 : shadowOf(top).getCreatedFromResId();
    }

    private static PopupWindow latestPopup() {
        // The popup is looked up through the application's shadow, which keeps the latest
        // PopupWindow shown anywhere in the app.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The goods ids of one of a member's lists in the stand-in (favourites, footprint). */
    @SuppressWarnings("unchecked")
    private static List<String> memberGoods(String memberName, String list, String idField) {
        List<String> ids = new ArrayList<>();
        // Reads the member's data held by the server; the list named by list is expected to be a
        // list of maps, one per goods.
        Object rows = ShopStandIn.server().memberForTests(memberName).get(list);
        // A missing list reads as no ids; each id is turned to text with String.valueOf, so
        // numeric ids compare equal to "101".
        if (rows != null) for (Map<String, Object> row : (List<Map<String, Object>>) rows) ids.add(String.valueOf(row.get(idField)));
        return ids;
    }
}
