package com.i5d5.salamu;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.SearchActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;
import com.i5d5.salamu.WD.View.Activity.StoreIntroduceActivity;
import com.i5d5.salamu.WD.View.Activity.StoreListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store's page, following it, its four tabs, its introduction, and the store search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class StoreTest {
    @BeforeClass
    public static void server() {
        ShopStandIn.server();
    }

    /**
     * Runs before every test, since an earlier test may have ended right after a tap and left taps
     * shut.
     */
    @Before
    public void clicksEnabled() {
        ShopStandIn.takeTapsAgain();
    }

    /** A signed-in member follows a store from its page (one more follower) and unfollows it again. */
    @Test
    public void followingAndUnfollowingAStoreCountsItsFollowers() {
        // A brand new member starts with no store followed, so the follow button begins unchecked.
        ShopStandIn.logIn();
        StoreActivity store = openStore("1");
        // Read from the page rather than assumed, because other tests share store 1's count.
        int before = followers(store);
        CompoundButton follow = (CompoundButton) store.findViewById(R.id.radio_coll);
        assertFalse(follow.isChecked());
        // Kept to show that the button's colour changes once followed.
        int unfollowedColour = follow.getCurrentTextColor();
        follow.performClick();
        ShopStandIn.waitFor(() -> followers(store) == before + 1);
        assertEquals(before + 1, followers(store));
        assertTrue(follow.isChecked());
        assertNotEquals(unfollowedColour, follow.getCurrentTextColor()); // the button shows it is followed

        StoreActivity again = openStore("1");
        assertTrue(((CompoundButton) again.findViewById(R.id.radio_coll)).isChecked());
        assertEquals(before + 1, followers(again));
        again.findViewById(R.id.radio_coll).performClick();
        ShopStandIn.waitFor(() -> followers(again) == before);
        assertFalse(((CompoundButton) again.findViewById(R.id.radio_coll)).isChecked());
        // Back to the starting count, which leaves store 1 as other tests expect it.
        assertEquals(before, followers(openStore("1")));
    }

    /** Signed out, following sends the user to log in first; back from there the follow completes. */
    @Test
    public void followingWhileSignedOutLogsInFirstThenFollows() {
        // No member is logged in here, so a follow tap must first send the user to log in.
        StoreActivity store = openStore("2");
        int before = followers(store);
        store.findViewById(R.id.radio_coll).performClick();
        // The store page starts the login for a result, so the intent is taken from the for-result
        // list.
        ShadowActivity.IntentForResult forLogin = shadowOf(store).getNextStartedActivityForResult();
        LoginActivity login = start(forLogin.intent, LoginActivity.class);
        // The nanoTime suffix keeps this name apart from members added earlier in the same JVM.
        String name = "fan" + System.nanoTime() % 100000;
        ShopStandIn.server().addMember(name, "secret1");
        ((EditText) login.findViewById(R.id.edit_lusername)).setText(name);
        ((EditText) login.findViewById(R.id.edit_lpassword)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        ShopStandIn.waitFor(login::isFinishing);
        // The store page acts on result code 2 coming back from the login.
        assertEquals(2, shadowOf(login).getResultCode());
        // Robolectric does not route results between activities built separately, so the login's
        // result is handed to the store page here.
        shadowOf(store).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        ShopStandIn.waitFor(() -> followers(store) == before + 1);
        assertEquals(before + 1, followers(store));
        StoreActivity again = openStore("2");
        assertTrue(((CompoundButton) again.findViewById(R.id.radio_coll)).isChecked());
        again.findViewById(R.id.radio_coll).performClick(); // leaves the shared shop as it was
        ShopStandIn.waitFor(() -> followers(again) == before);
    }

    /** The home tab shows the recommended goods and the ranking by collections, then by sales. */
    @Test
    public void theHomeTabShowsRecommendedGoodsAndRankings() {
        StoreActivity store = openStore("1");
        RecyclerView home = (RecyclerView) store.findViewById(R.id.recy_home);
        // The last recommended item is waited for, so the whole section has been bound.
        ShopStandIn.waitFor(() -> Screens.texts(home).contains("馕饼 6个装"));
        List<String> shown = Screens.texts(home);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("新疆薄皮核桃 500g", "￥39.90", "葡萄干 250g", "馕饼 6个装", "￥28.00")));
        // by collections: 砖茶 (45 sold), 铸铁炒锅 (30), 核桃 500g (320)
        assertEquals(Arrays.asList("销量：45", "销量：30", "销量：320"), ranking(home));

        // Switching to the sales ranking fetches new data; the exact list is waited for because
        // the old captions stay on screen until it comes.
        home.findViewById(R.id.radio_storesale).performClick();
        ShopStandIn.waitFor(() -> ranking(home).equals(Arrays.asList("销量：510", "销量：320", "销量：150")));
        assertEquals(Arrays.asList("销量：510", "销量：320", "销量：150"), ranking(home));
        // Switching back must bring back the collections order seen first.
        home.findViewById(R.id.radio_storecoll).performClick();
        ShopStandIn.waitFor(() -> ranking(home).equals(Arrays.asList("销量：45", "销量：30", "销量：320")));
        assertEquals(Arrays.asList("销量：45", "销量：30", "销量：320"), ranking(home));

        // Screens.click climbs from the name to the clickable row, which opens the goods detail.
        Screens.click(home, "葡萄干 250g");
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("goodId"));
    }

    /** All goods of the store, sorted by sales or price, filtered by a price range, as a list or a grid. */
    @Test
    public void allGoodsSortFilterAndShowAsAGrid() {
        StoreActivity store = openStore("1");
        // The tab helper taps the tab holding this custom title.
        tab(store, "全部商品");
        assertEquals(1, pager(store).getCurrentItem());
        RecyclerView goods = (RecyclerView) store.findViewById(R.id.recy_goods);
        ShopStandIn.waitFor(() -> names(goods).size() == 6);
        assertEquals(Arrays.asList("新疆薄皮核桃 500g", "新疆薄皮核桃 1000g", "葡萄干 250g", "馕饼 6个装", "砖茶 1kg", "铸铁炒锅 32cm"), names(goods));

        // Tapping the text inside txt_order picks the sales order.
        Screens.click(store.findViewById(R.id.txt_order), "销量优先");
        ShopStandIn.waitFor(() -> names(goods).size() == 6 && names(goods).get(0).equals("葡萄干 250g"));
        assertEquals(Arrays.asList("葡萄干 250g", "新疆薄皮核桃 500g", "新疆薄皮核桃 1000g", "馕饼 6个装", "砖茶 1kg", "铸铁炒锅 32cm"), names(goods));

        // txt_key opens a popup of orders; latestPopup returns the window shown last.
        store.findViewById(R.id.txt_key).performClick();
        Screens.click(latestPopup().getContentView(), "价格从低到高");
        // The first name alone cannot tell the new answer apart, since the sales order also starts
        // with 葡萄干 250g, so the second name is checked too.
        ShopStandIn.waitFor(() -> names(goods).size() == 6 && names(goods).get(0).equals("葡萄干 250g") && names(goods).get(1).equals("馕饼 6个装"));
        assertEquals(Arrays.asList("葡萄干 250g", "馕饼 6个装", "新疆薄皮核桃 500g", "砖茶 1kg", "新疆薄皮核桃 1000g", "铸铁炒锅 32cm"), names(goods));
        // The key shows the order that was chosen.
        assertEquals("价格从低到高", text(store, R.id.txt_key));

        store.findViewById(R.id.txt_screen).performClick();
        // The filter popup holds the price range fields and its buttons.
        View screen = latestPopup().getContentView();
        ((EditText) screen.findViewById(R.id.edit_price_from)).setText("30");
        ((EditText) screen.findViewById(R.id.edit_price_to)).setText("80");
        Screens.click(screen, "确定");
        // A range of 30 to 80 keeps three of the six goods.
        ShopStandIn.waitFor(() -> names(goods).size() == 3);
        // a filter goes back to the shelf order
        assertEquals(Arrays.asList("新疆薄皮核桃 500g", "新疆薄皮核桃 1000g", "砖茶 1kg"), names(goods));
        // The order key falls back to its default text along with the shelf order.
        assertEquals("综合排序", text(store, R.id.txt_key));

        // Switching to a grid re-binds the rows, so the child count is waited for before reading.
        store.findViewById(R.id.img_style).performClick();
        ShopStandIn.waitFor(() -> goods.getChildCount() == 3);
        assertTrue(goods.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(Screens.texts(goods).toString(), Screens.texts(goods).containsAll(Arrays.asList("新疆薄皮核桃 500g", "新疆薄皮核桃 1000g", "砖茶 1kg")));

        // 重置 lifts the price range again
        store.findViewById(R.id.txt_screen).performClick();
        // 重置 clears the price fields in the popup; 确定 then applies the empty range.
        Screens.click(latestPopup().getContentView(), "重置");
        Screens.click(latestPopup().getContentView(), "确定");
        // All six goods are back once the range is lifted.
        ShopStandIn.waitFor(() -> goods.getChildCount() == 6);
        assertEquals(6, goods.getChildCount());
    }

    /** New arrivals, newest first, with the day each came. */
    @Test
    public void newArrivalsComeNewestFirstWithTheirDay() {
        // Store 2's arrivals are used, all three with their day.
        StoreActivity store = openStore("2");
        tab(store, "商品上新");
        assertEquals(2, pager(store).getCurrentItem());
        RecyclerView arrivals = (RecyclerView) store.findViewById(R.id.recy_storenew);
        // Waits for all three rows before reading their texts.
        ShopStandIn.waitFor(() -> arrivals.getChildCount() == 3);
        assertEquals(Arrays.asList("艾德莱斯绸连衣裙", "￥299.00", "2024-06-01", "纯棉T恤 白色", "￥69.00", "2024-04-02",
                "纯棉T恤 黑色", "￥69.00", "2024-04-02"), Screens.texts(arrivals));
        // The first row is the newest arrival and opens its goods detail.
        arrivals.getChildAt(0).performClick();
        assertEquals("203", shadowOf(store).getNextStartedActivity().getStringExtra("goodId"));
    }

    /** The promotions tab shows the running flash sale and spend-and-save; tapping one goes to the goods tab. */
    @Test
    public void promotionsShowTheRunningOnesAndLeadToTheGoodsTab() {
        StoreActivity store = openStore("1");
        tab(store, "店铺活动");
        RecyclerView promotions = (RecyclerView) store.findViewById(R.id.recy_storeFlashScale);
        // Two promotions are running for store 1: one flash sale and one spend-and-save.
        ShopStandIn.waitFor(() -> promotions.getChildCount() == 2);
        assertEquals(Arrays.asList("限时", "核桃限时折扣", "2024-01-01至2099-12-31", "本活动满2件即可享受折扣价",
                "满送", "满99减10", "2024-01-01至2099-12-31", "单笔订单消费满￥99.00,立减现金￥10.00", "单笔订单消费满￥199.00,立减现金￥25.00"),
                Screens.texts(promotions));
        // The no-promotion layout stays hidden while any promotion shows.
        assertEquals(View.GONE, store.findViewById(R.id.layout_shop_noscale).getVisibility());
        // Tapping a promotion switches the pager to the all-goods page, index 1.
        Screens.click(promotions, "满99减10");
        ShopStandIn.waitFor(() -> pager(store).getCurrentItem() == 1);
        assertEquals(1, pager(store).getCurrentItem());
    }

    /** No promotion running: store 2's only flash sale has ended, so its tab says there is none. */
    @Test
    public void aStoreWithNoPromotionRunningSaysSo() {
        StoreActivity store = openStore("2");
        tab(store, "店铺活动");
        // The condition never holds, so the first loop always runs all 250 pauses of 20 ms, about
        // 5 s, before the quiet check.
        ShopStandIn.waitFor(() -> false); // the answer changes nothing on screen: give it the whole wait to come
        // No row is bound for an ended flash sale.
        assertEquals(0, ((RecyclerView) store.findViewById(R.id.recy_storeFlashScale)).getChildCount());
        assertEquals(Arrays.asList("店铺暂无活动"), Screens.texts(store.findViewById(R.id.layout_shop_noscale)));
    }

    /** The store's head opens its introduction; its phone and QQ buttons contact the store. */
    @Test
    public void theIntroductionShowsTheStoreAndItsContacts() {
        // The follower count is read first because the introduction shows it as "N 粉丝".
        StoreActivity store = openStore("1");
        int fans = followers(store);
        store.findViewById(R.id.layout_store).performClick();
        // The start helper checks the intent targets the introduction before building it.
        StoreIntroduceActivity intro = start(shadowOf(store).getNextStartedActivity(), StoreIntroduceActivity.class);
        ShopStandIn.waitFor(() -> "萨拉姆自营店".equals(text(intro, R.id.store_intro_storename)));
        List<String> shown = Screens.texts(intro.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("萨拉姆自营店", fans + " 粉丝", "自营店", "96%", "北京",
                "2015-06-01", "萨拉姆", "描述相符", "4.9", "高于", "3.16%", "发货速度", "4.7", "低于", "1.05%")));

        // The phone button starts a dial intent carrying a tel: address.
        intro.findViewById(R.id.phone).performClick();
        Intent dial = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // Lets ButterKnife's posted task run so the next tap is taken.
        ShadowLooper.idleMainLooper();
        intro.findViewById(R.id.qq).performClick();
        // With no package of that name installed, the button starts nothing.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
        // Idled again so the tap after the install is not dropped.
        ShadowLooper.idleMainLooper();
        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installs a package under the name the app checks before it opens a chat.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        intro.findViewById(R.id.qq).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1", shadowOf(intro).getNextStartedActivity().getDataString());
    }

    /** Following from the introduction there shows on the store's page when the user comes back. */
    @Test
    public void followingFromTheIntroductionShowsBackOnTheStorePage() {
        // A new member, so store 2 starts unfollowed for them.
        ShopStandIn.logIn();
        StoreActivity store = openStore("2");
        int before = followers(store);
        store.findViewById(R.id.layout_store).performClick();
        // The introduction is started for a result, which carries the follow state back to the
        // page.
        ShadowActivity.IntentForResult forIntro = shadowOf(store).getNextStartedActivityForResult();
        StoreIntroduceActivity intro = start(forIntro.intent, StoreIntroduceActivity.class);
        ShopStandIn.waitFor(() -> "天山服饰".equals(text(intro, R.id.store_intro_storename)));
        CompoundButton follow = (CompoundButton) intro.findViewById(R.id.radio_coll);
        int unfollowedColour = follow.getCurrentTextColor();
        follow.performClick();
        ShopStandIn.waitFor(() -> "收藏成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(follow.isChecked());
        assertNotEquals(unfollowedColour, follow.getCurrentTextColor());
        // Going back sets the introduction's result before it finishes.
        intro.onBackPressed();
        // Robolectric does not route results between activities built separately, so the result is
        // handed to the store page here.
        shadowOf(store).receiveResult(forIntro.intent, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        CompoundButton onPage = (CompoundButton) store.findViewById(R.id.radio_coll);
        // The page takes its checked state from the result, without reloading.
        assertTrue(onPage.isChecked());
        assertEquals(before + 1, followers(store));
        assertEquals(before + 1, followers(openStore("2")));
        // the page knows it is followed now: tapping again unfollows
        onPage.performClick();
        // The unfollow answer is waited for through the button's state.
        ShopStandIn.waitFor(() -> !onPage.isChecked());
        assertEquals(before, followers(store));
        assertFalse(((CompoundButton) openStore("2").findViewById(R.id.radio_coll)).isChecked());
        assertEquals(before, followers(openStore("2")));
    }

    /** The store page's search, set to stores, lists the stores found; "进店" opens one. */
    @Test
    public void searchingStoresListsThemAndOpensOne() {
        // Store 1 is the one opened; its search must then find only the other store.
        StoreActivity store = openStore("1");
        store.findViewById(R.id.txt_serch).performClick();
        SearchActivity search = start(shadowOf(store).getNextStartedActivity(), SearchActivity.class);
        // Opened from a store page, the search starts set to stores.
        assertTrue(((CompoundButton) search.findViewById(R.id.radio_store)).isChecked());
        ((EditText) search.findViewById(R.id.edit_search)).setText("T恤");
        // The search button starts the store list for the typed word.
        search.findViewById(R.id.txt_search).performClick();
        StoreListActivity list = start(shadowOf(search).getNextStartedActivity(), StoreListActivity.class);
        RecyclerView stores = (RecyclerView) list.findViewById(R.id.recy_store);
        ShopStandIn.waitFor(() -> Screens.texts(stores).contains("天山服饰"));
        List<String> shown = Screens.texts(stores);
        // Store 2's row: its name, its follower count, its goods count and two prices.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("天山服饰", "450", "共3商品", "69.00", "299.00")));
        assertFalse(shown.toString(), shown.contains("萨拉姆自营店"));
        // 进店 on the found row opens that store's page.
        Screens.click(stores, "进店");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("storeId"));
    }

    /** Nothing found: the store search says no store was found. */
    @Test
    public void aStoreSearchFindingNothingSaysSo() {
        // Built directly with type "store", without going through a store page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", "store");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("不存在的店");
        search.findViewById(R.id.txt_search).performClick();
        StoreListActivity list = start(shadowOf(search).getNextStartedActivity(), StoreListActivity.class);
        View empty = list.findViewById(R.id.view_empty);
        ShopStandIn.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("没有找到相关店铺"), Screens.texts(empty));
        // The list itself is hidden while the empty view shows.
        assertEquals(View.GONE, list.findViewById(R.id.recy_store).getVisibility());
    }

    /** A store's page as the app opens it (home links, store lists, followed stores), once its head has come. */
    private static StoreActivity openStore(String storeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("storeId", storeId);
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        // Waits for the store's name and for the follow button's listener, so a test's first tap
        // on it reaches the app's handler.
        ShopStandIn.waitFor(() -> !text(store, R.id.txt_storename).isEmpty() && store.findViewById(R.id.radio_coll).hasOnClickListeners());
        return store;
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Fails early if the tap started a different activity than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int followers(StoreActivity store) {
        // Strips the 人关注 suffix: "12人关注" gives 12; any other text makes parseInt throw.
        return Integer.parseInt(text(store, R.id.txt_storecoll).replace("人关注", ""));
    }

    /** Taps the tab with this title. */
    private static void tab(StoreActivity store, String title) {
        // The tabs use custom views, so a tab is found by the texts inside its view.
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) store.findViewById(R.id.tab_store);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View custom = tabs.getTabAt(i).getCustomView();
            // Taps the custom view's parent, the tab itself; every tab with that title is tapped,
            // not only the first.
            if (Screens.texts(custom).contains(title)) ((View) custom.getParent()).performClick();
        }
    }

    private static ViewPager pager(StoreActivity store) {
        return (ViewPager) store.findViewById(R.id.vpager_store);
    }

    /** The ranking's three captions, as shown. */
    private static List<String> ranking(RecyclerView home) {
        // The captions sit under the parent of rg_rank; an unbound ranking gives an empty list, so
        // waits comparing lists keep waiting.
        View rank = home.findViewById(R.id.rg_rank) == null ? null : (View) home.findViewById(R.id.rg_rank).getParent();
        List<String> out = new java.util.ArrayList<>();
        if (rank == null) return out;
        // Always three captions, in the order shown.
        for (int id : new int[]{R.id.txt_name1, R.id.txt_name2, R.id.txt_name3}) out.add(((TextView) rank.findViewById(id)).getText().toString());
        return out;
    }

    private static List<String> names(RecyclerView goods) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < goods.getChildCount(); i++) {
            TextView name = (TextView) goods.getChildAt(i).findViewById(R.id.txt_good_name);
            // Rows without a goods name view are skipped, so only goods are counted.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private static PopupWindow latestPopup() {
        // The window shown most recently, which is the popup the last tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
