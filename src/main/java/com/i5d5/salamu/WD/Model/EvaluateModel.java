/*
 * Decodes one page of goods reviews with paging data beside the list: hasmore tells whether
 * another page follows and page_total gives the page count. Each review carries its score, text,
 * author, avatar and date as strings, two image lists, and a later round of text, date and images.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

/**
 * goods/goods_evaluate: {"code":200,"hasmore":true,"page_total":3,"datas":{"goods_eval_list":[...]}}
 */
public class EvaluateModel {

    private int code;
    /**
     * False when the key is absent, which reads the same as the last page.
     */
    private boolean hasmore;
    /**
     * Reads 0 when absent; nothing here checks it against hasmore.
     */
    private int page_total;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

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

        private List<GoodsEvalListBean> goods_eval_list;

        public List<GoodsEvalListBean> getGoods_eval_list() {
            return goods_eval_list;
        }

        public static class GoodsEvalListBean {

            private String geval_id;
            /**
             * Kept as text, so a score such as "5" must be parsed before use as a number.
             */
            private String geval_scores;
            private String geval_content;
            /**
             * Left as the server's string rather than a boolean, so it must be tested against the
             * exact text sent.
             */
            private String geval_isanonymous;
            private String geval_frommembername;
            private String member_avatar;
            private String geval_addtime_date;
            private String geval_explain;
            /**
             * Either image list is null when its key is absent, and nothing here ensures the two
             * lists hold the same number of entries.
             */
            private List<String> geval_image_240;
            private List<String> geval_image_1024;
            /**
             * This field and the two after it hold a later round for the same review and are null
             * when their keys are absent.
             */
            private String geval_content_again;
            private String geval_addtime_again_date;
            private List<String> geval_image_again_240;

            public String getGeval_id() {
                return geval_id;
            }

            public String getGeval_scores() {
                return geval_scores;
            }

            public String getGeval_content() {
                return geval_content;
            }

            public String getGeval_isanonymous() {
                return geval_isanonymous;
            }

            public String getGeval_frommembername() {
                return geval_frommembername;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getGeval_addtime_date() {
                return geval_addtime_date;
            }

            public String getGeval_explain() {
                return geval_explain;
            }

            public List<String> getGeval_image_240() {
                return geval_image_240;
            }

            public List<String> getGeval_image_1024() {
                return geval_image_1024;
            }

            public String getGeval_content_again() {
                return geval_content_again;
            }

            public String getGeval_addtime_again_date() {
                return geval_addtime_again_date;
            }

            public List<String> getGeval_image_again_240() {
                return geval_image_again_240;
            }
        }
    }
}
