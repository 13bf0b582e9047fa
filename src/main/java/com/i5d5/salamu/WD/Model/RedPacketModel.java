/*
 * Plain data holder for a nested response: a top-level int state and a ResultBean holding
 * page_total and a list of RedpacketListBean entries, each with one entry's fields. The class has
 * no parsing logic and no checks. Values arrive only through setters or by other code writing the
 * fields directly, and getters return the stored value unchanged. Both nested types are static, so
 * a ResultBean or RedpacketListBean can be created without an enclosing instance.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

public class RedPacketModel {

    /**
     * Defaults to 0 until it is set; this class gives no meaning to any particular value.
     */
    private int state;
    /**
     * Stays null when never set, so callers must check it before reading page_total or the list.
     */
    private ResultBean result;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested type holding a page total and the list of entries.
     */
    public static class ResultBean {

        /**
         * An int that defaults to 0; nothing here compares it with the size of the list.
         */
        private int page_total;
        /**
         * Null until setRedpacket_list runs; a null list and an empty list are different states
         * for callers that iterate it.
         */
        private List<RedpacketListBean> redpacket_list;

        public int getPage_total() {
            return page_total;
        }

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * bean's contents.
         */
        public List<RedpacketListBean> getRedpacket_list() {
            return redpacket_list;
        }

        public void setRedpacket_list(List<RedpacketListBean> redpacket_list) {
            this.redpacket_list = redpacket_list;
        }

        /**
         * One entry; every field is independent, and nothing checks that related values such as
         * the start and end dates agree.
         */
        public static class RedpacketListBean {

            private String rpacket_code;
            private String rpacket_t_id;
            private String rpacket_limit;
            private String rpacket_state;
            /**
             * Declared as Object rather than String, so it holds whatever value type was supplied,
             * including null; code that reads it must test the type before casting.
             */
            private Object rpacket_order_id;
            private String rpacket_active_date;
            private String rpacket_end_date;
            private String rpacket_owner_id;
            private String rpacket_state_key;
            /**
             * Also typed Object, like rpacket_order_id, rpacket_customimg and rpacket_pwd2.
             */
            private Object rpacket_pwd;
            private String rpacket_title;
            private String rpacket_desc;
            /**
             * Held as a string with no date parsing, so any ordering or comparison is left to
             * callers.
             */
            private String rpacket_start_date;
            /**
             * Stored beside rpacket_end_date as a separate value; neither one is computed from the
             * other here.
             */
            private String rpacket_end_date_text;
            /**
             * Independent of rpacket_state and rpacket_state_key; calling one setter leaves the
             * others unchanged.
             */
            private String rpacket_state_text;
            private Object rpacket_customimg;
            private String rpacket_owner_name;
            /**
             * A plain string, separate from the Object-typed rpacket_customimg; both are stored
             * exactly as given.
             */
            private String rpacket_customimg_url;
            private String rpacket_start_date_text;
            private String rpacket_id;
            /**
             * Kept as a string with no numeric conversion here, so a caller doing arithmetic must
             * parse it.
             */
            private String rpacket_price;
            private Object rpacket_pwd2;

            public String getRpacket_code() {
                return rpacket_code;
            }

            public void setRpacket_code(String rpacket_code) {
                this.rpacket_code = rpacket_code;
            }

            public String getRpacket_t_id() {
                return rpacket_t_id;
            }

            public void setRpacket_t_id(String rpacket_t_id) {
                this.rpacket_t_id = rpacket_t_id;
            }

            public String getRpacket_limit() {
                return rpacket_limit;
            }

            public void setRpacket_limit(String rpacket_limit) {
                this.rpacket_limit = rpacket_limit;
            }

            public String getRpacket_state() {
                return rpacket_state;
            }

            public void setRpacket_state(String rpacket_state) {
                this.rpacket_state = rpacket_state;
            }

            public Object getRpacket_order_id() {
                return rpacket_order_id;
            }

            /**
             * Accepts any object, so no type is enforced when the value is set.
             */
            public void setRpacket_order_id(Object rpacket_order_id) {
                this.rpacket_order_id = rpacket_order_id;
            }

            public String getRpacket_active_date() {
                return rpacket_active_date;
            }

            public void setRpacket_active_date(String rpacket_active_date) {
                this.rpacket_active_date = rpacket_active_date;
            }

            public String getRpacket_end_date() {
                return rpacket_end_date;
            }

            public void setRpacket_end_date(String rpacket_end_date) {
                this.rpacket_end_date = rpacket_end_date;
            }

            public String getRpacket_owner_id() {
                return rpacket_owner_id;
            }

            public void setRpacket_owner_id(String rpacket_owner_id) {
                this.rpacket_owner_id = rpacket_owner_id;
            }

            public String getRpacket_state_key() {
                return rpacket_state_key;
            }

            public void setRpacket_state_key(String rpacket_state_key) {
                this.rpacket_state_key = rpacket_state_key;
            }

            public Object getRpacket_pwd() {
                return rpacket_pwd;
            }

            public void setRpacket_pwd(Object rpacket_pwd) {
                this.rpacket_pwd = rpacket_pwd;
            }

            public String getRpacket_title() {
                return rpacket_title;
            }

            public void setRpacket_title(String rpacket_title) {
                this.rpacket_title = rpacket_title;
            }

            public String getRpacket_desc() {
                return rpacket_desc;
            }

            public void setRpacket_desc(String rpacket_desc) {
                this.rpacket_desc = rpacket_desc;
            }

            public String getRpacket_start_date() {
                return rpacket_start_date;
            }

            public void setRpacket_start_date(String rpacket_start_date) {
                this.rpacket_start_date = rpacket_start_date;
            }

            public String getRpacket_end_date_text() {
                return rpacket_end_date_text;
            }

            public void setRpacket_end_date_text(String rpacket_end_date_text) {
                this.rpacket_end_date_text = rpacket_end_date_text;
            }

            public String getRpacket_state_text() {
                return rpacket_state_text;
            }

            public void setRpacket_state_text(String rpacket_state_text) {
                this.rpacket_state_text = rpacket_state_text;
            }

            public Object getRpacket_customimg() {
                return rpacket_customimg;
            }

            public void setRpacket_customimg(Object rpacket_customimg) {
                this.rpacket_customimg = rpacket_customimg;
            }

            public String getRpacket_owner_name() {
                return rpacket_owner_name;
            }

            public void setRpacket_owner_name(String rpacket_owner_name) {
                this.rpacket_owner_name = rpacket_owner_name;
            }

            public String getRpacket_customimg_url() {
                return rpacket_customimg_url;
            }

            public void setRpacket_customimg_url(String rpacket_customimg_url) {
                this.rpacket_customimg_url = rpacket_customimg_url;
            }

            public String getRpacket_start_date_text() {
                return rpacket_start_date_text;
            }

            public void setRpacket_start_date_text(String rpacket_start_date_text) {
                this.rpacket_start_date_text = rpacket_start_date_text;
            }

            public String getRpacket_id() {
                return rpacket_id;
            }

            public void setRpacket_id(String rpacket_id) {
                this.rpacket_id = rpacket_id;
            }

            public String getRpacket_price() {
                return rpacket_price;
            }

            public void setRpacket_price(String rpacket_price) {
                this.rpacket_price = rpacket_price;
            }

            /**
             * Returns the raw Object value as stored, which may be null.
             */
            public Object getRpacket_pwd2() {
                return rpacket_pwd2;
            }

            public void setRpacket_pwd2(Object rpacket_pwd2) {
                this.rpacket_pwd2 = rpacket_pwd2;
            }
        }
    }
}
