/*
 * Maps the cart list answer into stores, each holding its goods lines. Unlike the other fields,
 * both choosed flags and goods_num have setters, so the cart screen can mark selections and change
 * quantities in place on the same objects. The store flag and the goods flags are separate fields
 * and nothing here keeps them consistent, so code that sets one must update the others itself.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * member_cart/cart_list_app: datas {cart_count, cart_list: [{store_id, store_name, goods: [cart goods]}]}.
 * choosed is kept on the client only (check boxes of the cart screen).
 */
public class ShopListModel {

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
         * Comes from the answer and is not recomputed when goods_num changes locally.
         */
        private int cart_count;
        private ArrayList<CartListBean> cart_list;

        public int getCart_count() {
            return cart_count;
        }

        public ArrayList<CartListBean> getCart_list() {
            return cart_list;
        }

        public static class CartListBean {

            private String store_id;
            private String store_name;
            private ArrayList<GoodsBean> goods;
            /**
             * Not in the answer, so it starts false after deserialization.
             */
            private boolean choosed;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public ArrayList<GoodsBean> getGoods() {
                return goods;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }

            public static class GoodsBean {

                private String cart_id;
                private String goods_id;
                private String goods_name;
                private String goods_price;
                /**
                 * A string even though it is edited; parse it before adding or comparing with
                 * goods_storage, since as text "3" sorts after "10".
                 */
                private String goods_num;
                private String goods_storage;
                private String goods_image_url;
                private boolean choosed;

                public String getCart_id() {
                    return cart_id;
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

                /**
                 * Replaces the quantity on this object only; nothing here sends it to the server.
                 */
                public void setGoods_num(String goods_num) {
                    this.goods_num = goods_num;
                }

                public String getGoods_storage() {
                    return goods_storage;
                }

                public String getGoods_image_url() {
                    return goods_image_url;
                }

                /**
                 * Named getChoosed, not isChoosed as in the store class, so callers must use this
                 * name.
                 */
                public boolean getChoosed() {
                    return choosed;
                }

                public void setChoosed(boolean choosed) {
                    this.choosed = choosed;
                }
            }
        }
    }
}
