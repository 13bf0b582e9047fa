/*
 * Parses a store's JSON object text with org.json into a flat record: id, name, avatar, contact,
 * counts, plus three rating groups of text, credit and percent. The static factory sets the
 * private fields directly, so it is the only way to get a filled instance. Rating fields start as
 * "" so a missing group leaves empty strings, not nulls.
 */
package com.i5d5.salamu.WD.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * store_info of goods/goods_detail:
 * {store_id, store_name, store_avatar, store_qq, goods_count, new_goods_count, store_collect,
 *  store_credit: {store_desccredit: {text, credit, percent}, store_servicecredit: {...}, store_deliverycredit: {...}}}
 */
public class GDetailStoreModel {

    private String storeId;
    private String storeName;
    private String store_avatar;
    private String store_qq;
    private String goodsCount;
    private String new_goods_count;
    private String store_collect;
    /**
     * The "" defaults matter: these nine fields are overwritten only when their group exists, so
     * their getters never return null.
     */
    private String describTxt = "";
    private String describCredit = "";
    private String describPercent = "";
    private String serviceTxt = "";
    private String serviceCredit = "";
    private String servicePercent = "";
    private String deliveryTxt = "";
    private String deliveryCredit = "";
    private String deliveryPercent = "";

    /**
     * Leaves the seven store fields null and the nine rating fields "" until newInstanceList fills
     * them.
     */
    public GDetailStoreModel() {
    }

    /**
     * Returns a single model built from one object, and null for "{}" or for text that is not a
     * JSON object, since both reach the final return.
     */
    public static GDetailStoreModel newInstanceList(final String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.length() > 0) {
                GDetailStoreModel model = new GDetailStoreModel();
                // optString gives "" for a missing key, so these seven fields are non-null
                // whenever a model is returned.
                model.storeId = jsonObject.optString("store_id");
                model.storeName = jsonObject.optString("store_name");
                model.store_avatar = jsonObject.optString("store_avatar");
                model.store_qq = jsonObject.optString("store_qq");
                model.goodsCount = jsonObject.optString("goods_count");
                model.new_goods_count = jsonObject.optString("new_goods_count");
                model.store_collect = jsonObject.optString("store_collect");

                // optJSONObject returns null when store_credit is absent or not an object, such as
                // an array; an empty object in its place lets the three lookups below run with no
                // null check on credit and leaves every rating at "".
                JSONObject credit = jsonObject.optJSONObject("store_credit");
                if (credit == null) {
                    credit = new JSONObject();
                }
                JSONObject describ = credit.optJSONObject("store_desccredit");
                // Each group is read on its own, so a store_credit holding only store_desccredit
                // fills just the three describe fields and keeps the other six at "".
                if (describ != null) {
                    model.describTxt = describ.optString("text");
                    model.describCredit = describ.optString("credit");
                    model.describPercent = describ.optString("percent");
                }
                JSONObject service = credit.optJSONObject("store_servicecredit");
                if (service != null) {
                    model.serviceTxt = service.optString("text");
                    model.serviceCredit = service.optString("credit");
                    model.servicePercent = service.optString("percent");
                }
                JSONObject delivery = credit.optJSONObject("store_deliverycredit");
                if (delivery != null) {
                    model.deliveryTxt = delivery.optString("text");
                    model.deliveryCredit = delivery.optString("credit");
                    model.deliveryPercent = delivery.optString("percent");
                }
                return model;
            }
        } catch (JSONException e) {
            // Only new JSONObject can throw here, since the opt calls never do, so no partly
            // filled model is ever returned.
            e.printStackTrace();
        }
        return null;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getStore_qq() {
        return store_qq;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getNew_goods_count() {
        return new_goods_count;
    }

    public String getStore_collect() {
        return store_collect;
    }

    public String getDescribTxt() {
        return describTxt;
    }

    public String getDescribCredit() {
        return describCredit;
    }

    public String getDescribPercent() {
        return describPercent;
    }

    public String getServiceTxt() {
        return serviceTxt;
    }

    public String getServiceCredit() {
        return serviceCredit;
    }

    public String getServicePercent() {
        return servicePercent;
    }

    public String getDeliveryTxt() {
        return deliveryTxt;
    }

    public String getDeliveryCredit() {
        return deliveryCredit;
    }

    public String getDeliveryPercent() {
        return deliveryPercent;
    }
}
