/*
 * Holds only the order and goods parts of the refund form datas. OrderBean identifies the order
 * and its store; GoodsBean describes the single goods line, with list price, quantity and paid
 * price as separate strings. No setters exist, so all values come from deserialization.
 */
package com.i5d5.salamu.WD.Model;

/**
 * The datas of member_refund/refund_form (read with Gson by RefundPresenter): the order and the goods line to refund.
 * reason_list (an object keyed by reason_id) is read separately with org.json.
 */
public class RefundModel {

    /**
     * Either part stays null when its key is absent, so check before reading nested fields.
     */
    private OrderBean order;
    private GoodsBean goods;

    public OrderBean getOrder() {
        return order;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public static class OrderBean {

        private String order_id;
        private String order_sn;
        private String order_amount;
        private String store_id;
        private String store_name;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }
    }

    public static class GoodsBean {

        private String rec_id;
        private String goods_id;
        private String goods_name;
        private String goods_price;
        private String goods_num;
        private String goods_spec;
        private String goods_img_360;
        /**
         * Kept apart from goods_price and goods_num; all three are strings, so a product of price
         * and quantity needs both parsed first, e.g. "20.00" and "2" give 40.0.
         */
        private String goods_pay_price;

        public String getRec_id() {
            return rec_id;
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

        public String getGoods_spec() {
            return goods_spec;
        }

        public String getGoods_img_360() {
            return goods_img_360;
        }

        public String getGoods_pay_price() {
            return goods_pay_price;
        }
    }
}
