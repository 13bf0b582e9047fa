package com.i5d5.salamu;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.i5d5.salamu.Utils.SPUtils;
import com.i5d5.salamu.WD.View.Activity.AddressAddEditActivity;
import com.i5d5.salamu.WD.View.Activity.AddressAreaActivity;
import com.i5d5.salamu.WD.View.Activity.AddressManageActivity;
import com.i5d5.salamu.WD.View.Activity.MainActivity;
import com.i5d5.salamu.WD.View.Fragment.MyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41-J44, J48-J59: addresses and the Me tab's rows, from the Me tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MeTest {
    @BeforeClass
    public static void server() {
        ShopStandIn.server();
    }

    // ---- J41 addresses ----

    @Test
    public void addingAnAddressPicksItsAreaLevelByLevelAndEditingChangesIt() {
        ShopStandIn.logIn();
        MainActivity main = launch();
        Screens.click(me(main), "收货地址");
        final AddressManageActivity manage = next(main, AddressManageActivity.class);
        ShopStandIn.waitFor(() -> manage.findViewById(R.id.layout_ad_null).getVisibility() == View.VISIBLE);

        manage.findViewById(R.id.btn_ad_add).performClick();
        Intent addIntent = shadowOf(manage).getNextStartedActivity();
        AddressAddEditActivity add = Robolectric.buildActivity(AddressAddEditActivity.class, addIntent).setup().get();
        type(add, R.id.edit_name, "阿依古丽");
        type(add, R.id.edit_phone, "13912345678");
        type(add, R.id.edit_address, "解放南路 88 号");
        add.findViewById(R.id.layout_area).performClick();
        Intent areaIntent = shadowOf(add).getNextStartedActivity();
        final AddressAreaActivity area = Robolectric.buildActivity(AddressAreaActivity.class, areaIntent).setup().get();
        final RecyclerView areas = (RecyclerView) area.findViewById(R.id.recy_area);
        for (final String name : Arrays.asList("新疆", "乌鲁木齐", "天山区")) {
            ShopStandIn.waitFor(() -> Screens.texts(areas).contains(name));
            Screens.click(areas, name);
        }
        ShopStandIn.waitFor(area::isFinishing);
        returnResult(add, areaIntent, area);
        assertEquals("新疆乌鲁木齐天山区", text(add, R.id.txt_area));
        add.findViewById(R.id.btn_submit).performClick();
        ShopStandIn.waitFor(add::isFinishing);
        returnResult(manage, addIntent, add);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.recy_address);
        ShopStandIn.waitFor(() -> Screens.texts(list).contains("阿依古丽"));
        assertEquals(Arrays.asList("阿依古丽", "13912345678", "新疆乌鲁木齐天山区解放南路 88 号", "默认地址", "编辑", "删除"),
                Screens.texts(list));

        Screens.click(list, "编辑");
        Intent editIntent = shadowOf(manage).getNextStartedActivity();
        final AddressAddEditActivity edit = Robolectric.buildActivity(AddressAddEditActivity.class, editIntent).setup().get();
        ShopStandIn.waitFor(() -> "阿依古丽".equals(text(edit, R.id.edit_name)));
        assertEquals("编辑收货地址", text(edit, R.id.txt_title));
        assertEquals("新疆乌鲁木齐天山区", text(edit, R.id.txt_area));
        type(edit, R.id.edit_address, "人民路 1 号");
        edit.findViewById(R.id.btn_submit).performClick();
        ShopStandIn.waitFor(edit::isFinishing);
        returnResult(manage, editIntent, edit);
        ShopStandIn.waitFor(() -> Screens.texts(list).contains("新疆乌鲁木齐天山区人民路 1 号"));
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void theDefaultAddressMovesToTheTickedOneADeletedOneGoesAndCheckoutPicksOne() {
        lap("start");
        ShopStandIn.logIn();
        lap("login");
        MainActivity main = launch();
        lap("main");
        Screens.click(me(main), "收货地址");
        AddressManageActivity manage = next(main, AddressManageActivity.class);
        lap("manage");
        addAddress(manage, "张三", "东四北大街 1 号");
        lap("add1");
        addAddress(manage, "李四", "王府井大街 2 号");
        lap("add2");
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.recy_address);
        assertEquals(Arrays.asList("李四", "张三"), names(list));

        // ticking the older one makes it the only default, listed first
        row(list, "张三").findViewById(R.id.check_default).performClick();
        ShopStandIn.waitFor(() -> names(list).equals(Arrays.asList("张三", "李四")));
        settle();
        assertEquals(Arrays.asList("张三", "李四"), names(list));
        assertTrue(defaultBox(row(list, "张三")).isChecked());
        assertFalse(defaultBox(row(list, "李四")).isChecked());

        Screens.click(row(list, "李四"), "删除");
        confirm();
        ShopStandIn.waitFor(() -> names(list).equals(Arrays.asList("张三")));
        assertEquals(Arrays.asList("张三"), names(list));

        // checkout opens the list to pick one: the tapped row is handed back
        Intent fromCheckout = new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class).putExtra("isOrder", true);
        final AddressManageActivity pick = Robolectric.buildActivity(AddressManageActivity.class, fromCheckout).setup().get();
        final RecyclerView pickList = (RecyclerView) pick.findViewById(R.id.recy_address);
        ShopStandIn.waitFor(() -> names(pickList).contains("张三"));
        Screens.click(pickList, "编辑");
        String editedId = shadowOf(pick).getNextStartedActivity().getStringExtra("addressId");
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
        shadowOf(add).receiveResult(areaIntent, Activity.RESULT_OK, area("1", "36", "北京北京市东城区"));
        save.performClick();
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(add.isFinishing());

        Screens.click(me(main), "收货地址");
        final AddressManageActivity again = next(main, AddressManageActivity.class);
        ShopStandIn.waitFor(() -> again.findViewById(R.id.layout_ad_null).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_ad_null).getVisibility());
    }

    // ---- helpers ----
    static long t0 = System.currentTimeMillis();
    static void lap(String s) { System.out.println("LAP " + s + " " + (System.currentTimeMillis() - t0)); }

    /** Adds an address through the add screen; the area picker's answer (J41b's own test) is handed back as it returns it. */
    private static void addAddress(AddressManageActivity manage, final String name, String street) {
        manage.findViewById(R.id.btn_ad_add).performClick();
        Intent addIntent = shadowOf(manage).getNextStartedActivity();
        AddressAddEditActivity add = Robolectric.buildActivity(AddressAddEditActivity.class, addIntent).setup().get();
        type(add, R.id.edit_name, name);
        type(add, R.id.edit_phone, "13800138000");
        type(add, R.id.edit_address, street);
        add.findViewById(R.id.layout_area).performClick();
        Intent areaIntent = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(areaIntent, Activity.RESULT_OK, area("1", "36", "北京北京市东城区"));
        add.findViewById(R.id.btn_submit).performClick();
        ShopStandIn.waitFor(add::isFinishing);
        returnResult(manage, addIntent, add);
        final RecyclerView list = (RecyclerView) manage.findViewById(R.id.recy_address);
        ShopStandIn.waitFor(() -> names(list).contains(name));
    }

    /** Lets answers to calls already sent arrive (for checks that something did not happen). */
    private static void settle() {
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    /** What AddressAreaActivity hands back. */
    private static Intent area(String areaId, String cityId, String names) {
        return new Intent().putExtra("area_id", areaId).putExtra("city_id", cityId).putExtra("area_name", names);
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_ad_name)).getText().toString());
        }
        return out;
    }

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
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The Me tab, opened with its radio button. */
    private static View me(MainActivity main) {
        main.findViewById(R.id.rb_my).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView();
        }
        throw new AssertionError("no Me tab");
    }

    /** The screen the app started from this one, built from the app's own Intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    private static void returnResult(Activity parent, Intent started, Activity child) {
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
