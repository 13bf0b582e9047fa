package com.i5d5.salamu.WD.Model;

/**
 * member_cart/cart_edit_quantity: datas {quantity, goods_price, total_price}, or {error} when it fails.
 */
public class ShopUpNumModel {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String error;

        public String getError() {
            return error;
        }
    }
}
