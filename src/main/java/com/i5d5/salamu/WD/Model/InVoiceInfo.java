/*
 * Parses the invoice info object of an order confirmation step into an id and a display text.
 */
package com.i5d5.salamu.WD.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * inv_info of member_buy/buy_step1: {"inv_id":"3","content":"普通发票 个人 明细", ...}
 * or {"content":"不需要发票"} when the member has no invoice.
 */
public class InVoiceInfo {

    private String inv_id;
    private String content;

    public InVoiceInfo(String inv_id, String content) {
        this.inv_id = inv_id;
        this.content = content;
    }

    public static InVoiceInfo newInstanceList(final String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // "{}" returns null, while an object with only content, as in the no-invoice case,
            // returns a model whose inv_id is "".
            if (jsonObject.length() > 0) {
                return new InVoiceInfo(jsonObject.optString("inv_id"), jsonObject.optString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getInv_id() {
        return inv_id;
    }

    public String getContent() {
        return content;
    }
}
