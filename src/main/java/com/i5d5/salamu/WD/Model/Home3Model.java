/*
 * Converts a JSON array of image entries into Home3Model objects, each holding image, type and
 * data as strings.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home3Model类: home3 模块 item 数组中的一张图
 */
public class Home3Model {

	private String image;
	private String type;
	private String data;

	public Home3Model(String image, String type, String data) {
		super();
		this.image = image;
		this.type = type;
		this.data = data;
	}

	/**
	 * Returns null rather than an empty list both for "[]" and when any element is not an object,
	 * because getJSONObject then throws and the partly filled list is dropped; callers must check
	 * for null.
	 */
	public static ArrayList<Home3Model> newInstanceList(String responseData) {
		ArrayList<Home3Model> list = new ArrayList<Home3Model>();
		try {
			JSONArray array = new JSONArray(responseData);
			int length = array.length();
			if (length > 0) {
				for (int i = 0; i < length; i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					list.add(new Home3Model(jsonObject.optString("image"), jsonObject.optString("type"), jsonObject.optString("data")));
				}
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getImage() {
		return image;
	}

	public String getType() {
		return type;
	}

	public String getData() {
		return data;
	}
}
