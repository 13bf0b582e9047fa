/*
 * Decodes one page of favorited goods: a hasmore flag for paging and a list of entries, each with
 * a favorite id and the goods' id, name, price and image address.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * CollectionGModel类: member_favorites/favorites_list (收藏的商品)
 */
public class CollectionGModel {

    /**
     * False when the key is absent, which reads the same as the last page.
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

        /**
         * Null when the answer has no favorites_list key; an empty array gives an empty list
         * instead.
         */
        private ArrayList<FavoritesListBean> favorites_list;

        public ArrayList<FavoritesListBean> getFavorites_list() {
            return favorites_list;
        }

        public static class FavoritesListBean {

            private String fav_id;
            private String goods_id;
            private String goods_name;
            /**
             * The price stays the server's string, so any arithmetic needs it parsed first.
             */
            private String goods_price;
            private String goods_image_url;

            public String getFav_id() {
                return fav_id;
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

            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
