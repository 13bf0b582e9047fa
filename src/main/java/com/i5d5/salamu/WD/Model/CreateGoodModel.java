/*
 * Turns the JSON array text of a store's goods into a list of records with org.json, keeping only
 * name, price, quantity and image address from each entry. The static factory walks the array in
 * order, one instance per element.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One goods of a store's goods_list in member_buy/buy_step1:
 * {cart_id, goods_id, goods_name, goods_price, goods_num, goods_image, goods_image_url, goods_total, ...}
 */
public class CreateGoodModel {

    private String goods_name;
    private String goods_price;
    private String goods_num;
    private String goods_image_url;

    public CreateGoodModel(String goods_name, String goods_price, String goods_num, String goods_image_url) {
        this.goods_name = goods_name;
        this.goods_price = goods_price;
        this.goods_num = goods_num;
        this.goods_image_url = goods_image_url;
    }

    public static ArrayList<CreateGoodModel> newInstanceList(final String jsonString) {
        ArrayList<CreateGoodModel> goods = new ArrayList<>();
        try {
            // Text that is not a JSON array, such as an object, throws here and ends in the catch
            // with null.
            JSONArray jsonArray = new JSONArray(jsonString);
            final int length = jsonArray.length();
            // An empty array "[]" skips the loop and returns null, not the empty list built above.
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws if any element is not an object, as in [{...}, 5]; the
                    // goods already added are dropped and null is returned.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // A missing key becomes an empty string through optString.
                    goods.add(new CreateGoodModel(
                            jsonObject.optString("goods_name"),
                            jsonObject.optString("goods_price"),
                            jsonObject.optString("goods_num"),
                            jsonObject.optString("goods_image_url")));
                }
                return goods;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGoods_image_url() {
        return goods_image_url;
    }
}
