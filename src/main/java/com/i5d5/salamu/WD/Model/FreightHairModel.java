/*
 * Decodes a freight and stock check: a status code, then a display text, a stock boolean and its
 * text form; area_name has no field here and is not kept.
 */
package com.i5d5.salamu.WD.Model;

/**
 * goods/calc: {"code":200,"datas":{"content":"运费：10.00","if_store":true,"if_store_cn":"有货","area_name":"..."}}
 */
public class FreightHairModel {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String content;
        private boolean if_store;
        private String if_store_cn;

        public String getContent() {
            return content;
        }

        public boolean isIf_store() {
            return if_store;
        }

        public String getIf_store_cn() {
            return if_store_cn;
        }
    }
}
