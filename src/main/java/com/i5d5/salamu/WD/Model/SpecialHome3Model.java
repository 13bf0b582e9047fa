/*
 * Holds image, type and data strings, built from a JSON array by newInstanceList, which makes one
 * instance per element in array order.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SpecialHome3Model类
 */
public class SpecialHome3Model {

	private String data;
	private String type;
	private String image;


	/**
	 * Parameters run image, type, data, and the factory passes its optString values in that order.
	 */
	public SpecialHome3Model(String image, String type, String data) {
		super();
		this.image = image;
		this.type = type;
		this.data = data;

	}
	/**
	 * Returns null, not an empty list, for an empty array, for malformed text, or when any element
	 * is not an object; missing keys become empty strings.
	 */
	public static List<SpecialHome3Model>newInstanceList(String responseData){
		List<SpecialHome3Model> list=new ArrayList<SpecialHome3Model>();
		try {
			JSONArray array=new JSONArray(responseData);
			int length=array.length();
			if (length>0){
				for (int i = 0; i <length ; i++) {
					JSONObject jsonObject=array.getJSONObject(i);
					SpecialHome3Model model=new SpecialHome3Model(jsonObject.optString("image"),jsonObject.optString("type"),jsonObject.optString("data"));
					list.add(model);
				}
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	public String getData() {
		return data;
	}


	public String getImage() {
		return image;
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

	




	public void setType(String type) {
		this.type = type;
	}



}
