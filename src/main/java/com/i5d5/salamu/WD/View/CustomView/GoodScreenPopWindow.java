/*
 * Drop-down filter panel for a goods list. It shows below an anchor while fading in a separate
 * gray overlay view, and it hides that overlay again on dismiss. The price fields and checkboxes
 * are read only when confirm is pressed, and the whole selection goes to ScreenInterface in one
 * call just before the window closes. Reset clears the fields without calling the listener. The
 * area choice is made in another activity, and setArea stores the returned id next to the name
 * shown.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.i5d5.salamu.R;
import com.i5d5.salamu.WD.View.Activity.AddressAreaActivity;

/**
 * 商品列表的筛选弹框: 价格区间、商品所在地、商品类型、平台自营
 */
public class GoodScreenPopWindow extends PopupWindow {
    /** 选择所在地的请求码, 与 GoodsListActivity.REQUEST_CODE_AREA 相同 */
    private static final int REQUEST_CODE_AREA = 222;

    private Context context;
    private View grayView;//弹框下面的灰色遮罩
    /**
     * Fades from 0 to 0.8 alpha over 500 ms; the same animation object is restarted on every show.
     */
    private AlphaAnimation fadeAnim;
    private EditText priceFromEdit;
    private EditText priceToEdit;
    private TextView areaText;
    private CheckBox giftCheck;//赠品
    private CheckBox groupBuyCheck;//团购
    private CheckBox discountCheck;//限时折扣
    private CheckBox virtualCheck;//虚拟商品
    private CheckBox ownShopCheck;//平台自营
    /**
     * Null means no area limit; it starts null and reset sets it back to null.
     */
    private String areaId;
    private ScreenInterface listener;

    public GoodScreenPopWindow(Context context, View grayView) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_good_screen, null),
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.grayView = grayView;
        fadeAnim = new AlphaAnimation(0.0f, 0.8f);
        fadeAnim.setDuration(500);
        // A background is set so that, with focusable and outside-touchable enabled, taps outside
        // the window or the back key dismiss it, which runs onDismiss below.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The overlay is hidden only if it is visible. The fade is cancelled first so an
                // unfinished animation does not go on running on the hidden view.
                if (GoodScreenPopWindow.this.grayView.getVisibility() == View.VISIBLE) {
                    fadeAnim.cancel();
                    GoodScreenPopWindow.this.grayView.setVisibility(View.GONE);
                }
            }
        });
        bindViews(getContentView());
    }

    private void bindViews(View view) {
        priceFromEdit = (EditText) view.findViewById(R.id.edit_price_from);
        priceToEdit = (EditText) view.findViewById(R.id.edit_price_to);
        areaText = (TextView) view.findViewById(R.id.txt_screen_area);
        giftCheck = (CheckBox) view.findViewById(R.id.check_gift);
        groupBuyCheck = (CheckBox) view.findViewById(R.id.check_groupbuy);
        discountCheck = (CheckBox) view.findViewById(R.id.check_xianshi);
        virtualCheck = (CheckBox) view.findViewById(R.id.check_virtual);
        ownShopCheck = (CheckBox) view.findViewById(R.id.check_own_shop);
        //选择所在地, 结果由 Activity 的 onActivityResult 通过 setArea 传回
        view.findViewById(R.id.layout_screen_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressAreaActivity.class);
                intent.putExtra("screenArea", "screenArea");
                ((Activity) context).startActivityForResult(intent, REQUEST_CODE_AREA);
            }
        });
        view.findViewById(R.id.btn_screen_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceFromEdit.setText("");
                priceToEdit.setText("");
                // Only the controls are cleared; the listener hears nothing until confirm is
                // pressed.
                areaId = null;
                areaText.setText("不限");
                giftCheck.setChecked(false);
                groupBuyCheck.setChecked(false);
                discountCheck.setChecked(false);
                virtualCheck.setChecked(false);
                ownShopCheck.setChecked(false);
            }
        });
        view.findViewById(R.id.btn_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Prices are passed as trimmed text, possibly empty, with no numeric check
                    // here.
                    listener.applyScreenFilter(priceFromEdit.getText().toString().trim(),
                            priceToEdit.getText().toString().trim(), areaId,
                            giftCheck.isChecked(), groupBuyCheck.isChecked(), discountCheck.isChecked(),
                            virtualCheck.isChecked(), ownShopCheck.isChecked());
                }
                // The window closes even with no listener set, and closing it hides the overlay.
                dismiss();
            }
        });
    }

    //下沉式
    public void show(View anchor) {
        // The overlay is made visible and starts fading in before the window appears.
        grayView.setVisibility(View.VISIBLE);
        grayView.setAnimation(fadeAnim);
        fadeAnim.startNow();
        showAsDropDown(anchor);
    }

    /** 选好的所在地 */
    public void setArea(String areaId, String areaName) {
        // The listener is not called; the new area applies at the next confirm.
        this.areaId = areaId;
        areaText.setText(areaName);
    }

    public void setListener(ScreenInterface listener) {
        this.listener = listener;
    }

    //解除引用
    public void clearListener() {
        this.listener = null;
    }

    /**
     * Values arrive in checkbox order: gift, group buy, discount, virtual and own shop fill
     * onlyGift, groupBuy, discount, cashDelivery and allStore.
     */
    public interface ScreenInterface {
        /**
         * 价格为空串、areaId 为 null 表示不限
         */
        void applyScreenFilter(String priceStart, String priceEnd, String areaId,
                               boolean onlyGift, boolean groupBuy, boolean discount,
                               boolean cashDelivery, boolean allStore);
    }
}
