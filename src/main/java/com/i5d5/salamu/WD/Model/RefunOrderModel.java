/*
 * Maps the whole-order refund form answer: code, then datas with error, the order summary and its
 * goods lines as OrderGoodsList items. All fields are private with getters only, so values come
 * solely from deserialization.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * member_refund/refund_all_form: refund of a whole order.
 */
public class RefunOrderModel {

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
        private OrderBean order;
        /**
         * Declared as ArrayList rather than List, so the deserializer builds an ArrayList; it
         * stays null when the key is absent.
         */
        private ArrayList<OrderGoodsList> goods_list;

        public String getError() {
            return error;
        }

        public OrderBean getOrder() {
            return order;
        }

        public ArrayList<OrderGoodsList> getGoods_list() {
            return goods_list;
        }

        public static class OrderBean {

            private String order_id;
            private String order_sn;
            private String order_amount;
            /**
             * Sits beside order_amount as a separate string; parse both before comparing, since as
             * text "9.00" sorts after "10.00".
             */
            private String allow_refund_amount;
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

            public String getAllow_refund_amount() {
                return allow_refund_amount;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
