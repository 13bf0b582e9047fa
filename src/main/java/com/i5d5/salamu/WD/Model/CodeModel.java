/*
 * Read-only holder for the datas part of the SMS code replies; nothing here assigns fields, so
 * absent keys leave sms_time 0 and error null.
 */
package com.i5d5.salamu.WD.Model;

/**
 * CodeModel类: connect/get_sms_captcha, member_account/bind_mobile_step1, modify_paypwd_step2/3, modify_password_step2
 */
public class CodeModel {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        // 验证码有效秒数
        private int sms_time;
        private String error;

        public int getSms_time() {
            return sms_time;
        }

        public String getError() {
            return error;
        }
    }
}
