/*
 * Reads the member_buy/buy_step2 answer, whose datas carries pay_sn and payment_code on success or
 * error on failure.
 */
package com.i5d5.salamu.WD.Model;

/**
 * member_buy/buy_step2: {"code":200,"datas":{"pay_sn":"...","payment_code":"online"}}, or datas {error} when the order fails.
 */
public class PayStep2Model {

    private int code;
    /**
     * A top-level string beside code, read only through its getter; it stays null when the answer
     * has no login key.
     */
    private String login;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public String getLogin() {
        return login;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String pay_sn;
        private String payment_code;
        private String error;

        public String getPay_sn() {
            return pay_sn;
        }

        public String getPayment_code() {
            return payment_code;
        }

        public String getError() {
            return error;
        }
    }
}
