/*
 * Wraps the member_payment/pay_newapp answer: code, then datas holding either error or data with
 * the amount still to pay.
 */
package com.i5d5.salamu.WD.Model;

/**
 * member_payment/pay_newapp: datas {data: {api_pay_amount, ...}}; "0.00" means the order is fully paid.
 */
public class PayConfirmModel {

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
        private DataBean data;

        public String getError() {
            return error;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Kept as a string, so it must be compared as text or parsed first; as text, "0" would
             * not equal "0.00".
             */
            private String api_pay_amount;

            public String getApi_pay_amount() {
                return api_pay_amount;
            }
        }
    }
}
