/*
 * Converts the JSON array of a goods module into HomeGoodModel objects, each keeping the id, name,
 * promotion price and image URL as the strings optString returned.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HomeGoodModel类: goods 模块 item 数组中的一个商品
 */
public class HomeGoodModel {

	private String goods_id;
	private String goods_name;
	private String goods_promotion_price;
	private String goods_image;

	public HomeGoodModel(String goods_id, String goods_name, String goods_promotion_price, String goods_image) {
		super();
		this.goods_id = goods_id;
		this.goods_name = goods_name;
		this.goods_promotion_price = goods_promotion_price;
		this.goods_image = goods_image;
	}

	/**
	 * Returns null, never an empty list, for an empty array, for malformed text and for any
	 * element that is not an object; the list built so far is discarded in the last two cases.
	 */
	public static ArrayList<HomeGoodModel> newInstanceList(String responseData) {
		ArrayList<HomeGoodModel> list = new ArrayList<HomeGoodModel>();
		try {
			JSONArray array = new JSONArray(responseData);
			int length = array.length();
			if (length > 0) {
				for (int i = 0; i < length; i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					// A missing key becomes "", so an entry such as {"goods_id":"5"} yields a
					// goods with an empty name, price and image rather than being skipped.
					list.add(new HomeGoodModel(jsonObject.optString("goods_id"), jsonObject.optString("goods_name"),
							jsonObject.optString("goods_promotion_price"), jsonObject.optString("goods_image")));
				}
				return list;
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

	public String getGoods_promotion_price() {
		return goods_promotion_price;
	}

	public String getGoods_image() {
		return goods_image;
	}
}
