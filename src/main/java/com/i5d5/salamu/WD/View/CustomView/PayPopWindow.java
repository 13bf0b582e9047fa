/*
 * Shows a bottom payment sheet over a dimmed anchor view and turns the user's choices into one
 * call on a PayListenner. bind must run before the sheet is used: it loads the order number, the
 * amount due and the two account balances. The switch listeners add those balances to
 * selectedTotal or take them out again. The two switches and two radio buttons set the useBalance,
 * useCard, useAlipay and useWeixin flags. On confirm, those flags, the password field and
 * hasPayPwd choose between payAlipay, payWeixin, payCombined, a shortfall dialog or a toast.
 * Dismissing the popup hides the anchor and clears every selection.
 */
package com.i5d5.salamu.WD.View.CustomView;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.i5d5.salamu.R;
import com.i5d5.salamu.Utils.NoDoubleClickListener;
import com.i5d5.salamu.WD.Model.PayCodeInfo;

/**
 * Owns the popup, its inflated content and all payment state. A listener must be set with
 * setListener before a confirm tap reaches a payment call, because the confirm handler calls it
 * directly.
 */
public class PayPopWindow implements View.OnClickListener {

    private String payTitle;
    /**
     * Parsed from the pay amount in bind and compared with selectedTotal on confirm to detect a
     * shortfall.
     */
    private float amountDue;
    private View anchorView;
    private AlphaAnimation fadeAnimation;
    private Context context;
    private View contentView;
    private PopupWindow popupWindow;
    /**
     * Sixty percent of the screen height in pixels; for example, a 1920 px screen gives 1152.
     */
    private int popupHeight;
    private LinearLayout.LayoutParams layoutParams;
    private TextView txtDismiss,txtBalance,txtCard,txtAmount;
    private LinearLayout layoutPass;
    private EditText editPass;
    private SwitchCompat switchBalance,switchCard;
    private Button btnConfirm;
    //    支付宝选择按钮
    private RadioButton radioAlipay;
    //    微信选择按钮
    private RadioButton radioWeixinPay;
//    所有支付方式选择
    private RadioGroup radioGroup;
    /**
     * 已选择的预存款与充值卡可用金额合计*/
    private float selectedTotal;
    /**
     * 记录账户余额*/
    private float balancePd;
    /**
     * 记录账户可充值卡余额*/
    private float balanceRcb;
//    用户是否设置了支付密码
    private boolean hasPayPwd;
//    使用余额支付
    private boolean useBalance;
//    使用卡支付
    private boolean useCard;
//    是否使用支付宝支付
    private boolean useAlipay;
//    是否使用微信支付
    private boolean useWeixin;
//    支付订单号
    private String paySn;
//    需要使用支付宝或微信单独支付
    private String payAmount;
//    已支付金额
    private String payedAmount;
//    订单描述
    private String payNote;
//    支付方式事件监听
    private PayListenner listener;

