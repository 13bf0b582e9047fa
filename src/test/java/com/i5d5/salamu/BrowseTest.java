/*
 * Robolectric tests that drive the shop app's home feed, banner topic, category tab, search, goods
 * list and update dialog through real views, and check the Intents each tap starts and the rows
 * each list shows. Each test builds its activities fresh, usually starting from home(), which
 * returns only once the feed has items. Helpers turn gestures into MotionEvents, take started
 * Intents off the shadow activity in order with next(), and read goods names from the rows
 * currently laid out with names(). Because only laid-out rows can be read, the tall class-level
 * qualifier keeps long lists on screen, and the paging tests shrink the screen so scrolling has
 * somewhere to go.
 */
package com.i5d5.salamu;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.i5d5.salamu.WD.View.Activity.AddressAreaActivity;
import com.i5d5.salamu.WD.View.Activity.GComputerActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsListActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.SearchActivity;
import com.i5d5.salamu.WD.View.Activity.SpeicalActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;
import com.i5d5.salamu.WD.View.Activity.StoreListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refresh and paging, links, the topic page, goods lists and search, and the update (the scan: ScanTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class BrowseTest {
    @BeforeClass
    public static void server() {
        // Runs once for the whole class, before any activity is built that loads its data; later
        // tests reach the same server again through this call to change the version it answers.
        ShopStandIn.server();
    }

    /** ButterKnife lets a view be clicked again only once its main-looper task has run. */
    @After
    public void settle() {
        // Runs after every test, so tasks one test queued on the main looper are finished before
        // the next test starts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds MainActivity through create, start and resume, then holds until the feed adapter
     * reports at least one item. The feed loads asynchronously, so without the wait the
     * findViewById calls that tests make on feed rows could return null.
     */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recy_main);
        ShopStandIn.waitFor(() -> feed.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Scrolls a list to its end as a finger does, a screen at a time. */
    private static void scrollToEnd(RecyclerView list) {
        // The cap of 20 steps stops a list that keeps growing from looping forever. Each step
        // scrolls half the list's height, for example 320 px for a 640 px list, and idles the
        // looper so any page load the scroll triggers runs before canScrollVertically(1) is
        // checked again.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A pull down on the list's top, let go. */
    private static void pullDown(SwipeRefreshLayout layout) {
        // All events share this down time; each event time is offset from it, so the gesture reads
        // as one continuous drag.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The drag starts 50 px from the top of the layout, where a pull-to-refresh begins.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        // Moves run from y=60 upward in 30 px steps; the last one is at 1230, since 1260 would
        // pass 1250, which gives 40 moves. Using y as the time offset keeps event times rising.
        for (int y = 60; y <= 1250; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The release comes at t+1300, after the last move at t+1230, far enough below the start
        // that the layout is left refreshing, which the next line asserts.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1250, 0));
        assertTrue(layout.isRefreshing());
        // the spinner's animation ends as frames are drawn (Robolectric draws none), and its end calls the app's listener
        try {
            // Reading the private listener field by reflection ties the test to the support
            // library's field name; if the field is missing, the failure surfaces as an
            // AssertionError instead of a checked exception.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Lets the work the refresh listener posted run before the caller checks the feed.
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void homeScrollingAddsGoodsOfTheNextKeywordsAndPullingDownStartsAgain() {
        // The short 640 dp screen set above lets the feed scroll, so reaching its end loads more
        // goods.
        MainActivity main = home();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recy_main);
        // The item count before any paging, which a refresh must bring the feed back to.
        int blocks = feed.getAdapter().getItemCount();
        scrollToEnd(feed);
        // Holds until goods from the later page show up, since they arrive only after the scroll's
        // request completes.
        ShopStandIn.waitFor(() -> Screens.texts(feed).contains("风干牛肉干 250g"));
        List<String> shown = Screens.texts(feed);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("新鲜羊肉 1kg", "销量: 66", "风干牛肉干 250g")));

        // SwipeRefreshLayout starts no pull while its child can still scroll up, so float_top is
        // tapped and the looper idled before the pull.
        main.findViewById(R.id.float_top).performClick();
        ShadowLooper.idleMainLooper();
        pullDown((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh));
        // After the refresh, pages added by scrolling are gone and the count equals the first load
        // again.
        ShopStandIn.waitFor(() -> feed.getAdapter().getItemCount() == blocks);
        assertEquals(blocks, feed.getAdapter().getItemCount());
        scrollToEnd(feed);
        // Scrolling once more brings back goods seen on the first pass, showing that paging
        // restarted from the beginning.
        ShopStandIn.waitFor(() -> Screens.texts(feed).contains("新鲜羊肉 1kg"));
        assertTrue(Screens.texts(feed).toString(), Screens.texts(feed).contains("新鲜羊肉 1kg"));
    }

    /** Taps the middle of a view as a finger does. */
    private static void tap(View view) {
        // Down and up come 50 ms apart at the view's centre, well under the long-press timeout, so
        // the view sees a plain tap.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Swipes the home banner to a page and taps it. */
    private static void tapBanner(MainActivity main, int page) {
        // The banner's first child is taken to be its ViewPager; any other child type throws
        // ClassCastException.
        View banner = main.findViewById(R.id.convenientBanner);
        ((ViewPager) ((ViewGroup) banner).getChildAt(0)).setCurrentItem(page, false);
        // setCurrentItem(page, false) skips the smooth scroll, which would need drawn frames;
        // idling settles the page before the tap.
        ShadowLooper.idleMainLooper();
        tap(banner);
    }

    private static Intent next(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the oldest started Intent from the shadow's queue, so
        // each call checks the next activity in order. A null here fails with a
        // NullPointerException on getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeLinksOpenGoodsListsGoodsTopicsStoresPagesAndTheCategoryTab() {
        MainActivity main = home();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recy_main);

        // The first feed block opens a goods list; its two walnut rows are checked in order.
        feed.findViewById(R.id.main_home1_imgview).performClick();
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, next(main, GoodsListActivity.class)).setup().get();
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.recy_goods);
        ShopStandIn.waitFor(() -> Screens.texts(goods).contains("新疆薄皮核桃 1000g"));
        assertEquals(java.util.Arrays.asList("新疆薄皮核桃 500g", "新疆薄皮核桃 1000g"), names(goods));

        feed.findViewById(R.id.main_home2_leftimg).performClick();
        // Each click below queues one Intent, and next() checks it right away, so the queue holds
        // at most one at a time.
        assertEquals("101", next(main, GoodsDetailActivity.class).getStringExtra("goodId"));
        tapBanner(main, 1);
        assertEquals("1", next(main, SpeicalActivity.class).getStringExtra("specialId"));
        feed.findViewById(R.id.main_home2_rifhttopimg).performClick();
        assertEquals("2", next(main, StoreActivity.class).getStringExtra("storeId"));

        feed.findViewById(R.id.img_item0).performClick();
        assertEquals("104", next(main, GoodsDetailActivity.class).getStringExtra("goodId"));
        feed.findViewById(R.id.img7_item4).performClick();
        assertEquals("109", next(main, GoodsDetailActivity.class).getStringExtra("goodId"));
        feed.findViewById(R.id.main_home4_rightimg).performClick();
        assertEquals("105", next(main, GoodsDetailActivity.class).getStringExtra("goodId"));
        feed.findViewById(R.id.main_home4_lefttopimg).performClick();
        // The help link opens the in-app web page with the address passed as externalUrl, and the
        // built activity is checked to load that same address.
        Intent page = next(main, GComputerActivity.class);
        assertEquals("http://www.salamu.cn/wap/help.html", page.getStringExtra("externalUrl"));
        GComputerActivity web = Robolectric.buildActivity(GComputerActivity.class, page).setup().get();
        // The WebView is searched for from the decor view by type, since the test looks it up
        // without an id.
        WebView body = findFirst(web.getWindow().getDecorView(), WebView.class);
        assertEquals("http://www.salamu.cn/wap/help.html", shadowOf(body).getLastLoadedUrl());

        feed.findViewById(R.id.main_home4_leftbottomimg).performClick();
        ShadowLooper.idleMainLooper();
        // This image switches home's ViewPager to page 1 instead of starting an activity. The null
        // also shows every earlier Intent was consumed.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theBannersTopicShowsItsTitleBlocksAndGoodsWhichLinkOn() {
        MainActivity main = home();
        tapBanner(main, 1);
        SpeicalActivity special = Robolectric.buildActivity(SpeicalActivity.class, next(main, SpeicalActivity.class)).setup().get();
        RecyclerView blocks = (RecyclerView) special.findViewById(R.id.recy_special);
        // Waits for the last goods of the topic, so the title and all blocks are bound before they
        // are read.
        ShopStandIn.waitFor(() -> Screens.texts(blocks).contains("葡萄干 250g"));
        assertEquals("干果节", ((TextView) special.findViewById(R.id.txt_title)).getText().toString());
        // Screens.texts here yields each goods name followed by its price, in list order.
        assertEquals(java.util.Arrays.asList("新疆薄皮核桃 500g", "￥39.90", "新疆薄皮核桃 1000g", "￥72.00", "葡萄干 250g", "￥19.80"),
                Screens.texts(blocks));

        blocks.findViewById(R.id.img_item1).performClick();
        assertEquals("102", next(special, GoodsDetailActivity.class).getStringExtra("goodId"));
        Screens.click(blocks, "葡萄干 250g");
        assertEquals("103", next(special, GoodsDetailActivity.class).getStringExtra("goodId"));
        blocks.findViewById(R.id.main_home1_imgview).performClick();
        // The block's image opens a goods list by keyword, not by goods id.
        assertEquals("核桃", next(special, GoodsListActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void aCategoryOrSubcategoryOpensTheGoodsFiledUnderIt() {
        MainActivity main = home();
        // rb_class selects the category tab, whose child list then loads its entries.
        main.findViewById(R.id.rb_class).performClick();
        RecyclerView children = (RecyclerView) main.findViewById(R.id.recy_child);
        ShopStandIn.waitFor(() -> Screens.texts(children).contains("坚果炒货"));

        Screens.click(children, "坚果炒货");
        Intent grandchild = next(main, GoodsListActivity.class);
        // The subcategory's id travels as gcId, and the goods list built from that Intent shows
        // three goods.
        assertEquals("111", grandchild.getStringExtra("gcId"));
        assertEquals(java.util.Arrays.asList("新疆薄皮核桃 500g", "新疆薄皮核桃 1000g", "葡萄干 250g"), goodsOf(grandchild));
        Screens.click(children, "生鲜肉类");
        // A second subcategory click queues a new Intent, and next() takes that one.
        assertEquals(java.util.Arrays.asList("新鲜羊肉 1kg", "风干牛肉干 250g"), goodsOf(next(main, GoodsListActivity.class)));
    }

    /** The goods a goods list opened with this Intent shows. */
    private static List<String> goodsOf(Intent intent) {
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        return shownGoods(list);
    }

    private static List<String> shownGoods(GoodsListActivity list) {
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.recy_goods);
        // Stops waiting on either rows or the visible empty view, so a search with no results
        // doesn't hang; the extra idle lets the rows finish binding before their names are read.
        ShopStandIn.waitFor(() -> goods.getChildCount() > 0 || list.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        return names(goods);
    }

    /** Home's search box, a keyword typed, 搜索 tapped: the screen the search opens (goods list or store list). */
    private static Intent search(MainActivity main, String keyword, boolean stores) {
        main.findViewById(R.id.txt_serch).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(main, SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText(keyword);
        // The store radio must be set before 搜索 is tapped for the search to open a store list.
        if (stores) search.findViewById(R.id.radio_store).performClick();
        Screens.click(search.getWindow().getDecorView(), "搜索");
        Intent opened = shadowOf(search).getNextStartedActivity();
        // The search screen finishes exactly when it opens a result screen; a refused keyword
        // leaves it open.
        assertEquals(opened != null, search.isFinishing());
        return opened;
    }

    @Test
    public void searchingFromHomeListsTheGoodsWhoseNamesHoldTheKeyword() {
        Intent results = search(home(), "T恤", false);
        assertEquals(GoodsListActivity.class.getName(), results.getComponent().getClassName());
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, results).setup().get();
        // The goods list repeats the keyword in its own search box.
        assertEquals("T恤", ((TextView) list.findViewById(R.id.txt_serch)).getText().toString());
        assertEquals(java.util.Arrays.asList("纯棉T恤 白色", "纯棉T恤 黑色"), shownGoods(list));
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndLooksForStoresWhenAsked() {
        MainActivity main = home();
        // A keyword of spaces only counts as empty: no screen opens and a toast asks for a
        // keyword.
        assertEquals(null, search(main, "   ", false));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        Intent stores = search(main, "天山", true);
        assertEquals(StoreListActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("天山", stores.getStringExtra("keyword"));

        // A keyword with no matches still opens a goods list, which then shows its empty view and
        // no rows.
        GoodsListActivity empty = Robolectric.buildActivity(GoodsListActivity.class, search(main, "骆驼", false)).setup().get();
        assertEquals(java.util.Collections.emptyList(), shownGoods(empty));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.view_empty).getVisibility());
        // Tapping the search box there starts a new search and finishes the empty list.
        empty.findViewById(R.id.txt_serch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(empty.isFinishing());
    }

    /** What the goods list's last popup (sort or filter) shows. */
    private static View popup() {
        // Returns the content of the popup shown last, so it must be called after the click that
        // opens the sort or filter popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theGoodsListSortsPagesOnScrollingAndSwitchesToAGrid() {
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, search(home(), "茶", false)).setup().get();
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.recy_goods);
        shownGoods(list);
        // The first page holds 10 goods; scrolling loads the 11th.
        assertEquals(10, goods.getAdapter().getItemCount());
        scrollToEnd(goods);
        ShopStandIn.waitFor(() -> goods.getAdapter().getItemCount() == 11);
        scrollToEnd(goods);
        // A second scroll to the end and a one-second idle leave the count at 11, showing no
        // further page is requested.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(11, goods.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.view_empty).getVisibility());

        list.findViewById(R.id.txt_key).performClick();
        Screens.click(popup(), "价格从低到高");
        // The wait also needs more than two rows, so subList(0, 3) below can't fail on a list
        // still loading.
        ShopStandIn.waitFor(() -> names(goods).size() > 2 && names(goods).get(0).equals("菊花茶 50g"));
        assertEquals(java.util.Arrays.asList("菊花茶 50g", "玫瑰花茶 50g", "花茶 100g"), names(goods).subList(0, 3));
        assertEquals("价格从低到高", ((TextView) list.findViewById(R.id.txt_key)).getText().toString());
        // The sort popup label follows the choice; a second choice reorders the same goods.
        list.findViewById(R.id.txt_key).performClick();
        Screens.click(popup(), "人气排序");
        ShopStandIn.waitFor(() -> names(goods).get(0).equals("奶茶粉 400g"));
        assertEquals(java.util.Arrays.asList("奶茶粉 400g", "红茶 250g", "绿茶 250g"), names(goods).subList(0, 3));
        // txt_order swaps the second and third goods while the first stays.
        list.findViewById(R.id.txt_order).performClick();
        ShopStandIn.waitFor(() -> names(goods).get(1).equals("绿茶 250g"));
        assertEquals(java.util.Arrays.asList("奶茶粉 400g", "绿茶 250g", "红茶 250g"), names(goods).subList(0, 3));
        scrollToEnd(goods);
        // After re-sorting, paging starts again from 10 and again reaches 11.
        ShopStandIn.waitFor(() -> goods.getAdapter().getItemCount() == 11);
        assertEquals(11, goods.getAdapter().getItemCount());

        list.findViewById(R.id.img_style).performClick();
        ShadowLooper.idleMainLooper();
        // img_style swaps the layout manager for a grid while keeping the adapter's items and
        // their order.
        assertTrue(goods.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager);
        assertEquals(11, goods.getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList("奶茶粉 400g", "绿茶 250g", "红茶 250g"), names(goods).subList(0, 3));
        Screens.click(goods, "绿茶 250g");
        assertEquals("109", next(list, GoodsDetailActivity.class).getStringExtra("goodId"));
    }

    @Test
    public void theGoodsListFilterNarrowsByPriceShopKindAndAreaAndResetWidensAgain() {
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, search(home(), "茶", false)).setup().get();
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.recy_goods);
        // Waits for both pages, 11 goods, before filtering.
        ShopStandIn.waitFor(() -> goods.getAdapter().getItemCount() == 11);

        list.findViewById(R.id.txt_screen).performClick();
        View filter = popup();
        ((EditText) filter.findViewById(R.id.edit_price_from)).setText("20");
        ((EditText) filter.findViewById(R.id.edit_price_to)).setText("50");
        // The price range 20 to 50 plus check_own_shop narrows the 11 goods to 5.
        filter.findViewById(R.id.check_own_shop).performClick();
        Screens.click(filter, "确定");
        ShopStandIn.waitFor(() -> goods.getAdapter().getItemCount() == 5);
        assertEquals(java.util.Arrays.asList("红茶 250g", "绿茶 250g", "花茶 100g", "玫瑰花茶 50g", "黑茶 500g"), names(goods));

        // filter still refers to the first popup's content; the test relies on the same view being
        // shown each time the popup opens.
        list.findViewById(R.id.txt_screen).performClick();
        // 重置 clears the price range and shop check, so only the area picked next applies.
        Screens.click(filter, "重置");
        filter.findViewById(R.id.layout_screen_area).performClick();
        // The area row opens AddressAreaActivity for a result; receiveResult then hands back area
        // 2 as if the user picked it.
        Intent areas = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddressAreaActivity.class.getName(), areas.getComponent().getClassName());
        assertEquals("screenArea", areas.getStringExtra("screenArea"));
        shadowOf(list).receiveResult(areas, Activity.RESULT_OK, new Intent().putExtra("area_id", "2").putExtra("last_name", "新疆"));
        assertEquals("新疆", ((TextView) filter.findViewById(R.id.txt_screen_area)).getText().toString());
        Screens.click(filter, "确定");
        ShopStandIn.waitFor(() -> names(goods).equals(java.util.Arrays.asList("奶茶粉 400g", "茶叶礼盒")));
        assertEquals(java.util.Arrays.asList("奶茶粉 400g", "茶叶礼盒"), names(goods));

        list.findViewById(R.id.txt_screen).performClick();
        // Adding check_gift to the area filter leaves no goods, so the empty view shows.
        filter.findViewById(R.id.check_gift).performClick();
        Screens.click(filter, "确定");
        ShopStandIn.waitFor(() -> list.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.view_empty).getVisibility());
        list.findViewById(R.id.txt_screen).performClick();
        Screens.click(filter, "重置");
        // After a reset, the gift check alone leaves a single goods.
        filter.findViewById(R.id.check_gift).performClick();
        Screens.click(filter, "确定");
        ShopStandIn.waitFor(() -> goods.getVisibility() == View.VISIBLE && names(goods).size() == 1);
        assertEquals(java.util.Arrays.asList("花茶 100g"), names(goods));
    }

    /** MainActivity opened while the stand-in answers this app version. */
    private static MainActivity openWithServerVersion(String version, boolean mustUpdate) {
        // The finally block puts the build's own version back even if home() fails, so later tests
        // see no update offer.
        ShopStandIn.server().setAppVersion(version, mustUpdate);
        try {
            MainActivity main = home();
            // One more idle lets the version check's answer show its dialog before the caller
            // looks.
            ShadowLooper.idleMainLooper();
            return main;
        } finally {
            ShopStandIn.server().setAppVersion(BuildConfig.VERSION_NAME, false);
        }
    }

    /** The update dialog on screen, if any. */
    private static AlertDialog updateDialog() {
        // Returns the first AlertDialog still showing among all dialogs shown, or null when there
        // is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) return (AlertDialog) dialog;
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedThroughTheDownloadManager() {
        // Not forced, so the dialog offers cancel alongside download.
        openWithServerVersion("1.2.0", false);
        AlertDialog offer = updateDialog();
        assertTrue(Screens.texts(offer.getWindow().getDecorView()).toString(),
                Screens.texts(offer.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("版本更新", "取消", "下载")));
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = null;
        // The request id isn't known, so ids 0 to 9 are tried until one holds a request; a null
        // request fails on shadowOf below.
        for (long id = 0; request == null && id < 10; id++) request = downloads.getRequest(id);
        // The download address is the server base URL plus apk/salamu-<version>.apk, with the APK
        // MIME type.
        assertEquals(ShopStandIn.server().baseUrl() + "apk/salamu-1.2.0.apk", shadowOf(request).getUri().toString());
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType().toString());
    }

    @Test
    public void aForcedUpdateCanOnlyBeTakenOrTheAppLeftAndTheSameVersionAsksNothing() {
        // A forced update offers only exit or update; choosing exit finishes MainActivity.
        MainActivity main = openWithServerVersion("1.10.0", true);
        AlertDialog forced = updateDialog();
        assertEquals(java.util.Arrays.asList("示例网升级，尽享新功能", "退出", "更新"), Screens.texts(forced.getWindow().getDecorView()));
        forced.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());

        // Clears the record of shown dialogs so the forced dialog from before doesn't count. When
        // the server answers the build's own version, no dialog shows even with the forced flag
        // set.
        ShadowDialog.reset();
        openWithServerVersion(BuildConfig.VERSION_NAME, true);
        assertEquals(null, updateDialog());
    }

    /** The goods names a goods list shows, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_good_name)).getText().toString());
        }
        return out;
    }

    /**
     * Depth-first search that returns the view itself if it matches, otherwise the first match
     * among its descendants, or null when none matches.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
