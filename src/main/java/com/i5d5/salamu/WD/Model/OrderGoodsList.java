/*
 * A flat row of String fields with getters only, filled by a by-name JSON mapper, so field names
 * must match the response keys. Because two responses share it, a key that one of them lacks
 * leaves that field null, so callers check every field they read for null, refund included.
 */
package com.i5d5.salamu.WD.Model;

/**
 * One goods line of an order: goods_list of member_order/order_info and of member_refund/refund_all_form.
 */
public class OrderGoodsList {

    private String rec_id;
    private String order_id;
    private String goods_id;
    private String goods_name;
    private String goods_price;
    private String goods_num;
    private String image_url;
    private String goods_img_360;
    private String refund;

    public String getRec_id() {
        return rec_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getGoods_img_360() {
        return goods_img_360;
    }

    public String getRefund() {
        return refund;
    }
}
