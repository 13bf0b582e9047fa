/*
 * Holds two hash strings, a state string, and a map copied from the nested "content" object of a
 * JSON response. newInstance parses the raw text and copies every key of "content", as a string,
 * into a HashMap. If any JSON step fails, it prints the stack trace and returns null. Otherwise
 * the class is a plain mutable holder.
 */
package com.i5d5.salamu.WD.Model;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressApiModel {

    /**
     * offpay_hash : pKWqWaS6u%2BO5V8j03X4jPnjEqzBgm5FVkI1CtTu0ScCssPJrKdqLgoC%2Bk40IEOoBochjsZ6mO8kmjRibrporPtFcFGlwLu
     * offpay_hash_batch : pKWqWaS6u%2BO5V8j03X4jPnjEqzBgm5FVkI1CtTu0ScCssPJrKdqLgoC%2Bk40IEOoBochjsZ6mO8kmjRibrporPtFcFGlwLu
     * state : 1
     * content : {"1650":"13","0":"13","1":"26","466":"13","4000":"38","10655":"38","22817":"38"}
     */

    private String offpay_hash;
    private String offpay_hash_batch;
    private String state;
    /**
     * Keys and values are both strings, for example "1650" -> "13". getString turns numeric JSON
     * values into their text.
     */
    private HashMap<String,String> content;

    public AddressApiModel(){}

    public AddressApiModel(String offpay_hash, String offpay_hash_batch, String state,HashMap<String,String> content){
        this.offpay_hash = offpay_hash;
        this.offpay_hash_batch = offpay_hash_batch;
        this.state = state;
        this.content = content;
    }


    /**
     * For {"offpay_hash":"a","offpay_hash_batch":"b","state":"1","content":{"0":"13"}} this
     * returns a model whose content is {"0":"13"}. It returns null for an empty outer object, for
     * text that does not parse, or when content or any of the three string keys is missing.
     */
    public static AddressApiModel newInstance(final String jsonObject) {
        AddressApiModel addressApiModel = null;
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject);
            if (jsonObject1.length() > 0) {
                final HashMap<String,String> hashMap = new HashMap<>();
                // getString returns a nested object as its JSON text, which is reparsed on the
                // next line. So content works whether it is sent as an object or as a string
                // holding JSON.
                String jsonObject2 = jsonObject1.getString("content");
                JSONObject jsonObject3 = new JSONObject(jsonObject2);
                // An empty content object leaves the map empty, not null.
                if(jsonObject3.length() > 0){
                    Iterator iterator = jsonObject3.keys();
                    while (iterator.hasNext()){
                        String key = iterator.next().toString();
                        hashMap.put(key,jsonObject3.getString(key));
                    }
                }

                // The three getString calls throw if their key is absent, so a partly filled model
                // is never returned.
                addressApiModel = new AddressApiModel(
                        jsonObject1.getString("offpay_hash"),
                        jsonObject1.getString("offpay_hash_batch"),
                        jsonObject1.getString("state"),
                        hashMap
                );

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addressApiModel;
    }

    public HashMap<String, String> getContent() {
        return content;
    }

    public void setContent(HashMap<String, String> content) {
        this.content = content;
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOffpay_hash_batch() {
        return offpay_hash_batch;
    }

    public void setOffpay_hash_batch(String offpay_hash_batch) {
        this.offpay_hash_batch = offpay_hash_batch;
    }

    public String getOffpay_hash() {
        return offpay_hash;
    }

    public void setOffpay_hash(String offpay_hash) {
        this.offpay_hash = offpay_hash;
    }
}
