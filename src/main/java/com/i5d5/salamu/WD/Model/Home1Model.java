/*
 * Builds a single-image home module from its JSON object through newInstanceDetelis, which copies
 * title, image, type and data as strings into a holder that is read through getters and never
 * changed.
 */
package com.i5d5.salamu.WD.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home1Model类: 首页/专题的 home1 模块 (一张大图)
 */
public class Home1Model {

	private String title;
	private String image;
	private String type;
	private String data;

	public Home1Model(String title, String image, String type, String data) {
		super();
		this.title = title;
		this.image = image;
		this.type = type;
		this.data = data;
	}

	/**
	 * Unlike the goods detail factory, "{}" still yields a model with all four fields set to "";
	 * only malformed JSON returns null.
	 */
	public static Home1Model newInstanceDetelis(String responseData) {
		try {
			JSONObject jsonObject = new JSONObject(responseData);
			return new Home1Model(jsonObject.optString("title"), jsonObject.optString("image"),
					jsonObject.optString("type"), jsonObject.optString("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getTitle() {
		return title;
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
