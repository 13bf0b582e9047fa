/*
 * Maps one page of a store's new goods: hasmore and page_total at the top level, then datas with
 * the goods list. Each item gives id, name, price, image address and the add-time text.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

/**
 * StoreNewModel类: store/store_new_goods (店铺上新)
 */
public class StoreNewModel {

    /**
     * Sits beside datas, not inside it; an absent key leaves it false.
     */
    private boolean hasmore;
    private int page_total;
    private DatasBean datas;

    public boolean isHasmore() {
        return hasmore;
    }

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            private String goods_id;
            private String goods_name;
            private String goods_price;
            /**
             * The field below is a string, so sorting by it orders by text rather than by time.
             */
            private String goods_image_url;
            // 上新日期
            private String goods_addtime_text;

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

            public String getGoods_addtime_text() {
                return goods_addtime_text;
            }
        }
    }
}
