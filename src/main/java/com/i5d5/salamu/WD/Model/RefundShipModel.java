/*
 * Maps the ship form answer: code, then datas with either error or the list of express entries,
 * each an id and a display name.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * member_return/ship_form: the express companies to pick from.
 */
public class RefundShipModel {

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
         * Null when the key is absent, as with an answer that carries only error.
         */
        private ArrayList<ExpressListBean> express_list;

        public String getError() {
            return error;
        }

        public ArrayList<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public static class ExpressListBean {

            /**
             * express_id and express_name are kept together in one entry so a picked name leads
             * back to its id.
             */
            private String express_id;
            private String express_name;

            public String getExpress_id() {
                return express_id;
            }

            public String getExpress_name() {
                return express_name;
            }
        }
    }
}
