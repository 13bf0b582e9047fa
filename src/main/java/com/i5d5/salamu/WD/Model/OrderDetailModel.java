/*
 * Holds the full detail of one order as nested beans that only have getters: datas carries error
 * or order_info, which holds the order's fields, two nested objects and the goods lines. Nothing
 * here assigns a field, so a by-name JSON mapper builds the tree, and each field name must equal
 * its response key exactly; renaming one compiles but silently leaves it null. The goods lines
 * reuse the shared OrderGoodsList type rather than a nested bean.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * member_order/order_info.
 */
public class OrderDetailModel {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * Read error first, then check order_info for null, since it stays null whenever the
         * response has no such key.
         */
        private String error;
        private OrderInfoBean order_info;

        public String getError() {
            return error;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public static class OrderInfoBean {

            /**
             * All values here are Strings, including amounts, fees and times, so a total such as
             * order_amount plus shipping_fee needs explicit parsing; "12.50" and "0.00" parse, but
             * an absent key leaves null.
             */
            private String order_id;
            private String order_sn;
            private String pay_sn;
            private String store_id;
            private String store_name;
            private String add_time;
            private String payment_time;
            private String finnshed_time;
            private String payment_name;
            private String order_state;
            private String state_desc;
            private String order_amount;
            private String shipping_fee;
            private String reciver_name;
            private String reciver_phone;
            private String reciver_addr;
            private String invoice;
            /**
             * The two nested objects are separate beans; if the response lacks either key, the
             * getter returns null, so code showing store_phone must check getExtend_store first.
             */
            private ExtendOrderCommonBean extend_order_common;
            private ExtendStoreBean extend_store;
            /**
             * Typed as OrderGoodsList so the same row class serves other order responses; a
             * missing list reads null, not empty.
             */
            private ArrayList<OrderGoodsList> goods_list;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getPay_sn() {
                return pay_sn;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getPayment_time() {
                return payment_time;
            }

            public String getFinnshed_time() {
                return finnshed_time;
            }

            public String getPayment_name() {
                return payment_name;
            }

            public String getOrder_state() {
                return order_state;
            }

            public String getState_desc() {
                return state_desc;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public String getReciver_name() {
                return reciver_name;
            }

            public String getReciver_phone() {
                return reciver_phone;
            }

            public String getReciver_addr() {
                return reciver_addr;
            }

            public String getInvoice() {
                return invoice;
            }

            public ExtendOrderCommonBean getExtend_order_common() {
                return extend_order_common;
            }

            public ExtendStoreBean getExtend_store() {
                return extend_store;
            }

            public ArrayList<OrderGoodsList> getGoods_list() {
                return goods_list;
            }

            public static class ExtendOrderCommonBean {

                private String order_message;

                public String getOrder_message() {
                    return order_message;
                }
            }

            public static class ExtendStoreBean {

                private String store_qq;
                private String store_phone;

                public String getStore_qq() {
                    return store_qq;
                }

                public String getStore_phone() {
                    return store_phone;
                }
            }
        }
    }
}
