/*
 * Holds the member_buy/pay answer as nested read-only beans: code at the top, then datas, whose
 * error or pay_info carries the payment state. Every field is private with a getter only, so
 * instances are filled by deserialization and never changed by callers.
 */
package com.i5d5.salamu.WD.Model;

/**
 * member_buy/pay: datas {pay_info: {pay_amount, member_available_pd, member_available_rcb, member_paypwd, pay_sn, payed_amount}}
 */
public class PayCodeInfo {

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
        private PayInfoBean pay_info;

        public String getError() {
            return error;
        }

        public PayInfoBean getPay_info() {
            return pay_info;
        }

        public static class PayInfoBean {

            /**
             * Amounts are kept as the strings the server sends, so callers must parse them before
             * any arithmetic or comparison by value.
             */
            private String pay_amount;
            private String member_available_pd;
            private String member_available_rcb;
            /**
             * A JSON boolean, unlike the amount strings beside it; an absent key leaves it false.
             */
            private boolean member_paypwd;
            private String pay_sn;
            private String payed_amount;

            public String getPay_amount() {
                return pay_amount;
            }

            public String getMember_available_pd() {
                return member_available_pd;
            }

            public String getMember_available_rcb() {
                return member_available_rcb;
            }

            public boolean isMember_paypwd() {
                return member_paypwd;
            }

            public String getPay_sn() {
                return pay_sn;
            }

            public String getPayed_amount() {
                return payed_amount;
            }
        }
    }
}
