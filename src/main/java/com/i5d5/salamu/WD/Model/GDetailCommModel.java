/*
 * Turns the JSON array text of recommended goods into a list of id, name, price and image records
 * with org.json, choosing one price per entry from up to three keys. The static factory is the
 * only parser; the constructor and getters just store and return the strings.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One goods of goods_commend_list (goods/goods_detail):
 * {goods_id, goods_name, goods_price, goods_promotion_price, goods_image_url}
 */
public class GDetailCommModel {

    private String goods_id;
    private String goods_name;
    private String promotion_price;
    private String goods_image_url;

    public GDetailCommModel(String goods_id, String goods_name, String promotion_price, String goods_image_url) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.promotion_price = promotion_price;
        this.goods_image_url = goods_image_url;
    }

    public static ArrayList<GDetailCommModel> newInstanceList(final String jsonString) {
        ArrayList<GDetailCommModel> models = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            final int length = jsonArray.length();
            // An empty array returns null rather than an empty list; non-array text or a
            // non-object element also ends in null through the catch.
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Fallbacks nest: goods_promotion_price first, then promotion_price, then
                    // goods_price, else ""; so {"goods_price":"9.90"} yields "9.90". All three
                    // inner lookups run every time, even when the first key is present.
                    String price = jsonObject.optString("goods_promotion_price",
                            jsonObject.optString("promotion_price", jsonObject.optString("goods_price")));
                    models.add(new GDetailCommModel(
                            jsonObject.optString("goods_id"),
                            jsonObject.optString("goods_name"),
                            price,
                            jsonObject.optString("goods_image_url")));
                }
                return models;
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

    public String getPromotion_price() {
        return promotion_price;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }
}
