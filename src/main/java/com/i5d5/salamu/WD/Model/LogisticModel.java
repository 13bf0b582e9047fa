/*
 * Holds a shipment tracking answer; datas carries either error or the carrier name, the tracking
 * number and the list of tracking lines.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * member_order/search_deliver: datas holds error when no tracking is found.
 */
public class LogisticModel {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        /**
         * Test error first; when it is null, still check deliver_info for null before looping,
         * since an absent key leaves it null.
         */
        private String error;
        private String express_name;
        private String shipping_code;
        private ArrayList<String> deliver_info;

        public String getError() {
            return error;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public ArrayList<String> getDeliver_info() {
            return deliver_info;
        }
    }
}
