/*
 * Holds a paged list of return records as nested beans that only have getters: code and the paging
 * fields sit at the top and the rows sit in datas. Nothing here assigns the fields, so they rely
 * on a by-name JSON mapper and keep null, 0 or false for absent keys.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * member_return/get_return_list.
 */
public class LockListGoodsModel {

    private int code;
    /**
     * hasmore and page_total both describe paging; a missing page_total reads 0, which looks the
     * same as an empty result.
     */
    private boolean hasmore;
    private int page_total;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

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

        private ArrayList<ReturnListBean> return_list;

        public ArrayList<ReturnListBean> getReturn_list() {
            return return_list;
        }

        public static class ReturnListBean {

            /**
             * Every row value, amounts and counts included, stays a String, so arithmetic needs
             * explicit parsing that handles "" or null.
             */
            private String refund_id;
            private String store_name;
            private String add_time;
            private String refund_amount;
            private String goods_name;
            private String goods_num;
            private String goods_img_360;
            private String ship_state;

            public String getRefund_id() {
                return refund_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_img_360() {
                return goods_img_360;
            }

            public String getShip_state() {
                return ship_state;
            }
        }
    }
}
