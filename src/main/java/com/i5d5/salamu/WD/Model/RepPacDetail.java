/*
 * Holds five string fields read from JSON and has two static factories. newInstanceDetails builds
 * one instance from a JSON object, and newInstanceList builds one instance for each element of a
 * JSON array. Both use optString, so a missing key becomes an empty string. Both return null
 * instead of a partial or empty result when parsing fails or the input has no content.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepPacDetail {

    private String rpacket_code;
    private String desc;
    private String rpacket_limit;
    private String rpacket_price;
    private String rpacket_t_id;

    public RepPacDetail(String rpacket_code, String desc, String rpacket_limit, String rpacket_price, String rpacket_t_id) {
        this.rpacket_code = rpacket_code;
        this.desc = desc;
        this.rpacket_limit = rpacket_limit;
        this.rpacket_price = rpacket_price;
        this.rpacket_t_id = rpacket_t_id;
    }
    /**
     * Requires a non-empty object: {} or malformed text yields null, and the exception is only
     * printed.
     */
    public static RepPacDetail newInstanceDetails(String reponseTxt){
        try {
            JSONObject jsonObject = new JSONObject(reponseTxt);
            int length = jsonObject.length();
            if (length > 0) {
               // Keys are matched by exact name, so an object with other keys still produces an
               // instance; for {"x":1} length is 1, and all five fields come out empty.
               return  new RepPacDetail(jsonObject.optString("rpacket_code"),jsonObject.optString("desc"),
                       jsonObject.optString("rpacket_limit"),jsonObject.optString("rpacket_price"),
                       jsonObject.optString("rpacket_t_id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
return  null;
    }
    /**
     * An empty array returns null rather than the empty list. If any element is not a JSON object,
     * getJSONObject throws, the entries already added are dropped, and the call returns null.
     */
    public static ArrayList<RepPacDetail> newInstanceList(String reponseTxt){
        ArrayList<RepPacDetail> repPacDetails =  new  ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(reponseTxt);
            int length = jsonArray.length();
            if (length > 0) {
                for (int i = 0;i < length;i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    RepPacDetail repPacDetail = new RepPacDetail(jsonObject.optString("rpacket_code"),jsonObject.optString("desc"),
                            jsonObject.optString("rpacket_limit"),jsonObject.optString("rpacket_price"),
                            jsonObject.optString("rpacket_t_id"));
                    repPacDetails.add(repPacDetail);
                }
                return  repPacDetails;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  null;
    }

    public String getRpacket_code() {
        return rpacket_code;
    }

    public void setRpacket_code(String rpacket_code) {
        this.rpacket_code = rpacket_code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRpacket_limit() {
        return rpacket_limit;
    }

    public void setRpacket_limit(String rpacket_limit) {
        this.rpacket_limit = rpacket_limit;
    }

    public String getRpacket_price() {
        return rpacket_price;
    }

    public void setRpacket_price(String rpacket_price) {
        this.rpacket_price = rpacket_price;
    }

    public String getRpacket_t_id() {
        return rpacket_t_id;
    }

    public void setRpacket_t_id(String rpacket_t_id) {
        this.rpacket_t_id = rpacket_t_id;
    }
}
