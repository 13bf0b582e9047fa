/*
 * Represents a module with a title, one square image and two rectangular images, each slot
 * described by an image, type and data string. newInstanceDetelis parses the module's JSON object
 * and passes the ten values to the constructor in a fixed order; the getters return them
 * unchanged.
 */
package com.i5d5.salamu.WD.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home4Model类: 首页/专题的 home4 模块 (左边上下两张长图, 右边方图)
 */
public class Home4Model {

	private String title;
	private String square_image;
	private String square_type;
	private String square_data;
	private String rectangle1_image;
	private String rectangle1_type;
	private String rectangle1_data;
	private String rectangle2_image;
	private String rectangle2_type;
	private String rectangle2_data;

	/**
	 * All ten parameters are Strings, so swapping two arguments compiles without warning; the
	 * order is title, then square, rectangle1 and rectangle2, each given as image, type, data.
	 */
	public Home4Model(String title, String square_image, String square_type, String square_data,
					  String rectangle1_image, String rectangle1_type, String rectangle1_data,
					  String rectangle2_image, String rectangle2_type, String rectangle2_data) {
		super();
		this.title = title;
		this.square_image = square_image;
		this.square_type = square_type;
		this.square_data = square_data;
		this.rectangle1_image = rectangle1_image;
		this.rectangle1_type = rectangle1_type;
		this.rectangle1_data = rectangle1_data;
		this.rectangle2_image = rectangle2_image;
		this.rectangle2_type = rectangle2_type;
		this.rectangle2_data = rectangle2_data;
	}

	/**
	 * An empty or partial object still returns a model, with "" for every missing key; null comes
	 * back only when the text is not a JSON object.
	 */
	public static Home4Model newInstanceDetelis(String responseData) {
		try {
			JSONObject jsonObject = new JSONObject(responseData);
			return new Home4Model(jsonObject.optString("title"),
					jsonObject.optString("square_image"), jsonObject.optString("square_type"), jsonObject.optString("square_data"),
					jsonObject.optString("rectangle1_image"), jsonObject.optString("rectangle1_type"), jsonObject.optString("rectangle1_data"),
					jsonObject.optString("rectangle2_image"), jsonObject.optString("rectangle2_type"), jsonObject.optString("rectangle2_data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getTitle() {
		return title;
	}

	public String getSquare_image() {
		return square_image;
	}

	public String getSquare_type() {
		return square_type;
	}

	public String getSquare_data() {
		return square_data;
	}

	public String getRectangle1_image() {
		return rectangle1_image;
	}

	public String getRectangle1_type() {
		return rectangle1_type;
	}

	public String getRectangle1_data() {
		return rectangle1_data;
	}

	public String getRectangle2_image() {
		return rectangle2_image;
	}

	public String getRectangle2_type() {
		return rectangle2_type;
	}

	public String getRectangle2_data() {
		return rectangle2_data;
	}
}
