package com.i5d5.salamu.WD.Model;

/**
 * What AliPayUtils / WXPayUtils need to start a payment: order number, pay_sn, amount (yuan) and the notify URL.
 */
public class AliParamModel {

    private String orderSn;
    private String paySn;
    private float amount;
    private String notifyUrl;

    public AliParamModel(String orderSn, String paySn, float amount, String notifyUrl) {
        this.orderSn = orderSn;
        this.paySn = paySn;
        this.amount = amount;
        this.notifyUrl = notifyUrl;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPaySn() {
        return paySn;
    }

    public float getAmount() {
        return amount;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }
}
