/*
 * Maps one page of store search results: an int state, then result with the page total and a list
 * of stores. Each store entry carries its sales count, goods count, average credit and a short
 * list of its goods with id, image and price.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

/**
 * StoreListModel类: shop/store_list (店铺搜索), state 1001 = ok
 */
public class StoreListModel {

    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Total pages for the search; an absent key leaves it 0.
         */
        private int page_total;
        private List<StoreListBean> store_list;

        public int getPage_total() {
            return page_total;
        }

        public List<StoreListBean> getStore_list() {
            return store_list;
        }

        public static class StoreListBean {

            private String store_id;
            private String store_name;
            private String store_avatar;
            // 销量
            private String num_sales_jq;
            /**
             * Counts stay strings; parse them before arithmetic.
             */
            private String goods_count;
            /**
             * A double, so a fractional average such as 4.5 is kept as a number rather than text.
             */
            private double store_credit_average;
            /**
             * Null or empty when a store has no goods listed, so check before indexing into it.
             */
            private List<SearchListGoodsBean> search_list_goods;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            public String getNum_sales_jq() {
                return num_sales_jq;
            }

            public String getGoods_count() {
                return goods_count;
            }

            public double getStore_credit_average() {
                return store_credit_average;
            }

            public List<SearchListGoodsBean> getSearch_list_goods() {
                return search_list_goods;
            }

            public static class SearchListGoodsBean {

                private String goods_id;
                private String goods_image;
                private String goods_price;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_image() {
                    return goods_image;
                }

                public String getGoods_price() {
                    return goods_price;
                }
            }
        }
    }
}
