/*
 * Decodes what an order evaluation needs: a status code, and in datas an error text, the store's
 * id and name, and the ordered goods. Every field is a String or list filled only from a matching
 * JSON key and left null when the key is absent.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * member_evaluate/index: the store and the goods of an order to evaluate.
 */
public class EvalModel {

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
         * Null when the JSON has no error key; it sits beside store_info and order_goods, so a
         * reply can carry any mix of the three.
         */
        private String error;
        private StoreInfoBean store_info;
        /**
         * Null when absent; entries keep the order of the JSON array.
         */
        private ArrayList<OrderGoodsBean> order_goods;

        public String getError() {
            return error;
        }

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public ArrayList<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public static class StoreInfoBean {

            private String store_id;
            private String store_name;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }
        }

        public static class OrderGoodsBean {

            private String rec_id;
            private String order_id;
            private String goods_id;
            private String goods_name;
            private String goods_price;
            /**
             * The quantity is a string like the price above it, so parse both before any
             * arithmetic.
             */
            private String goods_num;
            private String goods_image_url;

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

            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
