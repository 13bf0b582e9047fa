/*
 * Holds one entry parsed from JSON, filled by two static factories that set different fields.
 * newInstanceDetelis reads one object into title and item, while newInstanceList reads each
 * element of an array into image, type, data and the width and height nested under size. Both
 * factories return null, not an empty result, when the input is empty or cannot be parsed.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home5Model类
 * 解析数据得到记录集合和记录对象
 */
public class Home5Model {

	private String data;
	private int width;
	private int height;
	private String type;
	private String image;
	private String item;
	private String title;
	private String size;



	public Home5Model() {
		super();
	}

	public Home5Model(String title, String item) {
		super();

		this.title = title;
		this.item = item;
	}

	public Home5Model(String image, String type, String data,int width, int height) {
		super();

		this.image = image;
		this.type = type;
		this.data = data;
		this.width=width;
		this.height=height;
	}
	/**
	 * Returns null for an empty object such as {} and for text that is not a JSON object; missing
	 * title or item keys become empty strings through optString.
	 */
	public static Home5Model newInstanceDetelis(String responseData){
		try {
			JSONObject jsonObject = new JSONObject(responseData);
			int length=jsonObject.length();
			if (length>0){
				String item=jsonObject.optString("item");
				return new Home5Model(jsonObject.optString("title"),item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null for an empty array, for malformed text, or for any element that is not an
	 * object.
	 */
	public static ArrayList<Home5Model>newInstanceList(String responseData){
		ArrayList<Home5Model> list=new ArrayList<Home5Model>();
		try {
			JSONArray array=new JSONArray(responseData);
			int length=array.length();
			if (length>0){
				for (int i = 0; i <length ; i++) {
					JSONObject jsonObject=array.getJSONObject(i);
					String size=jsonObject.optString("size");
					// size may be a nested object or JSON text; optString gives its text either
					// way, and that text is parsed here. A missing size gives an empty string, the
					// parse throws, and the whole call returns null. For size
					// {"width":320,"height":160} the model gets 320 and 160, and an absent key
					// gives 0.
					JSONObject jsonObject1 = new JSONObject(size);
					Home5Model model=new Home5Model(jsonObject.optString("image"),jsonObject.optString("type"),jsonObject.optString("data"),jsonObject1.optInt("width"),jsonObject1.optInt("height"));
					list.add(model);
				}
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getData() {
		return data;
	}

	public String getImage() {
		return image;
	}

	public String getItem() {
		return item;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

}
