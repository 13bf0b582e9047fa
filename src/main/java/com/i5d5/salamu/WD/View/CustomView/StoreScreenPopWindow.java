/*
 * Drop-down panel with two price fields, shown under an anchor view while a separate grey view
 * fades in behind it. The confirm button hands the trimmed field texts to the ScreenInterface
 * listener and closes the panel; the reset button only clears the fields. Every way of closing,
 * whether confirm, outside touch or back, runs the dismiss listener, which hides the grey view
 * again.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.i5d5.salamu.R;

/**
 * 店铺全部商品的筛选弹框: 价格区间
 */
public class StoreScreenPopWindow extends PopupWindow {
    private View grayView;//弹框下面的灰色遮罩
    private AlphaAnimation fadeAnim;
    private EditText priceFromEdit;
    private EditText priceToEdit;
    private ScreenInterface listener;

    public StoreScreenPopWindow(Context context, View grayView) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_store_screen, null),
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.grayView = grayView;
        // Fades the grey view from fully transparent to 0.8 opacity over 500 ms; the same
        // animation object is reused on every show.
        fadeAnim = new AlphaAnimation(0.0f, 0.8f);
        fadeAnim.setDuration(500);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Focus is needed so the price fields can receive keyboard input; the outside-touch
        // setting lets a tap beyond the panel dismiss it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cancels an unfinished fade before hiding, so a quick dismiss leaves no running
                // animation on the grey view.
                if (StoreScreenPopWindow.this.grayView.getVisibility() == View.VISIBLE) {
                    fadeAnim.cancel();
                    StoreScreenPopWindow.this.grayView.setVisibility(View.GONE);
                }
            }
        });
        View view = getContentView();
        priceFromEdit = (EditText) view.findViewById(R.id.edit_price_from);
        priceToEdit = (EditText) view.findViewById(R.id.edit_price_to);
        view.findViewById(R.id.btn_screen_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceFromEdit.setText("");
                priceToEdit.setText("");
            }
        });
        view.findViewById(R.id.btn_screen_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScreenSelected(priceFromEdit.getText().toString().trim(),
                            priceToEdit.getText().toString().trim());
                }
                // Dismissal happens even with no listener set, so confirming always closes the
                // panel.
                dismiss();
            }
        });
    }

    //下沉式
    public void show(View anchor) {
        grayView.setVisibility(View.VISIBLE);
        grayView.setAnimation(fadeAnim);
        fadeAnim.startNow();
        showAsDropDown(anchor);
    }

    public void setScreenListener(ScreenInterface listener) {
        this.listener = listener;
    }

    public interface ScreenInterface {
        /** 价格为空串表示不限 */
        void onScreenSelected(String startPrice, String endPrice);
    }
}
