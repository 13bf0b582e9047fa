/*
 * Holds one advertisement entry as image, type and data strings. newInstanceList parses a JSON
 * array of such objects with optString, so missing fields become empty strings instead of errors.
 * It returns the filled list, or null when the array is empty, the text does not parse, or an
 * element is not an object.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvModel {

    private String image;
    private String type;
    private String data;


    public AdvModel(){}

    public AdvModel(String image, String type, String data){
        this.image = image;
        this.type = type;
        this.data = data;
    }


    public static ArrayList<AdvModel> newInstanceList(final String jsonString){
        ArrayList<AdvModel> advModels = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            final int length = jsonArray.length();
            // An empty array falls through to the final return null, so callers get null both for
            // no entries and for a parse error.
            if(length > 0){
                for(int i=0;i<length;i++){
                    // If element i is not an object, getJSONObject throws and the whole method
                    // returns null, dropping the items already read.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final String image = jsonObject.optString("image");
                    final String data1 = jsonObject.optString("data");
                    advModels.add(new AdvModel(image, jsonObject.optString("type"), data1));
                }
                return advModels;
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
