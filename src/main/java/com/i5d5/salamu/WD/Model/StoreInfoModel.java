/*
 * Maps the store intro answer: datas holds one store_info record with contact details, location,
 * category name, an overall credit percent, a favorite flag and a nested store_credit.
 * store_credit groups three scores that share the CreditBean type, so code reading one score works
 * for the others. Fields have only getters, so the object reflects the answer as deserialized.
 */
package com.i5d5.salamu.WD.Model;

/**
 * StoreInfoModel类: store/store_intro (店铺介绍)
 */
public class StoreInfoModel {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {

        private StoreInfoBean store_info;

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public static class StoreInfoBean {

            private String store_id;
            private String store_name;
            private String store_avatar;
            /**
             * store_qq and store_phone are strings; an absent key leaves them null.
             */
            private String store_qq;
            private String store_phone;
            private String province_id;
            // 关注人数
            private String store_collect;
            private String sc_name;
            /**
             * A string, unlike the double credit inside CreditBean; parse it before comparing.
             */
            private String store_credit_percent;
            private String area_info;
            private String store_time_text;
            private String seller_name;
            /**
             * A boolean here, while store_collect above is a string and StoreHeadModel keeps its
             * count as an int.
             */
            private boolean is_favorate;
            private StoreCreditBean store_credit;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_avatar() {
                return store_avatar;
            }

            public String getStore_qq() {
                return store_qq;
            }

            public String getStore_phone() {
                return store_phone;
            }

            public String getProvince_id() {
                return province_id;
            }

            public String getStore_collect() {
                return store_collect;
            }

            public String getSc_name() {
                return sc_name;
            }

            public String getStore_credit_percent() {
                return store_credit_percent;
            }

            public String getArea_info() {
                return area_info;
            }

            public String getStore_time_text() {
                return store_time_text;
            }

            public String getSeller_name() {
                return seller_name;
            }

            public boolean isIs_favorate() {
                return is_favorate;
            }

            public StoreCreditBean getStore_credit() {
                return store_credit;
            }

            /**
             * Each of the three fields is null if its key is absent, so check before reading its
             * credit.
             */
            public static class StoreCreditBean {

                private CreditBean store_desccredit;
                private CreditBean store_servicecredit;
                private CreditBean store_deliverycredit;

                public CreditBean getStore_desccredit() {
                    return store_desccredit;
                }

                public CreditBean getStore_servicecredit() {
                    return store_servicecredit;
                }

                public CreditBean getStore_deliverycredit() {
                    return store_deliverycredit;
                }
            }

            // 描述相符 / 服务态度 / 发货速度 的评分
            public static class CreditBean {

                private String text;
                /**
                 * A double, so a JSON number such as 4.8 is read directly, while percent and
                 * percent_text stay as text.
                 */
                private double credit;
                private String percent;
                private String percent_text;

                public String getText() {
                    return text;
                }

                public double getCredit() {
                    return credit;
                }

                public String getPercent() {
                    return percent;
                }

                public String getPercent_text() {
                    return percent_text;
                }
            }
        }
    }
}
