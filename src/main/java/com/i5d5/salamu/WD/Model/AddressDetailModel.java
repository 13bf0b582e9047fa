/*
 * Holds the decoded answer of an address lookup in three nested levels: a status code, a datas
 * block with an error text and an address_info, and the address record itself. Nothing in these
 * classes assigns a field, so each one keeps its Java default (0 or null) unless it is filled from
 * a JSON key of the same name.
 */
package com.i5d5.salamu.WD.Model;

/**
 * member_address/address_info.
 */
public class AddressDetailModel {

    /**
     * Reads as 0 when the answer has no code key.
     */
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
         * Null when the JSON has no error key; it sits beside address_info, so the two are read
         * independently.
         */
        private String error;
        private AddressInfoBean address_info;

        public String getError() {
            return error;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public static class AddressInfoBean {

            private String address_id;
            private String true_name;
            private String area_id;
            private String city_id;
            private String area_info;
            private String address;
            private String tel_phone;
            private String mob_phone;
            /**
             * Kept as a String rather than a boolean, so it holds whatever text the server sent
             * for this flag and must be compared as text.
             */
            private String is_default;

            public String getAddress_id() {
                return address_id;
            }

            public String getTrue_name() {
                return true_name;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getArea_info() {
                return area_info;
            }

            public String getAddress() {
                return address;
            }

            public String getTel_phone() {
                return tel_phone;
            }

            public String getMob_phone() {
                return mob_phone;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
