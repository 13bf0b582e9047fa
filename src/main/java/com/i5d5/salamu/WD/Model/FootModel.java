/*
 * Decodes one page of browsing history: a hasmore flag and page total for paging, and a list of
 * viewed goods with id, name, promotion price and image address.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

/**
 * FootModel类: member_goodsbrowse/browse_list (浏览足迹)
 */
public class FootModel {

    /**
     * False when the key is absent, which reads the same as the last page.
     */
    private boolean hasmore;
    private int page_total;
    private DatasBean datas;

    public boolean isHasmore() {
        return hasmore;
    }

    public int getPage_total() {
        return page_total;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private ArrayList<GoodsbrowseListBean> goodsbrowse_list;

        public ArrayList<GoodsbrowseListBean> getGoodsbrowse_list() {
            return goodsbrowse_list;
        }

        public static class GoodsbrowseListBean {

            private String goods_id;
            private String goods_name;
            /**
             * Only the promotion price is kept, as the server's string; there is no plain price
             * field here.
             */
            private String goods_promotion_price;
            private String goods_image_url;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_promotion_price() {
                return goods_promotion_price;
            }

            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
