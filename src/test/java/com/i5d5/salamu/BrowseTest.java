package com.i5d5.salamu;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.i5d5.salamu.WD.View.Activity.MainActivity;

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
}
