/*
 * Maps the refund detail answer: code, then datas with either error or one refund record. The
 * record holds identifiers, the amount, the buyer's message, and separate state and message pairs
 * for the seller side and the admin side, all as strings.
 */
package com.i5d5.salamu.WD.Model;

/**
 * member_refund/get_refund_info.
 */
public class RefundListDetailModel {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String error;
        /**
         * Left null when the answer carries only error, so check getError or null before reading
         * the refund.
         */
        private RefundBean refund;

        public String getError() {
            return error;
        }

        public RefundBean getRefund() {
            return refund;
        }

        public static class RefundBean {

            private String refund_id;
            private String refund_sn;
            private String reason_info;
            private String refund_amount;
            private String buyer_message;
            /**
             * seller_state and admin_state are strings, so any numeric state must be compared as
             * text or parsed first.
             */
            private String seller_state;
            private String seller_message;
            private String admin_state;
            private String admin_message;

            public String getRefund_id() {
                return refund_id;
            }

            public String getRefund_sn() {
                return refund_sn;
            }

            public String getReason_info() {
                return reason_info;
            }

            public String getRefund_amount() {
                return refund_amount;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public String getSeller_state() {
                return seller_state;
            }

            public String getSeller_message() {
                return seller_message;
            }

            public String getAdmin_state() {
                return admin_state;
            }

            public String getAdmin_message() {
                return admin_message;
            }
        }
    }
}
