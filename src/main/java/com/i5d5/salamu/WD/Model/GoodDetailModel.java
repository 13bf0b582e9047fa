/*
 * Turns the goods_info JSON object of a goods detail response into a flat model in which every
 * field is a String copied with optString. newInstanceList is the only place the fields get
 * values: it parses the text, returns null for an empty object or malformed JSON, and otherwise
 * fills all twenty-five fields at once. The getters then return the stored text unchanged, so
 * callers parse numbers, prices and times themselves.
 */
package com.i5d5.salamu.WD.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * goods_info of goods/goods_detail. goods_spec, spec_name, spec_value and goods_attr keep their JSON text
 * ("null" when the server sends null), promotion fields are "" when the goods has no promotion.
 */
public class GoodDetailModel {

    private String goods_id;
    private String goods_name;
    private String goods_jingle;
    private String goods_price;
    private String goods_marketprice;
    private String goods_salenum;
    private String goods_storage;
    private String evaluation_count;
    private String goods_spec;
    private String spec_name;
    private String spec_value;
    private String mobile_body;
    private String goods_attr;
    private String promotion_type;
    private String promotion_price;
    private String title;
    private String remark;
    private String upper_limit;
    private String lower_limit;
    private String new_upper_limit;
    private String down_price;
    private String state_flag;
    private String count_down;
    private String start_time;
    private String end_time;

    /**
     * Kept public and empty: the factory creates the instance through it and then writes the
     * private fields directly, which only code inside this class can do.
     */
    public GoodDetailModel() {
    }

    /**
     * Parse errors are swallowed after the stack trace is printed, so a caller sees the same null
     * for "{}" and for text that is not JSON, and must check for null before calling any getter.
     */
    public static GoodDetailModel newInstanceList(final String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // An object with no keys is treated as no goods: "{}" has length 0, skips the block
            // and falls through to return null rather than a model of empty strings.
            if (jsonObject.length() > 0) {
                GoodDetailModel model = new GoodDetailModel();
                // optString does not throw here: a missing key gives "", so a partial object such
                // as {"goods_id":"7"} yields a model whose other twenty-four fields are "".
                model.goods_id = jsonObject.optString("goods_id");
                model.goods_name = jsonObject.optString("goods_name");
                model.goods_jingle = jsonObject.optString("goods_jingle");
                model.goods_price = jsonObject.optString("goods_price");
                model.goods_marketprice = jsonObject.optString("goods_marketprice");
                model.goods_salenum = jsonObject.optString("goods_salenum");
                model.goods_storage = jsonObject.optString("goods_storage");
                model.evaluation_count = jsonObject.optString("evaluation_count");
                // To use these as structures, a caller must parse the text again with new
                // JSONObject or JSONArray, after first ruling out the "null" text.
                model.goods_spec = jsonObject.optString("goods_spec");
                model.spec_name = jsonObject.optString("spec_name");
                model.spec_value = jsonObject.optString("spec_value");
                model.mobile_body = jsonObject.optString("mobile_body");
                model.goods_attr = jsonObject.optString("goods_attr");
                model.promotion_type = jsonObject.optString("promotion_type");
                model.promotion_price = jsonObject.optString("promotion_price");
                model.title = jsonObject.optString("title");
                model.remark = jsonObject.optString("remark");
                model.upper_limit = jsonObject.optString("upper_limit");
                model.lower_limit = jsonObject.optString("lower_limit");
                model.new_upper_limit = jsonObject.optString("new_upper_limit");
                model.down_price = jsonObject.optString("down_price");
                model.state_flag = jsonObject.optString("state_flag");
                model.count_down = jsonObject.optString("count_down");
                model.start_time = jsonObject.optString("start_time");
                model.end_time = jsonObject.optString("end_time");
                // The return sits inside the try, so the trailing null is reached only for an
                // empty object or after a JSONException.
                return model;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_jingle() {
        return goods_jingle;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_marketprice() {
        return goods_marketprice;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public String getGoods_storage() {
        return goods_storage;
    }

    public String getEvaluation_count() {
        return evaluation_count;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public String getMobile_body() {
        return mobile_body;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public String getPromotion_type() {
        return promotion_type;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpper_limit() {
        return upper_limit;
    }

    public String getLower_limit() {
        return lower_limit;
    }

    public String getNew_upper_limit() {
        return new_upper_limit;
    }

    public String getDown_price() {
        return down_price;
    }

    public String getState_flag() {
        return state_flag;
    }

    public String getCount_down() {
        return count_down;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
