/*
 * Holds the parsed list of red packets a member can claim, as nested beans that only have getters:
 * result wraps a page count and the list of packet templates. Nothing here assigns a field, so
 * each one stays null or 0 unless a by-name JSON mapper fills it. Field names therefore double as
 * response keys, and renaming one silently leaves it empty.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

/**
 * GetRedPacModel类: member_redpacket/rpt_tlt_list (可领取的红包)
 */
public class GetRedPacModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int page_total;
        private List<RptTltListBean> rpt_tlt_list;

        public int getPage_total() {
            return page_total;
        }

        public List<RptTltListBean> getRpt_tlt_list() {
            return rpt_tlt_list;
        }

        public static class RptTltListBean {

            private String rpacket_t_id;
            /**
             * The price and both dates stay Strings, so comparing or adding them needs explicit
             * parsing that handles "" or null.
             */
            private String rpacket_t_price;
            private String rpacket_t_start_date;
            private String rpacket_t_end_date;
            private String rpacket_t_gettype_text;

            public String getRpacket_t_id() {
                return rpacket_t_id;
            }

            public String getRpacket_t_price() {
                return rpacket_t_price;
            }

            public String getRpacket_t_start_date() {
                return rpacket_t_start_date;
            }

            public String getRpacket_t_end_date() {
                return rpacket_t_end_date;
            }

            public String getRpacket_t_gettype_text() {
                return rpacket_t_gettype_text;
            }
        }
    }
}
