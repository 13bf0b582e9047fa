/*
 * Holds a store goods ranking response. datas wraps a list of goods entries, and each entry
 * exposes an id, an image URL and a sale count through getters.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * StoreRankModel类: store/store_goods_rank (ordertype collectdesc|salenumdesc)
 */
public class StoreRankModel {

    private DatasBean datas;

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
            private String goods_image_url;
            /**
             * The sale count is kept as a String, so callers must parse it before comparing or
             * sorting.
             */
            private String goods_salenum;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }

            public String getGoods_salenum() {
                return goods_salenum;
            }
        }
    }
}
