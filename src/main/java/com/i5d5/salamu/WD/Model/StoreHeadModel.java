/*
 * Maps the store header answer: an int state and a result with name, avatar, follower count and
 * whether the store is a favorite.
 */
package com.i5d5.salamu.WD.Model;

/**
 * StoreHeadModel类: store/store_info_android (店铺头部), state 1001 = ok
 */
public class StoreHeadModel {

    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String store_name;
        private String store_avatar;
        // 关注人数
        private int store_collect;
        /**
         * A JSON boolean; an absent key leaves it false, the same as not a favorite.
         */
        private boolean is_favorate;

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public int getStore_collect() {
            return store_collect;
        }

        public boolean isIs_favorate() {
            return is_favorate;
        }
    }
}
