package com.i5d5.salamu;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.i5d5.salamu.WD.View.Activity.GComputerActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsDetailActivity;
import com.i5d5.salamu.WD.View.Activity.GoodsListActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.SpeicalActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 refresh and paging, J9 links, J10 topic page, J11-J13 goods lists and search, J69 update, J70 scan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class BrowseTest {
    @BeforeClass
    public static void server() {
        ShopStandIn.server();
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recy_main);
        ShopStandIn.waitFor(() -> feed.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Scrolls a list to its end as a finger does, a screen at a time. */
    private static void scrollToEnd(RecyclerView list) {
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A pull down on the list's top, let go. */
    private static void pullDown(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int y = 60; y <= 1250; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, 1250, 0));
        assertTrue(layout.isRefreshing());
        // the spinner's animation ends as frames are drawn (Robolectric draws none), and its end calls the app's listener
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void homeScrollingAddsGoodsOfTheNextKeywordsAndPullingDownStartsAgain() {
        MainActivity main = home();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recy_main);
        int blocks = feed.getAdapter().getItemCount();
        scrollToEnd(feed);
        ShopStandIn.waitFor(() -> Screens.texts(feed).contains("风干牛肉干 250g"));
        List<String> shown = Screens.texts(feed);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("新鲜羊肉 1kg", "销量: 66", "风干牛肉干 250g")));

        main.findViewById(R.id.float_top).performClick();
        ShadowLooper.idleMainLooper();
        pullDown((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh));
        ShopStandIn.waitFor(() -> feed.getAdapter().getItemCount() == blocks);
        assertEquals(blocks, feed.getAdapter().getItemCount());
        scrollToEnd(feed);
        ShopStandIn.waitFor(() -> Screens.texts(feed).contains("新鲜羊肉 1kg"));
        assertTrue(Screens.texts(feed).toString(), Screens.texts(feed).contains("新鲜羊肉 1kg"));
    }

    /** Taps the middle of a view as a finger does. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Swipes the home banner to a page and taps it. */
    private static void tapBanner(MainActivity main, int page) {
        View banner = main.findViewById(R.id.convenientBanner);
        ((ViewPager) ((ViewGroup) banner).getChildAt(0)).setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
        tap(banner);
    }

    private static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeLinksOpenGoodsListsGoodsTopicsStoresPagesAndTheCategoryTab() {
        MainActivity main = home();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recy_main);

        feed.findViewById(R.id.main_home1_imgview).performClick();
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, next(main, GoodsListActivity.class)).setup().get();
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.recy_goods);
        ShopStandIn.waitFor(() -> Screens.texts(goods).contains("新疆薄皮核桃 1000g"));
        assertEquals(java.util.Arrays.asList("新疆薄皮核桃 500g", "新疆薄皮核桃 1000g"), names(goods));

        feed.findViewById(R.id.main_home2_leftimg).performClick();
        assertEquals("101", next(main, GoodsDetailActivity.class).getStringExtra("goodId"));
        tapBanner(main, 1);
        assertEquals("1", next(main, SpeicalActivity.class).getStringExtra("specialId"));
        feed.findViewById(R.id.main_home2_rifhttopimg).performClick();
        assertEquals("2", next(main, StoreActivity.class).getStringExtra("storeId"));

        feed.findViewById(R.id.main_home4_rightimg).performClick();
        assertEquals("105", next(main, GoodsDetailActivity.class).getStringExtra("goodId"));
        feed.findViewById(R.id.main_home4_lefttopimg).performClick();
        Intent page = next(main, GComputerActivity.class);
        assertEquals("http://www.salamu.cn/wap/help.html", page.getStringExtra("externalUrl"));
        GComputerActivity web = Robolectric.buildActivity(GComputerActivity.class, page).setup().get();
        WebView body = findFirst(web.getWindow().getDecorView(), WebView.class);
        assertEquals("http://www.salamu.cn/wap/help.html", shadowOf(body).getLastLoadedUrl());

        feed.findViewById(R.id.main_home4_leftbottomimg).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theBannersTopicShowsItsTitleBlocksAndGoodsWhichLinkOn() {
        MainActivity main = home();
        tapBanner(main, 1);
        SpeicalActivity special = Robolectric.buildActivity(SpeicalActivity.class, next(main, SpeicalActivity.class)).setup().get();
        RecyclerView blocks = (RecyclerView) special.findViewById(R.id.recy_special);
        ShopStandIn.waitFor(() -> Screens.texts(blocks).contains("葡萄干 250g"));
        assertEquals("干果节", ((TextView) special.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(java.util.Arrays.asList("新疆薄皮核桃 500g", "￥39.90", "新疆薄皮核桃 1000g", "￥72.00", "葡萄干 250g", "￥19.80"),
                Screens.texts(blocks));

        Screens.click(blocks, "葡萄干 250g");
        assertEquals("103", next(special, GoodsDetailActivity.class).getStringExtra("goodId"));
        blocks.findViewById(R.id.main_home1_imgview).performClick();
        assertEquals("核桃", next(special, GoodsListActivity.class).getStringExtra("keyword"));
    }

    /** The goods names a goods list shows, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_good_name)).getText().toString());
        }
        return out;
    }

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
