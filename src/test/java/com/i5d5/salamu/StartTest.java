package com.i5d5.salamu;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, the four tabs and leaving, the home feed and the categories, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class StartTest {
    @BeforeClass
    public static void server() {
        ShopStandIn.server();
    }

    /** The launcher as a user starts it: the guide on the first run (skipped here), then the 1.3 s wait. */
    static MainActivity launch() {
        // setup() carries the splash through create, start and resume, so its guide view and any
        // delayed start are already in place.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View guide = splash.findViewById(R.id.banner_guide);
        // Whether the guide shows depends on what the app has stored about earlier runs, so both
        // paths are handled and both end at the same started intent.
        if (guide.getVisibility() == View.VISIBLE) {
            Screens.click(guide, "跳过");
        } else {
            // Advances the main looper's clock by 1300 ms so the splash's delayed start of the
            // main screen runs.
            ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        }
        // The main screen is built from the exact intent the splash started, so any extras it
        // carries reach it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final RecyclerView home = (RecyclerView) main.findViewById(R.id.recy_main);
        ShopStandIn.waitFor(() -> Screens.texts(home).contains("艾德莱斯绸连衣裙"));
        return main;
    }

    @Test
    public void launchShowsTheGuideOnceThenTheHomeFeed() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View guide = first.findViewById(R.id.banner_guide);
        // A first run shows the guide instead of waiting.
        assertEquals(View.VISIBLE, guide.getVisibility());
        Screens.click(guide, "跳过");
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // the next run waits 1.3 s (checked before any home screen loads in the background)
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On the second run the guide is hidden, so the timed wait applies.
        assertEquals(View.GONE, again.findViewById(R.id.banner_guide).getVisibility());
        // 1200 ms is short of the 1300 ms delay, so nothing may have started yet.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        // 200 ms more makes 1400 ms in total, which passes the delay and lets the start run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final RecyclerView feed = (RecyclerView) main.findViewById(R.id.recy_main);
        ShopStandIn.waitFor(() -> Screens.texts(feed).contains("艾德莱斯绸连衣裙"));
        // Read once after the wait so the printed and asserted lists are the same.
        List<String> home = Screens.texts(feed);
        System.out.println("首页: " + home);
        assertTrue(home.toString(), home.containsAll(java.util.Arrays.asList("————新疆特产————", "————今日推荐————",
                "新疆薄皮核桃 500g", "￥39.90", "艾德莱斯绸连衣裙")));
    }

    @Test
    public void theTabsShowCategoriesCartAndMeAndASecondBackLeaves() {
        MainActivity main = launch();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);

        // The category tab selects page 1 of the pager.
        main.findViewById(R.id.rb_class).performClick();
        assertEquals(1, pager.getCurrentItem());
        final RecyclerView roots = (RecyclerView) main.findViewById(R.id.list_root);
        ShopStandIn.waitFor(() -> Screens.texts(roots).contains("家居日用"));
        // The roots must come in this exact order, with nothing else shown.
        assertEquals(java.util.Arrays.asList("食品饮料", "服装鞋帽", "家居日用"), Screens.texts(roots));
        final RecyclerView children = (RecyclerView) main.findViewById(R.id.recy_child);
        // The children of the first root load on their own, without a tap.
        ShopStandIn.waitFor(() -> Screens.texts(children).contains("休闲零食"));
        assertTrue(Screens.texts(children).toString(),
                Screens.texts(children).containsAll(java.util.Arrays.asList("休闲零食", "坚果炒货", "茶饮冲调", "茶叶")));
        // Tapping the second root reloads the children list, so the wait below looks for one of
        // its entries.
        Screens.click(roots, "服装鞋帽");
        ShopStandIn.waitFor(() -> Screens.texts(children).contains("男装"));
        assertTrue(Screens.texts(children).toString(),
                Screens.texts(children).containsAll(java.util.Arrays.asList("男装", "T恤", "女装", "连衣裙")));

        // With no member logged in, the cart page shows its logged-out layout.
        main.findViewById(R.id.rb_shop).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_shop_nologin).getVisibility());
        main.findViewById(R.id.rb_my).performClick();
        assertEquals(3, pager.getCurrentItem());
        // Index 3 relies on the fragment manager listing the pages' fragments in tab order.
        View me = main.getSupportFragmentManager().getFragments().get(3).getView();
        assertEquals("点击登录", ((android.widget.TextView) me.findViewById(R.id.txt_name)).getText().toString());

        // Both presses happen with no looper time between them: the first leaves the activity
        // open, the second finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutANetworkTheHomeShowsTheCachedFeed() {
        // Launching first lets the feed be fetched while the network is still up.
        launch();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.texts(offline.findViewById(R.id.recy_main)).contains("新疆薄皮核桃 500g"));
    }
}
