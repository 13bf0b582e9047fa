/*
 * Three invoice calls share one set of nested beans that only have getters. Nothing here assigns
 * the fields, so a by-name JSON mapper fills whichever keys a given response contains and the rest
 * stay null.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of member_invoice/invoice_list ({invoice_list: [{inv_id, inv_title, inv_content}]}),
 * invoice_content_list ({invoice_content_list: ["明细", ...]}) and invoice_add ({inv_id}); {error} when it fails.
 */
public class InvoiceModel {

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
         * Only the list or id of the call that was made gets a value; a caller reads getError
         * first, then null-checks the field it expects.
         */
        private ArrayList<InvoiceListBean> invoice_list;
        private List<String> invoice_content_list;
        private String inv_id;
        private String error;

        public ArrayList<InvoiceListBean> getInvoice_list() {
            return invoice_list;
        }

        public List<String> getInvoice_content_list() {
            return invoice_content_list;
        }

        public String getInv_id() {
            return inv_id;
        }

        public String getError() {
            return error;
        }

        public static class InvoiceListBean {

            private String inv_id;
            private String inv_title;
            private String inv_content;
            /**
             * checked is the one field with a setter and serves as a local selection flag; it
             * starts false unless the response carries a key of that name.
             */
            private boolean checked;

            public String getInv_id() {
                return inv_id;
            }

            public String getInv_title() {
                return inv_title;
            }

            public String getInv_content() {
                return inv_content;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
