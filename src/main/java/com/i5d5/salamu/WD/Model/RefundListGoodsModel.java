/*
 * Maps one page of the refund list: code and paging values at the top level, then datas with the
 * refund records, each carrying its own goods lines. hasmore and page_total sit beside code rather
 * than inside datas, so paging is read from the outer object. Every field has only a getter, so
 * the object reflects the answer as deserialized.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * member_refund/get_refund_list: each refund with its goods.
 */
public class RefundListGoodsModel {

    private int code;
    /**
     * An absent key leaves this false, which reads the same as a last page.
     */
    private boolean hasmore;
    /**
     * An int, so an absent key leaves it 0.
     */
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

        private ArrayList<RefundListBean> refund_list;

        public ArrayList<RefundListBean> getRefund_list() {
            return refund_list;
        }

        public static class RefundListBean {

            private String refund_id;
            private String order_id;
            private String refund_sn;
            /**
             * The amount is a string as sent; parse it before any arithmetic.
             */
            private String refund_amount;
            private String store_id;
            private String store_name;
            /**
             * add_time is the raw string from the answer; nothing here converts it to a date.
             */
            private String add_time;
            /**
             * Both state fields are strings, so compare them as text or parse them first.
             */
            private String seller_state;
            private String admin_state;
            /**
             * Goods of this refund; it may be null or empty, so callers iterating it must check
             * first.
             */
            private ArrayList<GoodsListBean> goods_list;

            public String getRefund_id() {
                return refund_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getRefund_sn() {
                return refund_sn;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getSeller_state() {
                return seller_state;
            }

            public String getAdmin_state() {
                return admin_state;
            }

            public ArrayList<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public static class GoodsListBean {

                private String goods_id;
                private String goods_name;
                private String goods_spec;
                /**
                 * The image address is kept exactly as sent.
                 */
                private String goods_img_360;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_spec() {
                    return goods_spec;
                }

                public String getGoods_img_360() {
                    return goods_img_360;
                }
            }
        }
    }
}
