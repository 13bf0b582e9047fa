/*
 * Holds one page of a member's orders in three nested levels: each group shares one pay_sn and a
 * payment total and holds its orders, and each order holds its goods lines. The top level adds
 * code, hasmore and page_total for paging. Nothing here assigns a field, so a by-name JSON mapper
 * builds the tree, and each field name must equal its response key; renaming one compiles but
 * leaves it null, 0 or false.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * member_order/order_list: orders grouped by pay_sn.
 */
public class OrderModel {

    private int code;
    /**
     * hasmore decides whether another page is requested; an absent key reads false, which stops
     * paging as if the last page had been reached.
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

        private ArrayList<OrderGroupListBean> order_group_list;

        public ArrayList<OrderGroupListBean> getOrder_group_list() {
            return order_group_list;
        }

        public static class OrderGroupListBean {

            private String pay_sn;
            private String add_time;
            /**
             * pay_amount is the only money field held as a number, a double, while order_amount
             * and goods_price stay Strings; doubles cannot hold most decimal fractions exactly, so
             * 0.1 plus 0.2 gives 0.30000000000000004, and a display should format the value to two
             * places.
             */
            private double pay_amount;
            private ArrayList<OrderListBean> order_list;

            public String getPay_sn() {
                return pay_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public double getPay_amount() {
                return pay_amount;
            }

            public ArrayList<OrderListBean> getOrder_list() {
                return order_list;
            }

            public static class OrderListBean {

                private String order_id;
                private String order_sn;
                /**
                 * Repeats the enclosing group's pay_sn on each order, so code holding only an
                 * OrderListBean still knows which payment group it belongs to.
                 */
                private String pay_sn;
                private String store_id;
                private String store_name;
                private String add_time;
                private String order_amount;
                private String shipping_fee;
                /**
                 * The state fields keep the server's codes as text, so compare them as Strings
                 * rather than parsing them.
                 */
                private String order_state;
                private String state_desc;
                private String payment_name;
                private String lock_state;
                private String refund_state;
                private String evaluation_state;
                /**
                 * The if_ flags are primitives, so a key missing from the response reads false,
                 * the same as an explicit false.
                 */
                private boolean if_cancel;
                private boolean if_receive;
                private boolean if_lock;
                private boolean if_deliver;
                private boolean if_evaluation;
                private boolean if_delete;
                /**
                 * Goods lines use their own nested bean with goods_image_url, unlike the shared
                 * OrderGoodsList used by the order detail; a missing list reads null, so loop over
                 * it only after a null check.
                 */
                private ArrayList<ExtendOrderGoodsBean> extend_order_goods;

                public String getOrder_id() {
                    return order_id;
                }

                public String getOrder_sn() {
                    return order_sn;
                }

                public String getPay_sn() {
                    return pay_sn;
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

                public String getOrder_amount() {
                    return order_amount;
                }

                public String getShipping_fee() {
                    return shipping_fee;
                }

                public String getOrder_state() {
                    return order_state;
                }

                public String getState_desc() {
                    return state_desc;
                }

                public String getPayment_name() {
                    return payment_name;
                }

                public String getLock_state() {
                    return lock_state;
                }

                public String getRefund_state() {
                    return refund_state;
                }

                public String getEvaluation_state() {
                    return evaluation_state;
                }

                public boolean isIf_cancel() {
                    return if_cancel;
                }

                public boolean isIf_receive() {
                    return if_receive;
                }

                public boolean isIf_lock() {
                    return if_lock;
                }

                public boolean isIf_deliver() {
                    return if_deliver;
                }

                public boolean isIf_evaluation() {
                    return if_evaluation;
                }

                public boolean isIf_delete() {
                    return if_delete;
                }

                public ArrayList<ExtendOrderGoodsBean> getExtend_order_goods() {
                    return extend_order_goods;
                }

                public static class ExtendOrderGoodsBean {

                    /**
                     * All goods values are Strings; a line total such as goods_price "10.50" times
                     * goods_num "2" needs both parsed first, giving 21.0 as a double.
                     */
                    private String rec_id;
                    private String order_id;
                    private String goods_id;
                    private String goods_name;
                    private String goods_price;
                    private String goods_num;
                    private String goods_image_url;

                    public String getRec_id() {
                        return rec_id;
                    }

                    public String getOrder_id() {
                        return order_id;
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

                    public String getGoods_num() {
                        return goods_num;
                    }

                    public String getGoods_image_url() {
                        return goods_image_url;
                    }
                }
            }
        }
    }
}
