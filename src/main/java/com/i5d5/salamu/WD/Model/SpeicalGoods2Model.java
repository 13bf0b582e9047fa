/*
 * Holds ten string fields for one goods item, filled from a JSON array by newInstanceList with one
 * instance per element in array order. Prices, times, the countdown and the flag stay as raw
 * strings; nothing here converts, compares or validates them.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SpeicalGoods2Model类
 */
public class SpeicalGoods2Model {


	private String goods_image;
	private String goods_name;
	private String goods_promotion_price;
	private String end_time;
	private String count_down;
	private String state_flag;
	private String goods_price;
	private String groupbuy_id;
	private String goods_id;
	private String start_time;

	/**
	 * All ten parameters are String, so the compiler cannot catch swapped arguments. The order is
	 * id, name, promotion price, image, start, end, group id, price, flag, countdown, and the
	 * factory's optString calls must follow it.
	 */
	public SpeicalGoods2Model(String goods_id ,String goods_name,String goods_promotion_price,
						String goods_image ,String start_time, String end_time,
						String groupbuy_id,String goods_price,String state_flag,String count_down) {
		super();
		this.goods_id = goods_id;
		this.goods_name=goods_name;
		this.goods_promotion_price=goods_promotion_price;
		this.goods_image = goods_image;
		this.start_time = start_time;
		this.end_time = end_time;
		this.groupbuy_id = groupbuy_id;
		this.goods_price = goods_price;
		this.state_flag = state_flag;
		this.count_down = count_down;
	}
	/**
	 * Returns null for an empty array, for malformed text, or when any element is not a JSON
	 * object, dropping the entries built so far; otherwise the list has one model per element.
	 */
	public static ArrayList<SpeicalGoods2Model> newInstanceList(String responseData){
		ArrayList<SpeicalGoods2Model> list=new ArrayList<SpeicalGoods2Model>();
		try {
			JSONArray array=new JSONArray(responseData);
			int length=array.length();
			if (length>0){
				for (int i = 0; i <length ; i++) {
					JSONObject jsonObject=array.getJSONObject(i);
					// Each key is read with optString, so an absent key gives an empty string
					// rather than an exception, and a numeric value such as 1500 comes back as the
					// text "1500".
					SpeicalGoods2Model model=new SpeicalGoods2Model(jsonObject.optString("goods_id"),
							jsonObject.optString("goods_name"),jsonObject.optString("goods_promotion_price"),
							jsonObject.optString("goods_image"),jsonObject.optString("start_time"),jsonObject.optString("end_time"),jsonObject.optString("groupbuy_id"),
							jsonObject.optString("goods_price"),jsonObject.optString("state_flag"),jsonObject.optString("count_down"));
					list.add(model);
				}
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Start and end times are separate strings; nothing checks that the start comes before the
	 * end.
	 */
	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getGroupbuy_id() {
		return groupbuy_id;
	}

	public void setGroupbuy_id(String groupbuy_id) {
		this.groupbuy_id = groupbuy_id;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getState_flag() {
		return state_flag;
	}

	public void setState_flag(String state_flag) {
		this.state_flag = state_flag;
	}

	/**
	 * Returns the countdown exactly as parsed; nothing here updates it as time passes.
	 */
	public String getCount_down() {
		return count_down;
	}

	public void setCount_down(String count_down) {
		this.count_down = count_down;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_image() {
		return goods_image;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_promotion_price() {
		return goods_promotion_price;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_image(String goods_image) {
		this.goods_image = goods_image;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setGoods_promotion_price(String goods_promotion_price) {
		this.goods_promotion_price = goods_promotion_price;
	}
}