    public PayPopWindow(Context context,View anchorView) {
        this.anchorView = anchorView;
        this.context = context;
        // The height is fixed here, once, from the display metrics read by getScreenHeight.
        popupHeight = (int) (0.6 * getScreenHeight());
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // The fade runs on the anchor view in show3, from fully transparent to 0.9 alpha over 500
        // ms.
        fadeAnimation = new AlphaAnimation(0.0f, 0.9f);
        fadeAnimation.setDuration(500);
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_pay, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,popupHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // With the popup focusable and outside-touchable, a touch outside it dismisses the popup
        // and so runs the reset below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Guarded by the anchor's visibility, so the reset runs only after show3 made the
                // anchor visible. Unchecking the switches and clearing the group fires their
                // listeners, which subtract the balances back out of selectedTotal and clear all
                // four use flags.
                if(PayPopWindow.this.anchorView.getVisibility() == View.VISIBLE) {
                    fadeAnimation.cancel();
                    PayPopWindow.this.anchorView.setVisibility(View.GONE);
                    radioGroup.clearCheck();
                    switchBalance.setChecked(false);
                    switchCard.setChecked(false);
                    editPass.setText("");
                }
            }
        });
        initViews();
    }

    private void initViews() {
//        放到view中的各个控件
        txtBalance = (TextView) contentView.findViewById(R.id.txt_balance);
        txtCard = (TextView) contentView.findViewById(R.id.txt_card);
        editPass = (EditText) contentView.findViewById(R.id.edit_pass);
        layoutPass = (LinearLayout) contentView.findViewById(R.id.layout_pass);
        switchBalance = (SwitchCompat) contentView.findViewById(R.id.switch_balan);
        switchCard = (SwitchCompat) contentView.findViewById(R.id.switch_card);
        btnConfirm = (Button) contentView.findViewById(R.id.btn_confirm);
        radioAlipay = (RadioButton) contentView.findViewById(R.id.radio_alipay);
        radioWeixinPay = (RadioButton) contentView.findViewById(R.id.radio_weixinpay);
        txtDismiss = (TextView) contentView.findViewById(R.id.txt_dismiss);
        txtAmount = (TextView) contentView.findViewById(R.id.txt_amount);
        radioGroup = (RadioGroup) contentView.findViewById(R.id.radio_group);

//        View.OnClickListener
        txtDismiss.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
//        SwitchCompat.OnCheckedChangeListener
        switchBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps selectedTotal equal to the sum of the balances behind the checked
                // switches. For example, a deposit of 30 and a card balance of 20 give 50 with
                // both switches on, and 20 after the deposit switch is turned off.
                if(isChecked) {
                    layoutPass.setVisibility(View.VISIBLE);
                    useBalance = true;
                    selectedTotal += balancePd;
                }else {
                    useBalance = false;
                    selectedTotal -= balancePd;
                    // The password row stays visible while either switch is still on.
                    if(!switchCard.isChecked()) {
                        layoutPass.setVisibility(View.GONE);
                    }
                }
            }
        });
        switchCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors the balance switch, using the card balance balanceRcb.
                if(isChecked) {
                    useCard = true;
                    layoutPass.setVisibility(View.VISIBLE);
                    selectedTotal += balanceRcb;
                }else {
                    useCard = false;
                    selectedTotal -= balanceRcb;
                    if(!switchBalance.isChecked()) {
                        layoutPass.setVisibility(View.GONE);
                    }
                }
            }
        });
        // A view keeps only its last click listener, so this handler replaces the one set on
        // btnConfirm earlier in this method.
        btnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // With neither switch on, no password is needed and the whole payAmount goes to
                // the checked third-party method.
                if((!switchCard.isChecked())&&(!switchBalance.isChecked())) {
//                    两个开关都没有打开，只是余额和卡，使用微信或者支付宝支付
                    if(radioAlipay.isChecked()) {
                        listener.payAlipay(paySn,payAmount);
                    }else if(radioWeixinPay.isChecked()) {
                        listener.payWeixin(paySn,payAmount);
                    }else {
                        Toast.makeText(context,"请选择支付方式",Toast.LENGTH_SHORT).show();
                    }
                }else {
//                    开启了开关，则先验证用户是否输入密码
                    String password = editPass.getText().toString().trim();
                    if(password.isEmpty()) {
                        Toast.makeText(context,"请输入密码",Toast.LENGTH_SHORT).show();
                    }else {
                        // hasPayPwd comes from bind; without a payment password the combined path
                        // ends with a toast.
                        if(hasPayPwd) {
//                            在线支付金额不足需要使用第三方在线支付
//                            用户选择用余额还是用充值卡支付
                            if((amountDue >selectedTotal)&&(!useAlipay)&&(!useWeixin)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("");
                                builder.setMessage("您的平台余额或充值卡金额不足，请再选择一种在线支付方式");
                                builder.setCancelable(false);
                                // Both buttons only close the dialog, which leaves the sheet open
                                // for another choice.
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                builder.show();
                            }else {
//                                计算金额充足则根据选择的支付方式计算还需要调用哪家第三方支付软件完成支付
                                if(useBalance && !(useCard) &&!(useAlipay) &&!(useWeixin)) {
//                                    只使用平台余额支付，不使用卡，且剩余款项不需要第三方支付
                                    listener.payCombined(paySn,password,"1","0",false,false);
                                }else if(!(useBalance) && useCard &&!(useAlipay) &&!(useWeixin)) {
//                                    使用卡支付且不使用平台余额且不用第三方支付
                                    listener.payCombined(paySn,password,"0","1",false,false);
                                }else if(useBalance && useCard &&!(useAlipay) &&!(useWeixin)) {
//                                    使用平台余额和充值卡支付且不需要第三方支付
                                    listener.payCombined(paySn,password,"1","1",false,false);
                                }else if(useBalance && useCard && useAlipay &&!(useWeixin)) {
//                                    使用平台余额和充值卡支付且需要第三方支付支付宝支付
                                    listener.payCombined(paySn,password,"1","1",true,false);
                                }else if(useBalance && useCard &&!(useAlipay) && useWeixin) {
//                                    平台余额和充值卡使用完后还需要第三方支付微信支付
                                    listener.payCombined(paySn,password,"1","1",false,true);
                                }else if(useBalance &&!(useCard) && useAlipay &&!(useWeixin)) {
//                                    只用平台余额支付还需要第三方，支付宝支付
                                    listener.payCombined(paySn,password,"1","0",true,false);
                                }else if(useBalance &&!(useCard) &&!(useAlipay) && useWeixin) {
//                                    只用平台余额支付还需要第三方，微信支付
                                    listener.payCombined(paySn,password,"1","0",false,true);
                                }else if(!(useBalance) && useCard && useAlipay &&!(useWeixin)) {
//                                    只用充值卡支付还需要第三方，支付宝支付
                                    listener.payCombined(paySn,password,"0","1",true,false);
                                }else if(!(useBalance) && useCard &&!(useAlipay) && useWeixin) {
//                                    只用充值卡支付还需要第三方，微信支付
                                    listener.payCombined(paySn,password,"0","1",false,true);
                                }
                            }
                        }else {
                            Toast.makeText(context,"您还没有设置支付密码!",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
//        支付宝按钮选中事件
        radioAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one method clears the other flag, so useAlipay and useWeixin are never
                // both true.
                if(isChecked) {
                    useAlipay = true;
                    useWeixin = false;
                }else {
                    useAlipay = false;
                }
            }
        });
//        微信按钮选中事件
        radioWeixinPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    useWeixin = true;
                    useAlipay = false;
                }else {
                    useWeixin = false;
                }
            }
        });
    }

