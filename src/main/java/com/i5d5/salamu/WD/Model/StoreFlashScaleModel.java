/*
 * Shapes the store promotion reply: a numeric state and a result that holds one promotion. The
 * promotion pairs a single mansong event with a list of xianshi events. The top-level fields have
 * only getters, while the promotion beans have setters, so the beans can be filled one field at a
 * time. Many bean fields can be set but have no getter here, so only names, time texts, rules,
 * prices, discounts and lower_limit can be read back.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

/**
 * StoreFlashScaleModel类: store/store_promotion_app (店铺活动: 限时折扣 xianshi, 满即送 mansong), state 1001 = ok.
 * StoreFlashSaclePresenter builds the beans by hand from result with org.json.
 */
public class StoreFlashScaleModel {

    /**
     * 0 while unset, which can never be taken for the success value.
     */
    private int state;
    /**
     * Null when the reply has no result; it has no setter, so it cannot be replaced after parsing.
     */
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Getter only; returns null when the result carries no promotion.
         */
        private PromotionBean promotion;

        public PromotionBean getPromotion() {
            return promotion;
        }

        public static class PromotionBean {

            /**
             * At most one mansong event per promotion, unlike xianshi, which is a list; null until
             * set.
             */
            private MansongBean mansong;
            /**
             * The setter stores the caller's list itself, so later changes to that list show
             * through this bean.
             */
            private List<XianshiBean> xianshi;

            public MansongBean getMansong() {
                return mansong;
            }

            public void setMansong(MansongBean mansong) {
                this.mansong = mansong;
            }

            /**
             * Returns the stored list itself, so a caller that modifies it also changes this bean.
             */
            public List<XianshiBean> getXianshi() {
                return xianshi;
            }

            public void setXianshi(List<XianshiBean> xianshi) {
                this.xianshi = xianshi;
            }

            /**
             * One mansong event: its identifiers, owner, display texts and its list of rules. Only
             * the name, the two time texts and the rules have getters.
             */
            public static class MansongBean {

                /**
                 * Write-only: set through setMansong_id, but this class never reads it back.
                 */
                private String mansong_id;
                private String mansong_name;
                private String store_id;
                private String member_id;
                private String member_name;
                private String store_name;
                /**
                 * Display text, stored exactly as given, with no state code behind it.
                 */
                private String mansong_state_text;
                /**
                 * The start and end times are texts, not timestamps, so they cannot be compared
                 * without parsing them first.
                 */
                private String start_time_text;
                private String end_time_text;
                /**
                 * Holds the list passed to setRules without copying it; null until set.
                 */
                private List<RulesBean> rules;

                public void setMansong_id(String mansong_id) {
                    this.mansong_id = mansong_id;
                }

                public String getMansong_name() {
                    return mansong_name;
                }

                public void setMansong_name(String mansong_name) {
                    this.mansong_name = mansong_name;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public void setMember_id(String member_id) {
                    this.member_id = member_id;
                }

                public void setMember_name(String member_name) {
                    this.member_name = member_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public void setMansong_state_text(String mansong_state_text) {
                    this.mansong_state_text = mansong_state_text;
                }

                public String getStart_time_text() {
                    return start_time_text;
                }

                public void setStart_time_text(String start_time_text) {
                    this.start_time_text = start_time_text;
                }

                public String getEnd_time_text() {
                    return end_time_text;
                }

                public void setEnd_time_text(String end_time_text) {
                    this.end_time_text = end_time_text;
                }

                public List<RulesBean> getRules() {
                    return rules;
                }

                public void setRules(List<RulesBean> rules) {
                    this.rules = rules;
                }

                /**
                 * One threshold step of a mansong event. price and discount are Strings, so any
                 * arithmetic needs parsing: price "100" with discount "10" means 10 off once 100
                 * is reached.
                 */
                public static class RulesBean {

                    private String rule_id;
                    /**
                     * Repeats the parent event's id, and nothing here keeps the two values in
                     * step.
                     */
                    private String mansong_id;
                    // 满多少
                    private String price;
                    // 减多少
                    private String discount;
                    /**
                     * goods_id and mansong_goods_name can be set but not read back through this
                     * class.
                     */
                    private String goods_id;
                    private String mansong_goods_name;

                    public void setRule_id(String rule_id) {
                        this.rule_id = rule_id;
                    }

                    public void setMansong_id(String mansong_id) {
                        this.mansong_id = mansong_id;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getDiscount() {
                        return discount;
                    }

                    public void setDiscount(String discount) {
                        this.discount = discount;
                    }

                    public void setGoods_id(String goods_id) {
                        this.goods_id = goods_id;
                    }

                    public void setMansong_goods_name(String mansong_goods_name) {
                        this.mansong_goods_name = mansong_goods_name;
                    }
                }
            }

            /**
             * One xianshi event; only the name, the two time texts and lower_limit have getters,
             * so the other fields are write-only.
             */
            public static class XianshiBean {

                private String xianshi_id;
                private String xianshi_name;
                /**
                 * Stored apart from xianshi_name and has no getter.
                 */
                private String xianshi_title;
                private String xianshi_explain;
                private String store_id;
                private String member_name;
                private String store_name;
                private String xianshi_state_text;
                private String start_time_text;
                private String end_time_text;
                // 最低购买件数
                private String lower_limit;

                public void setXianshi_id(String xianshi_id) {
                    this.xianshi_id = xianshi_id;
                }

                public String getXianshi_name() {
                    return xianshi_name;
                }

                public void setXianshi_name(String xianshi_name) {
                    this.xianshi_name = xianshi_name;
                }

                public void setXianshi_title(String xianshi_title) {
                    this.xianshi_title = xianshi_title;
                }

                public void setXianshi_explain(String xianshi_explain) {
                    this.xianshi_explain = xianshi_explain;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public void setMember_name(String member_name) {
                    this.member_name = member_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public void setXianshi_state_text(String xianshi_state_text) {
                    this.xianshi_state_text = xianshi_state_text;
                }

                /**
                 * Returns the time text exactly as it was set; no parsing or checking happens
                 * here.
                 */
                public String getStart_time_text() {
                    return start_time_text;
                }

                public void setStart_time_text(String start_time_text) {
                    this.start_time_text = start_time_text;
                }

                public String getEnd_time_text() {
                    return end_time_text;
                }

                public void setEnd_time_text(String end_time_text) {
                    this.end_time_text = end_time_text;
                }

                /**
                 * Text such as "2"; a caller that needs a count must parse it and handle empty or
                 * non-numeric values.
                 */
                public String getLower_limit() {
                    return lower_limit;
                }

                public void setLower_limit(String lower_limit) {
                    this.lower_limit = lower_limit;
                }
            }
        }
    }
}
