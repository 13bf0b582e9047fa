/*
 * Maps the favorite stores list: datas with one entry per store, giving its id, name, avatar
 * address, follower count and goods count as strings.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

/**
 * StoreCollListModel类: member_favorites_store/favorites_list (收藏的店铺)
 */
public class StoreCollListModel {

    /**
     * No code or state field exists, so an error answer shows only as a null datas or a null list.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private List<FavoritesListBean> favorites_list;

        public List<FavoritesListBean> getFavorites_list() {
            return favorites_list;
        }

        public static class FavoritesListBean {

            private String store_id;
            private String store_name;
            private String store_avatar_url;
            // 粉丝数
            private String store_collect;
            /**
             * Counts are strings; parse them before arithmetic or numeric sorting, since as text
             * "9" sorts after "10".
             */
            private String goods_count;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_avatar_url() {
                return store_avatar_url;
            }

            public String getStore_collect() {
                return store_collect;
            }

            public String getGoods_count() {
                return goods_count;
            }
        }
    }
}