//    事件监听回调
    public interface PayListenner {
//        使用平台余额或充值卡支付，可同时选择第三方在线支付
        void payCombined(String paySn,String payPassword,
                         String isUseBalan,String isUseCard,
                         boolean payAlipay,boolean payWeixin);
//        使用支付宝支付
        void payAlipay(String paySn,String payAmount);
//        使用微信支付
        void payWeixin(String paySn,String payAmount);
    }

    public void setListener(PayListenner listener) {
        this.listener = listener;
    }

    /**
     * The confirm paths call the listener without a check, so set one again before the sheet can
     * be confirmed.
     */
    public void clearListener() {
        listener = null;
    }

    /**
     * Shows the anchor with the fade, then the sheet at the bottom of parent. The dismiss listener
     * undoes the anchor visibility.
     */
    public void show3(View parent) {
        anchorView.setVisibility(View.VISIBLE);
        anchorView.setAnimation(fadeAnimation);
        fadeAnimation.startNow();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing when the popup is hidden; otherwise the dismiss listener resets the selections.
     */
    public void dismiss() {
        if(popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 将支付信息中各个账户的可用金额、订单金额等存储起来并显示
     * PayInfoBean 包括可用预存款金额、可用充值卡金额、是否设置支付密码、支付编号等
     */
    public void bind(PayCodeInfo.DatasBean.PayInfoBean payInfo) {
        String member_available_pd = payInfo.getMember_available_pd();
        // Float.valueOf throws NumberFormatException when a server string is not numeric, for
        // example an empty amount.
        balancePd = Float.valueOf(member_available_pd);
        String member_available_rcb = payInfo.getMember_available_rcb();
        balanceRcb = Float.valueOf(member_available_rcb);
        hasPayPwd = payInfo.isMember_paypwd();
//        放到成员变量中，用于用户单独支付微信支付宝时传参
        payAmount = payInfo.getPay_amount();
        // amountDue and payAmount come from the same string: the float is used for the shortfall
        // comparison, the text for display and for the single-method calls.
        amountDue = Float.valueOf(payInfo.getPay_amount());
        txtAmount.setText(payAmount);
        txtBalance.setText(member_available_pd);
        txtCard.setText(member_available_rcb);
        hasPayPwd = payInfo.isMember_paypwd();
        paySn = payInfo.getPay_sn();
        payedAmount = payInfo.getPayed_amount();
//        如果账户中没有可用充值卡现金，将充值卡开关隐藏
        if("0.00".equals(member_available_rcb)) {
            switchCard.setVisibility(View.GONE);
        }
//        如果没有可用预存款，那么将预存款预存款后面的开关隐藏
        if("0.00".equals(member_available_pd)) {
            switchBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Pixel height of the default display, read through the WindowManager.
     */
    private float getScreenHeight() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    @Override
    public void onClick(View v) {
        // Only the dismiss text is handled. Dismissing also triggers the reset in the dismiss
        // listener.
        switch (v.getId()) {
            case R.id.txt_dismiss:
                popupWindow.dismiss();
                break;
        }
    }
}
