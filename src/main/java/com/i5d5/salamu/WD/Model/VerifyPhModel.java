/*
 * Holds a lookup result for the member's bound mobile: a boolean state flag and the mobile string,
 * both inside datas.
 */
package com.i5d5.salamu.WD.Model;

/**
 * VerifyPhModel类: member_account/get_mobile_info, get_paypwd_info
 */
public class VerifyPhModel {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private boolean state;
        private String mobile;

        public boolean isState() {
            return state;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
