/*
 * Decodes the answer to adding an address: a status code plus a datas block holding the new id and
 * an error text, each null when its key is absent.
 */
package com.i5d5.salamu.WD.Model;

/**
 * member_address/address_add: the new address_id, or error.
 */
public class AddressIdModel {

    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private String address_id;
        private String error;

        public String getAddress_id() {
            return address_id;
        }

        public String getError() {
            return error;
        }
    }
}
