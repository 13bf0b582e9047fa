/*
 * Holds one store's part of a checkout cart: raw JSON text for its goods, totals, promotion and
 * voucher lists, plus its freight, its final total, and the key the store appears under.
 * newInstanceList walks a JSON object keyed by store key. For each store it looks up the total in
 * a parallel totals object and the freight in the content map of an AddressApiModel parsed from
 * the freight text. It then parses that store's goods_list into CreateGoodModel items. All list
 * fields other than createGoodModelList stay as unparsed JSON text.
 */
package com.i5d5.salamu.WD.Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateCartListModel {

    /**
     * goods_list : [{"cart_id":71,"goods_name":"新的 手机  第八代  TFT","goods_price":"125.00","goods_num":2,"goods_image":"5_04604199528391336.jpg","store_id":6,"goods_spec":[],"goods_total":"250.00"},{"cart_id":86,"goods_name":"伊利 QQ星儿童酸牛奶 草莓+香蕉口味 120g*12盒/箱(亿滋旗下品牌)","goods_price":"113.70","goods_num":2,"goods_image":"5_04611455880752703.jpg","store_id":6,"goods_spec":[],"goods_total":"227.40"},{"cart_id":84,"goods_name":"美式\u201c三金\u201d百梦多 智能手表运动计步手环","goods_price":"120.00","goods_num":2,"goods_image":"5_04612485135192685.jpg","store_id":6,"goods_spec":[],"goods_total":"240.00"},{"cart_id":75,"goods_name":"智能手机","goods_price":"88.00","goods_num":3,"goods_image":"5_04604622168260665.jpg","store_id":6,"goods_spec":[],"goods_total":"264.00"}]
     * store_goods_total : 981.40
     * store_mansong_rule_list : []
     * store_voucher_list : []
     * store_voucher_info : []
     * store_name
     */

    private String goods_list;
    private String store_goods_total;
    private String store_mansong_rule_list;
    private String store_voucher_list;
    private String store_voucher_info;
    private String store_name;
    private String freight;
    private String total;
    private String storeKey;
    /**
     * Set only by newInstanceList after construction, so it is null for models built directly
     * through a constructor.
     */
    private ArrayList<CreateGoodModel> createGoodModelList;


    public CreateCartListModel(String goods_list,String store_goods_total,String store_mansong_rule_list,
                               String store_voucher_list,String store_voucher_info,String store_name,String freight,
                               String total,String storeKey){
        this.goods_list = goods_list;
        this.store_goods_total = store_goods_total;
        this.store_mansong_rule_list = store_mansong_rule_list;
        this.store_voucher_list = store_voucher_list;
        this.store_voucher_info = store_voucher_info;
        this.store_name = store_name;
        this.freight = freight;
        this.total = total;
        this.storeKey =storeKey;
    }

    public CreateCartListModel(){}


    /**
     * Example: jsonString {"6":{...}}, totalString {"6":"100.00"} and freight content {"6":"13"}
     * give one model with storeKey "6", total "100.00" and freight "13". Stores whose value is an
     * empty object are skipped. If jsonString or totalString fails to parse, the result is null. A
     * store key missing from totalString makes getString throw mid-loop, and the list built up to
     * that point is returned.
     */
    public static ArrayList<CreateCartListModel> newInstanceList(final String jsonString,final String freight,final String totalString) {
        ArrayList<CreateCartListModel> carts = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject totals = new JSONObject(totalString);
            Iterator iterator = jsonObject.keys();
            carts = new ArrayList<>();
            String value = null;
            String total = null;
            AddressApiModel addressApiModel = AddressApiModel.newInstance(freight);
            HashMap<String,String> freights = new HashMap<>();
            // When the freight text does not parse or lacks a field, AddressApiModel.newInstance
            // returns null. freights then stays empty and every model gets a null freight.
            if(addressApiModel != null && addressApiModel.getContent()!=null){
                freights = addressApiModel.getContent();
            }
            while (iterator.hasNext()){
                String stringName = iterator.next().toString();
                // A nested object comes back from getString as its JSON text, which is parsed
                // again just below.
                value = jsonObject.getString(stringName);
                total = totals.getString(stringName);
                JSONObject jsonObject2 = new JSONObject(value);
                if(jsonObject2.length() > 0){
                    CreateCartListModel model = new CreateCartListModel(
                            jsonObject2.optString("goods_list"),
                            jsonObject2.optString("store_goods_total"),
                            jsonObject2.optString("store_mansong_rule_list"),
                            jsonObject2.optString("store_voucher_list"),
                            jsonObject2.optString("store_voucher_info"),
                            jsonObject2.optString("store_name"),
                            freights.get(stringName),
                            total,
                            stringName);
                    // Parses the same goods_list text that is also kept raw in the goods_list
                    // field.
                    model.setCreateGoodModelList(CreateGoodModel.newInstanceList(jsonObject2.optString("goods_list")));
                    carts.add(model);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return carts;
    }


    public ArrayList<CreateGoodModel> getCreateGoodModelList() {
        return createGoodModelList;
    }

    public void setCreateGoodModelList(ArrayList<CreateGoodModel> createGoodModelList) {
        this.createGoodModelList = createGoodModelList;
    }

    public String getGoods_list() {
        return goods_list;
    }

    public String getStore_goods_total() {
        return store_goods_total;
    }

    public String getStore_mansong_rule_list() {
        return store_mansong_rule_list;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_voucher_list() {
        return store_voucher_list;
    }


    public String getStore_voucher_info() {
        return store_voucher_info;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setStore_voucher_info(String store_voucher_info) {
        this.store_voucher_info = store_voucher_info;
    }

    public void setGoods_list(String goods_list) {
        this.goods_list = goods_list;
    }

    public void setStore_goods_total(String store_goods_total) {
        this.store_goods_total = store_goods_total;
    }

    public String getStoreKey() {
        return storeKey;
    }

    public void setStoreKey(String storeKey) {
        this.storeKey = storeKey;
    }

    public void setStore_mansong_rule_list(String store_mansong_rule_list) {
        this.store_mansong_rule_list = store_mansong_rule_list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_voucher_list(String store_voucher_list) {
        this.store_voucher_list = store_voucher_list;
    }
}
