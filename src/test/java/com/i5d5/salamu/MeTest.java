/*
 * Robolectric tests of the Me tab on the main screen and the screens it opens: addresses, account
 * figures, avatar upload, sign-in, cache, about, feedback, hotline, favourites, footprint, points,
 * red packets and the invite code. Most tests log in through ShopStandIn, build MainActivity with
 * launch(), open the tab with me(), tap a row by its text and build the screen the app asked for
 * with next(). Robolectric records started screens without running them, so each one is built from
 * the app's own Intent, and results go back through returnResult or receiveResult. Answers from
 * the server are awaited with ShopStandIn.waitFor; settle() is used before checking that something
 * did not happen.
 */
package com.i5d5.salamu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.View.Activity.AbstractActivity;
import com.i5d5.salamu.WD.View.Activity.AddressAddEditActivity;
import com.i5d5.salamu.WD.View.Activity.AddressAreaActivity;
import com.i5d5.salamu.WD.View.Activity.AddressManageActivity;
import com.i5d5.salamu.WD.View.Activity.CollectionActivity;
import com.i5d5.salamu.WD.View.Activity.FeedBackActivity;
import com.i5d5.salamu.WD.View.Activity.FootPrintActivity;
import com.i5d5.salamu.WD.View.Activity.GetRedPacketActivity;
import com.i5d5.salamu.WD.View.Activity.LoginActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Activity.PointActivity;
import com.i5d5.salamu.WD.View.Activity.RedPacketActivity;
import com.i5d5.salamu.WD.View.Activity.RequestActivity;
import com.i5d5.salamu.WD.View.Activity.StoreActivity;
import com.i5d5.salamu.WD.View.Activity.StoreCollectionActivity;
import com.i5d5.salamu.WD.View.Activity.UserSettingActivity;
import com.i5d5.salamu.WD.View.Fragment.MyFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import shopserver.MeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Addresses and the Me tab's rows, from the Me tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MeTest {
    /**
     * Runs once, before any test or screen is built; tests later call ShopStandIn.server() again
     * to hand it to MeRoutes, to add members and to read its baseUrl.
     */
    @BeforeClass
    public static void server() {
        ShopStandIn.server();
    }

    /** ButterKnife's taps guard against double taps with one static flag, set back by a runnable on the main looper. */
    @After
    public void runWhatTheTapsLeft() {
        // Running the pending reset here means the first performClick of the next test is not
        // swallowed by a guard left set by this one.
        ShadowLooper.idleMainLooper();
    }

    // ---- addresses ----

    @Test
    public void addingAnAddressPicksItsAreaLevelByLevelAndEditingChangesIt() {
        // Logged in before the main screen is built, so the Me tab loads in its logged-in state.
        ShopStandIn.logIn();
        MainActivity main = launch();
        Screens.click(me(main), "收货地址");
        final AddressManageActivity manage = next(main, AddressManageActivity.class);
        // A new account has no addresses, so the empty-state layout shows; waiting for it also
        // means the first list load has returned before an address is added.
        ShopStandIn.waitFor(() -> manage.findViewById(R.id.layout_ad_null).getVisibility() == View.VISIBLE);

        manage.findViewById(R.id.btn_ad_add).performClick();
        // getNextStartedActivity takes the Intent the app recorded; the add screen is then built
        // from that same Intent so its extras reach it.
        Intent addIntent = shadowOf(manage).getNextStartedActivity();
        AddressAddEditActivity add = Robolectric.buildActivity(AddressAddEditActivity.class, addIntent).setup().get();
        type(add, R.id.edit_name, "阿依古丽");
        type(add, R.id.edit_phone, "13912345678");
        type(add, R.id.edit_address, "解放南路 88 号");
        add.findViewById(R.id.layout_area).performClick();
        Intent areaIntent = shadowOf(add).getNextStartedActivity();
        final AddressAreaActivity area = Robolectric.buildActivity(AddressAreaActivity.class, areaIntent).setup().get();
        final RecyclerView areas = (RecyclerView) area.findViewById(R.id.recy_area);
        // The picker goes province, city, district; each level is loaded after the previous click,
        // so each name is awaited before it is tapped.
        for (final String name : Arrays.asList("新疆", "乌鲁木齐", "天山区")) {
            ShopStandIn.waitFor(() -> Screens.texts(areas).contains(name));
            Screens.click(areas, name);
        }
        // Tapping the last level finishes the picker; its result is then handed to the add screen
        // by returnResult, as Robolectric does not pass it between separately built screens.
        ShopStandIn.waitFor(area::isFinishing);
        returnResult(add, areaIntent, area);
        // The area text is the three names joined with no separator: "新疆" + "乌鲁木齐" + "天山区".
        assertEquals("新疆乌鲁木齐天山区", text(add, R.id.txt_area));
        add.findViewById(R.id.btn_submit).performClick();
        ShopStandIn.waitFor(add::isFinishing);
        // Handing back the add screen's result makes the manage screen reload its list.
        returnResult(manage, addIntent, add);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.recy_address);
        ShopStandIn.waitFor(() -> Screens.texts(list).contains("阿依古丽"));
        // The one row's texts in order: name, phone, area followed by street, the default badge,
        // then the edit and delete labels; the first address is marked as default.
        assertEquals(Arrays.asList("阿依古丽", "13912345678", "新疆乌鲁木齐天山区解放南路 88 号", "默认地址", "编辑", "删除"),
                Screens.texts(list));

        Screens.click(list, "编辑");
        // The edit screen is built from the Intent the row's edit label started; it fills its
        // fields after loading, so the name field is awaited.
        Intent editIntent = shadowOf(manage).getNextStartedActivity();
        final AddressAddEditActivity edit = Robolectric.buildActivity(AddressAddEditActivity.class, editIntent).setup().get();
        ShopStandIn.waitFor(() -> "阿依古丽".equals(text(edit, R.id.edit_name)));
        // The same screen serves add and edit; the title shows which mode it is in.
        assertEquals("编辑收货地址", text(edit, R.id.txt_title));
        assertEquals("新疆乌鲁木齐天山区", text(edit, R.id.txt_area));
        type(edit, R.id.edit_address, "人民路 1 号");
        edit.findViewById(R.id.btn_submit).performClick();
        ShopStandIn.waitFor(edit::isFinishing);
        returnResult(manage, editIntent, edit);
        ShopStandIn.waitFor(() -> Screens.texts(list).contains("新疆乌鲁木齐天山区人民路 1 号"));
        // Still a single row, so saving an edit changed the address rather than adding one.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void theDefaultAddressMovesToTheTickedOneADeletedOneGoesAndCheckoutPicksOne() {
        ShopStandIn.logIn();
        MainActivity main = launch();
        Screens.click(me(main), "收货地址");
        AddressManageActivity manage = next(main, AddressManageActivity.class);
        addAddress(manage, "张三", "东四北大街 1 号");
        addAddress(manage, "李四", "王府井大街 2 号");
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.recy_address);
        // The newer address is listed first: 李四 was added second and shows above 张三.
        assertEquals(Arrays.asList("李四", "张三"), names(list));

        // ticking the older one makes it the only default, listed first
        row(list, "张三").findViewById(R.id.check_default).performClick();
        // After the reorder shows, settle() and the repeat check make sure a later answer does not
        // reorder the list again.
        ShopStandIn.waitFor(() -> names(list).equals(Arrays.asList("张三", "李四")));
        settle();
        assertEquals(Arrays.asList("张三", "李四"), names(list));
        assertTrue(defaultBox(row(list, "张三")).isChecked());
        assertFalse(defaultBox(row(list, "李四")).isChecked());

        // Delete asks for confirmation; confirm() presses the dialog's positive button and runs
        // what it posts.
        Screens.click(row(list, "李四"), "删除");
        confirm();
        ShopStandIn.waitFor(() -> names(list).equals(Arrays.asList("张三")));
        assertEquals(Arrays.asList("张三"), names(list));

        // checkout opens the list to pick one: the tapped row is handed back
        Intent fromCheckout = new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class).putExtra("isOrder", true);
        // Built directly with the isOrder extra, as checkout starts it, instead of from the Me
        // tab.
        final AddressManageActivity pick = Robolectric.buildActivity(AddressManageActivity.class, fromCheckout).setup().get();
        final RecyclerView pickList = (RecyclerView) pick.findViewById(R.id.recy_address);
        ShopStandIn.waitFor(() -> names(pickList).contains("张三"));
        // Tapping edit is used only to learn the row's address id from the Intent it starts; that
        // edit screen is never built.
        Screens.click(pickList, "编辑");
        String editedId = shadowOf(pick).getNextStartedActivity().getStringExtra("addressId");
        // In pick mode a tap on the row body finishes the screen with RESULT_OK and the same
        // addressId, checked below.
        row(pickList, "张三").findViewById(R.id.layout_address).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(editedId, shadowOf(pick).getResultIntent().getStringExtra("addressId"));
    }

    @Test
    public void anAddressWithAnEmptyFieldIsNotSent() {
        ShopStandIn.logIn();
        MainActivity main = launch();
        Screens.click(me(main), "收货地址");
        final AddressManageActivity manage = next(main, AddressManageActivity.class);
        manage.findViewById(R.id.btn_ad_add).performClick();
        AddressAddEditActivity add = next(manage, AddressAddEditActivity.class);
        View save = add.findViewById(R.id.btn_submit);
        // Each press fails on the first empty field in the order name, phone, area, street; the
        // toast names that field, and filling it moves the check on to the next.
        save.performClick();
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_name, "王五");
        save.performClick();
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_phone, "13700000000");
        save.performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.layout_area).performClick();
        Intent areaIntent = shadowOf(add).getNextStartedActivity();
        // The area answer is handed straight to the add screen without building the picker, using
        // the same values addAddress uses.
        shadowOf(add).receiveResult(areaIntent, Activity.RESULT_OK, area("1", "36", "北京北京市东城区"));
        save.performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        // settle() gives any request time to answer; the screen staying open shows nothing was
        // saved.
        settle();
        assertFalse(add.isFinishing());

        // Opening the manage screen again and finding the empty state confirms the server holds no
        // address.
        Screens.click(me(main), "收货地址");
        final AddressManageActivity again = next(main, AddressManageActivity.class);
        ShopStandIn.waitFor(() -> again.findViewById(R.id.layout_ad_null).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_ad_null).getVisibility());
    }


    // ---- the Me tab ----

    @Test
    public void theMeTabShowsMyAccount() {
        // logIn returns the member name, which the Me tab shows.
        String name = ShopStandIn.logIn();
        final View me = me(launch());
        // Both figures are awaited before any assert, so the checks below do not run while the
        // account is still loading.
        ShopStandIn.waitFor(() -> "0.00".equals(text(me, R.id.txt_balance_num)) && "0个".equals(text(me, R.id.txt_cuopon_num)));
        assertEquals(name, text(me, R.id.txt_name));
        assertEquals(View.VISIBLE, me.findViewById(R.id.layout_wallet).getVisibility());
        assertEquals("0.00", text(me, R.id.txt_balance_num));
        // A new account has 0 points, has not signed in today and is offered the red-packet
        // button.
        assertEquals("0", text(me, R.id.txt_integral_num));
        assertEquals("0个", text(me, R.id.txt_cuopon_num));
        assertEquals("签到", text(me, R.id.txt_sign));
        assertTrue(me.findViewById(R.id.layout_sign).isEnabled());
        assertEquals(View.VISIBLE, me.findViewById(R.id.get_redpac).getVisibility());
    }

    @Test
    public void aPhotoFromTheGalleryBecomesMyAvatar() throws Exception {
        ShopStandIn.logIn();
        MainActivity main = launch();
        // Tapping the avatar opens a popup of choices, read from the application's latest popup
        // window.
        me(main).findViewById(R.id.img_myhead).performClick();
        PopupWindow choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(choices.getContentView(), "从相册选择");
        // The gallery is started for a result with ACTION_GET_CONTENT, so the test answers it with
        // receiveResult on the main screen.
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());

        // A real 8×8 PNG is written to a temp file so the app has an image it can read and upload.
        File photo = File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload dialog shows "正在上传..." while sending; the test waits until the text changes,
        // then expects the success text.
        final TextView upload = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_upload);
        ShopStandIn.waitFor(() -> !"正在上传...".equals(upload.getText().toString()));
        assertEquals("上传成功", upload.getText().toString());
        String avatar = new SPUtils(RuntimeEnvironment.getApplication()).getAvatar();
        // The saved avatar must be the server's base URL followed by img/avatar_, digits and
        // _1.jpg; Pattern.quote keeps dots in the base URL from acting as regex wildcards.
        assertTrue(avatar, avatar.matches(java.util.regex.Pattern.quote(ShopStandIn.server().baseUrl()) + "img/avatar_\\d+_1\\.jpg"));
    }

    @Test
    public void signingInMarksTheDayAndAddsPoints() {
        ShopStandIn.logIn();
        final View me = me(launch());
        ShopStandIn.waitFor(() -> "0.00".equals(text(me, R.id.txt_balance_num)));
        // Signing in raises points from 0 to 5, relabels the row and disables it, so a second
        // sign-in cannot be tapped.
        me.findViewById(R.id.layout_sign).performClick();
        ShopStandIn.waitFor(() -> "5".equals(text(me, R.id.txt_integral_num)));
        assertEquals("已签到", text(me, R.id.txt_sign));
        assertFalse(me.findViewById(R.id.layout_sign).isEnabled());
        assertEquals("5", text(me, R.id.txt_integral_num));
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolder() throws Exception {
        ShopStandIn.logIn();
        MainActivity main = launch();
        // 4096 zero bytes in the cache dir make the shown cache size non-zero before clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        java.nio.file.Files.write(cached.toPath(), new byte[4096]);
        Screens.click(me(main), "用户设置");
        UserSettingActivity settings = next(main, UserSettingActivity.class);
        // Lets the settings screen post its computed cache size before it is read.
        ShadowLooper.idleMainLooper();
        assertFalse(text(settings, R.id.txt_cache).equals("0B"));
        settings.findViewById(R.id.layout_cache).performClick();
        assertEquals("正在清理缓存", ShadowToast.getTextOfLatestToast());
        // Advances the main looper by two seconds so the delayed end of the clearing runs and
        // shows its success toast.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(settings, R.id.txt_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void aboutShowsTheVersion() {
        ShopStandIn.logIn();
        MainActivity main = launch();
        Screens.click(me(main), "用户设置");
        UserSettingActivity settings = next(main, UserSettingActivity.class);
        // The about row is found by its text anywhere under the settings screen's content view.
        Screens.click(settings.findViewById(android.R.id.content), "关于我们");
        // next() checks the started class by name, so the about screen is started as
        // AbstractActivity itself.
        AbstractActivity about = next(settings, AbstractActivity.class);
        // The version line is the fixed prefix "版本号：V" followed by BuildConfig.VERSION_NAME, e.g.
        // "版本号：V1.0" for version name 1.0.
        assertEquals("版本号：V" + BuildConfig.VERSION_NAME, text(about, R.id.txt_version));
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        ShopStandIn.logIn();
        MainActivity main = launch();
        Screens.click(me(main), "帮助与反馈");
        final FeedBackActivity feedback = next(main, FeedBackActivity.class);
        // Submitting with empty text must not close the screen; settle() leaves time for any
        // request it might have sent.
        feedback.findViewById(R.id.btn_submit).performClick();
        settle();
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.edit_feed, "希望多上一些新疆特产");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // past the button's double-tap guard
        feedback.findViewById(R.id.btn_submit).performClick();
        // With text the submit succeeds, closes the screen and shows the success toast.
        ShopStandIn.waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHotlineOpensTheDialer() {
        // No logIn here: the hotline row works without an account.
        MainActivity main = launch();
        Screens.click(me(main), "客服电话");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog text includes five leading spaces exactly as the app lays it out.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("     400-000-0000"));
        Screens.click(dialog.getWindow().getDecorView(), "拨打");
        // Runs what the dial button posted, so the dialer Intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel: URI carries only the digits, with the dashes of the shown number removed.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void favouriteGoodsAreListedOpenedAndRemoved() {
        String name = ShopStandIn.logIn();
        // Sets this member's favourites on the server to goods 105 and 203 before the list is
        // opened.
        MeRoutes.setIdsForTests(ShopStandIn.server(), name, "favorites", "105", "203");
        MainActivity main = launch();
        Screens.click(me(main), "商品收藏");
        CollectionActivity favourites = next(main, CollectionActivity.class);
        final RecyclerView list = (RecyclerView) favourites.findViewById(R.id.recy_collection);
        ShopStandIn.waitFor(() -> Screens.texts(list).contains("艾德莱斯绸连衣裙"));
        // Each row shows a name then a price, one row per favourite.
        assertEquals(Arrays.asList("砖茶 1kg", "￥58.00", "艾德莱斯绸连衣裙", "￥299.00"), Screens.texts(list));
        Screens.click(list, "艾德莱斯绸连衣裙");
        // The clicked dress opens its goods page with goodId 203.
        assertEquals("203", shadowOf(favourites).getNextStartedActivity().getStringExtra("goodId"));

        // Deletes the first row, the tea, by its own delete control.
        list.getChildAt(0).findViewById(R.id.txt_delete).performClick();
        ShopStandIn.waitFor(() -> "删除收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening the list confirms the server removed the tea, leaving only the dress.
        Screens.click(me(main), "商品收藏");
        final RecyclerView again = (RecyclerView) next(main, CollectionActivity.class).findViewById(R.id.recy_collection);
        ShopStandIn.waitFor(() -> Screens.texts(again).contains("艾德莱斯绸连衣裙"));
        assertEquals(Arrays.asList("艾德莱斯绸连衣裙", "￥299.00"), Screens.texts(again));

        // Twelve favourites, more than the first load is expected to show.
        MeRoutes.setIdsForTests(ShopStandIn.server(), name, "favorites", "101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111", "112");
        Screens.click(me(main), "商品收藏");
        final RecyclerView twelve = (RecyclerView) next(main, CollectionActivity.class).findViewById(R.id.recy_collection);
        ShopStandIn.waitFor(() -> twelve.getAdapter().getItemCount() > 0);
        // Scrolling far past the end makes the list fetch further items; the count then reaches
        // all 12.
        twelve.scrollBy(0, 10000);
        ShopStandIn.waitFor(() -> twelve.getAdapter().getItemCount() >= 12);
        assertEquals(12, twelve.getAdapter().getItemCount());
    }

    @Test
    public void favouriteStoresAreListedOpenedAndRemoved() {
        String name = ShopStandIn.logIn();
        // Sets the member's favourite stores to ids 2 and 1, in that order.
        MeRoutes.setIdsForTests(ShopStandIn.server(), name, "favorite_stores", "2", "1");
        MainActivity main = launch();
        Screens.click(me(main), "店铺收藏");
        StoreCollectionActivity stores = next(main, StoreCollectionActivity.class);
        final RecyclerView list = (RecyclerView) stores.findViewById(R.id.storecollec_recy);
        ShopStandIn.waitFor(() -> Screens.texts(list).contains("萨拉姆自营店"));
        // Each store row reads name, fans label and count, goods label and count.
        assertEquals(Arrays.asList("天山服饰", "粉丝：", "3", "商品：", "3", "萨拉姆自营店", "粉丝：", "12", "商品：", "6"),
                Screens.texts(list));
        Screens.click(list, "萨拉姆自营店");
        Intent store = shadowOf(stores).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        // The clicked store, 萨拉姆自营店, opens StoreActivity with storeId "1".
        assertEquals("1", store.getStringExtra("storeId"));

        // Deletes the first row, 天山服饰; the reopened list below must no longer include it.
        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        ShopStandIn.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.click(me(main), "店铺收藏");
        final RecyclerView again = (RecyclerView) next(main, StoreCollectionActivity.class).findViewById(R.id.storecollec_recy);
        ShopStandIn.waitFor(() -> Screens.texts(again).contains("萨拉姆自营店"));
        assertFalse(Screens.texts(again).contains("天山服饰"));
    }

    @Test
    public void theFootprintListsBrowsedGoodsNewestFirstAndClears() {
        String name = ShopStandIn.logIn();
        // Sets the member's browsing history on the server to goods 103 and 101.
        MeRoutes.setIdsForTests(ShopStandIn.server(), name, "goodsbrowse", "103", "101");
        MainActivity main = launch();
        Screens.click(me(main), "我的足迹");
        final FootPrintActivity foot = next(main, FootPrintActivity.class);
        final RecyclerView list = (RecyclerView) foot.findViewById(R.id.recy_foot);
        ShopStandIn.waitFor(() -> Screens.texts(list).contains("新疆薄皮核桃 500g"));
        List<String> shown = Screens.texts(list);
        // 葡萄干 250g must come before 新疆薄皮核桃 500g in the list; the list is passed as the failure
        // message.
        assertTrue(shown.toString(), shown.indexOf("葡萄干 250g") < shown.indexOf("新疆薄皮核桃 500g"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("19.80", "39.90")));

        // The clear button is found by its text in the screen's content; clearing asks for
        // confirmation first.
        Screens.click(foot.findViewById(android.R.id.content), "清空");
        confirm();
        ShopStandIn.waitFor(() -> foot.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals("已清空浏览足迹", ShadowToast.getTextOfLatestToast());
        // Reopening shows the empty view, so the history was cleared on the server, not only on
        // screen.
        Screens.click(me(main), "我的足迹");
        final FootPrintActivity again = next(main, FootPrintActivity.class);
        ShopStandIn.waitFor(() -> again.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.view_empty).getVisibility());
    }

    @Test
    public void thePointsLogShowsTheSignInFromTheHomePage() {
        ShopStandIn.logIn();
        MainActivity main = launch();
        // Signs in through the floating button on the home page instead of the Me tab's row.
        main.findViewById(R.id.float_sign).performClick();
        final View me = me(main);
        // The Me tab shows the 5 points the home-page sign-in gave.
        ShopStandIn.waitFor(() -> "5".equals(text(me, R.id.txt_integral_num)));
        Screens.click(me, "积分");
        final PointActivity points = next(main, PointActivity.class);
        final RecyclerView list = (RecyclerView) points.findViewById(R.id.recy_point);
        ShopStandIn.waitFor(() -> list.getChildCount() > 0);
        assertEquals("5", text(points, R.id.txt_point_num));
        List<String> log = Screens.texts(list);
        // One log row of three texts: the reason, a time in yyyy-MM-dd HH:mm form, and "+5".
        assertEquals(3, log.size());
        assertEquals("签到送积分", log.get(0));
        assertTrue(log.get(1), log.get(1).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals("+5", log.get(2));
    }

    @Test
    public void myRedPacketsAreSplitIntoUnusedAndExpired() {
        String name = ShopStandIn.logIn();
        // Two packets of kind "1" that differ only in the last argument; the Me tab counts one,
        // and each list below gets one row.
        MeRoutes.giveRedPacketForTests(ShopStandIn.server(), name, "1", 0);
        MeRoutes.giveRedPacketForTests(ShopStandIn.server(), name, "1", 40);
        MainActivity main = launch();
        ShopStandIn.waitFor(() -> "1个".equals(text(me(main), R.id.txt_cuopon_num)));
        assertEquals("1个", text(me(main), R.id.txt_cuopon_num));
        Screens.click(me(main), "红包");
        RedPacketActivity packets = next(main, RedPacketActivity.class);
        final RecyclerView unused = (RecyclerView) packets.findViewById(R.id.recy_redpac_unused);
        final RecyclerView expired = (RecyclerView) packets.findViewById(R.id.recy_redpac_used);
        ShopStandIn.waitFor(() -> unused.getChildCount() > 0 && expired.getChildCount() > 0);
        List<String> one = Screens.texts(unused);
        // Row texts: amount, minimum spend, name, then at index 4 the status label.
        assertEquals(Arrays.asList("￥10.00", "满99.00元可用", "新人红包"), one.subList(0, 3));
        assertEquals("未使用", one.get(4));
        assertEquals(1, unused.getChildCount());
        List<String> other = Screens.texts(expired);
        assertEquals("已过期", other.get(4));
        assertEquals(1, expired.getChildCount());
    }

    @Test
    public void leavingMyRedPacketsBeforeTheirListsFailEndsQuietly() {
        ShopStandIn.logIn();
        // RxJava hands an error its callback throws to the thread's handler, which ends the app
        List<Throwable> crashes = new ArrayList<>();
        // The test thread's handler is swapped so an exception reaching it is recorded rather than
        // ending the run; finally restores the old one.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler kept = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // For the length of the lambda, requests to this route fail.
            ShopStandIn.failing("member_redpacket/redpacket_list_app", () -> {
                org.robolectric.android.controller.ActivityController<RedPacketActivity> packets =
                        Robolectric.buildActivity(RedPacketActivity.class).setup();
                ShadowLooper.idleMainLooper(); // the lists ask for their first pages
                // The screen is paused, stopped and destroyed before any failed answer is
                // delivered.
                packets.pause().stop().destroy();
                ShopStandIn.waitFor(() -> false); // the failed answers come after the screen has gone
            });
        } finally {
            main.setUncaughtExceptionHandler(kept);
        }
        // Compared against an empty list so any recorded exceptions appear in the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void aFreeRedPacketIsClaimedAndCounted() {
        ShopStandIn.logIn();
        MainActivity main = launch();
        final View me = me(main);
        // The count starts at "0个" for a new account.
        ShopStandIn.waitFor(() -> "0个".equals(text(me, R.id.txt_cuopon_num)));
        me.findViewById(R.id.get_redpac).performClick();
        GetRedPacketActivity claim = next(main, GetRedPacketActivity.class);
        final RecyclerView kinds = (RecyclerView) claim.findViewById(R.id.get_redpac_recy);
        // The claim list is loaded from the server; the "领取" button shows once it has arrived.
        ShopStandIn.waitFor(() -> Screens.texts(kinds).contains("领取"));
        List<String> shown = Screens.texts(kinds);
        // Only a free 10.00 packet is offered; no points-exchange kind is listed.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("10.00", "免费领取")));
        assertFalse(shown.toString(), shown.contains("积分兑换"));
        Screens.click(kinds, "领取");
        // The Me tab, already open under the claim screen, updates its count to "1个" after
        // claiming.
        ShopStandIn.waitFor(() -> "1个".equals(text(me, R.id.txt_cuopon_num)));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1个", text(me, R.id.txt_cuopon_num));
    }

    @Test
    public void theInvitePageShowsMyInviteCode() {
        ShopStandIn.logIn();
        MainActivity main = launch();
        Screens.click(me(main), "定制申请");
        final RequestActivity invite = next(main, RequestActivity.class);
        // Waits for the code to load; it must be SLM followed by six digits.
        ShopStandIn.waitFor(() -> !text(invite, R.id.txt_invite_code).isEmpty());
        assertTrue(text(invite, R.id.txt_invite_code), text(invite, R.id.txt_invite_code).matches("SLM\\d{6}"));
    }

    // ---- branches ----

    @Test
    public void loggedOutTheMeTabRowsAskToLogIn() {
        // No logIn in this test, so the tab is in its logged-out state.
        MainActivity main = launch();
        View me = me(main);
        // The wallet figures are hidden when logged out.
        assertEquals(View.GONE, me.findViewById(R.id.layout_wallet).getVisibility());
        // Every listed row, sign-in included, must start LoginActivity instead of its own screen.
        for (String row : Arrays.asList("商品收藏", "店铺收藏", "我的足迹", "定制申请", "收货地址", "用户设置", "帮助与反馈", "签到")) {
            Screens.click(me, row);
            // Runs the tap guard's reset so the next row's click is not dropped.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(main).getNextStartedActivity();
            // The row's text is the failure message, naming the row that did not ask to log in.
            assertEquals(row, LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void loggingInFromAGoodsPageAfterTheMeTabWasShownShowsTheWalletAndSignsIn() {
        // The Me tab is shown logged out before anyone logs in.
        final View me = me(launch());
        // A member name other tests are unlikely to use, e.g. late_42137 when nanoTime ends in
        // 42137.
        String name = "late_" + System.nanoTime() % 100000;
        ShopStandIn.server().addMember(name, "secret3");
        // the login a goods page's favourite asks for: it finishes back there and tells the Me tab
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("favId", "1")).setup().get();
        ((EditText) login.findViewById(R.id.edit_lusername)).setText(name);
        ((EditText) login.findViewById(R.id.edit_lpassword)).setText("secret3");
        // Logging in from this LoginActivity must update the Me tab that was already built, shown
        // below by the wallet appearing.
        login.findViewById(R.id.btn_login).performClick();
        ShopStandIn.waitFor(() -> "0.00".equals(text(me, R.id.txt_balance_num)));
        assertEquals(View.VISIBLE, me.findViewById(R.id.layout_wallet).getVisibility());
        me.findViewById(R.id.layout_sign).performClick();
        ShopStandIn.waitFor(() -> "5".equals(text(me, R.id.txt_integral_num)));
        assertEquals("已签到", text(me, R.id.txt_sign));
    }

    // ---- helpers ----

    /** Adds an address through the add screen; the area picker's answer is handed back as it returns it. */
    private static void addAddress(AddressManageActivity manage, final String name, String street) {
        // Same steps as the first test, but the area answer is handed back without building the
        // picker.
        manage.findViewById(R.id.btn_ad_add).performClick();
        Intent addIntent = shadowOf(manage).getNextStartedActivity();
        AddressAddEditActivity add = Robolectric.buildActivity(AddressAddEditActivity.class, addIntent).setup().get();
        type(add, R.id.edit_name, name);
        type(add, R.id.edit_phone, "13800138000");
        type(add, R.id.edit_address, street);
        add.findViewById(R.id.layout_area).performClick();
        Intent areaIntent = shadowOf(add).getNextStartedActivity();
        // Fixed area ids and names, so every address made here is in the same area.
        shadowOf(add).receiveResult(areaIntent, Activity.RESULT_OK, area("1", "36", "北京北京市东城区"));
        add.findViewById(R.id.btn_submit).performClick();
        ShopStandIn.waitFor(add::isFinishing);
        // The add screen's result reaches the manage screen, which then reloads its list.
        returnResult(manage, addIntent, add);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.recy_address);
        // Returns only once the new name is listed, so callers see the added row.
        ShopStandIn.waitFor(() -> names(list).contains(name));
    }

    /** Lets answers to calls already sent arrive (for checks that something did not happen). */
    private static void settle() {
        // 15 rounds of a 20 ms sleep then a looper idle, about 300 ms in all: sleeping lets
        // background answers arrive and idling runs the callbacks they post.
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked so the test fails instead of hiding it.
                throw new IllegalStateException(e);
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    /** What AddressAreaActivity hands back. */
    private static Intent area(String areaId, String cityId, String names) {
        // Extras under area_id, city_id and area_name, the keys the add screen reads from the
        // picker's result.
        return new Intent().putExtra("area_id", areaId).putExtra("city_id", cityId).putExtra("area_name", names);
    }

    /**
     * Reads txt_ad_name of each laid-out child in screen order, so rows scrolled off screen are
     * not included.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_ad_name)).getText().toString());
        }
        return out;
    }

    /**
     * Returns the first child whose texts include the name; otherwise fails listing every text
     * shown.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + Screens.texts(list));
    }

    private static android.widget.CheckBox defaultBox(View row) {
        return (android.widget.CheckBox) row.findViewById(R.id.check_default);
    }

    /** The main screen as the launcher leaves it (StartTest goes through the splash screen). */
    private static MainActivity launch() {
        // setup() runs create, start and resume, so the screen is showing when returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every Intent already recorded so a later next() reads only what the test's own
        // taps start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started before this one (the login screen's own return to the main screen)
        }
        return main;
    }

    /** The Me tab, opened with its radio button. */
    private static View me(MainActivity main) {
        // The tab is shown by clicking its radio button; the fragment is then found among the
        // manager's fragments by type.
        main.findViewById(R.id.rb_my).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    /** The screen the app started from this one, built from the app's own Intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // A null Intent here, when nothing was started, makes getComponent throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    private static void returnResult(Activity parent, Intent started, Activity child) {
        // Passes the child's result code and data, which are whatever the child set before
        // finishing.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Casts the view to TextView, so it works for EditText fields too.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The View form reads from a fragment's view such as the Me tab.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Presses the latest dialog's positive button, then runs what the press posted on the main
     * looper.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
