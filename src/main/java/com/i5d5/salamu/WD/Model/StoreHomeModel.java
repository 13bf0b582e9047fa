/*
 * Maps the store home answer into the recommended goods list, each entry with id, name, price and
 * image address as strings.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * StoreHomeModel类: store/store_info (店铺首页推荐商品)
 */
public class StoreHomeModel {

    /**
     * No code or state field, so a failed answer can only show as a null datas or list.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private ArrayList<RecGoodsListBean> rec_goods_list;

        public ArrayList<RecGoodsListBean> getRec_goods_list() {
            return rec_goods_list;
        }

        public static class RecGoodsListBean {

            private String goods_id;
            private String goods_name;
            /**
             * The price is a string as sent; parse it before arithmetic.
             */
            private String goods_price;
            private String goods_image_url;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
