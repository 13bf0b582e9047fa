/*
 * Holds four values parsed from one JSON object: the content text, the boolean if_store, the text
 * if_store_cn and area_name. newInstance never returns null. Every field starts at an empty string
 * or false, and on unparsable text it still returns a model with those defaults after printing the
 * stack trace.
 */
package com.i5d5.salamu.WD.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class GDetailHairModel {

    /**
     * content : 由 <b>商家</b> 发货
     * if_store : false
     * if_store_cn : 没有货
     * area_name : 也门 萨那省 阿马纳 盖希德区
     */

    private String content;
    private boolean ifStore;
    private String ifStoreCn;
    private String areaName;

    public GDetailHairModel(String content,boolean ifStore,String ifStoreCn,String areaName){
        this.content = content;
        this.ifStore = ifStore;
        this.ifStoreCn = ifStoreCn;
        this.areaName = areaName;
    }


    /**
     * The defaults are assigned before parsing, so a model built from bad JSON cannot be told
     * apart from one built from an object with every key missing. optBoolean also gives false for
     * values it cannot read as a boolean, for example {"if_store":"yes"}.
     */
    public static GDetailHairModel newInstance(final String jsonString){

        String content = "";
        boolean ifStore = false;
        String ifStoreCn = "";
        String areaName = "";
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            content = jsonObject.optString("content");
            ifStore = jsonObject.optBoolean("if_store");
            ifStoreCn = jsonObject.optString("if_store_cn");
            areaName = jsonObject.optString("area_name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new GDetailHairModel(content,ifStore,ifStoreCn,areaName);
    }

    public String getAreaName() {
        return areaName;
    }

    public String getContent() {
        return content;
    }

    public boolean getIfStore() {
        return ifStore;
    }

    public String getIfStoreCn() {
        return ifStoreCn;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIfStore(boolean ifStore) {
        this.ifStore = ifStore;
    }

    public void setIfStoreCn(String ifStoreCn) {
        this.ifStoreCn = ifStoreCn;
    }
}
