/*
 * Holds a goods list response as nested beans that only have getters: the top level carries the
 * hasmore paging flag and datas, which holds the goods rows. Nothing here assigns the fields, so
 * they stay null or false unless a by-name JSON mapper fills them, and renaming a field breaks
 * that match.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * GoodListModel类: goods/goods_list, store/store_goods
 */
public class GoodListModel {

    /**
     * hasmore is false both when the server reports no more pages and when the key is missing, so
     * a caller cannot tell the two apart.
     */
    private boolean hasmore;
    private DatasBean datas;

    public boolean isHasmore() {
        return hasmore;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private ArrayList<GoodsListBean> goods_list;

        public ArrayList<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            private String goods_id;
            private String goods_name;
            private String goods_price;
            private String goods_salenum;
            private String goods_image_url;
            private String store_name;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_salenum() {
                return goods_salenum;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
