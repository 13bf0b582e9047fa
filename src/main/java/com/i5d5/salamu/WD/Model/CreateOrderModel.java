/*
 * Holds the top-level fields of an order-creation response, each kept as raw text except
 * point_cash, which is an int. newInstanceList parses the JSON once and rejects any response with
 * a non-null "error" value. Otherwise it copies each field with optString, so absent keys become
 * empty strings and nested objects or arrays are kept as their JSON text. address_api has the
 * shape AddressApiModel.newInstance reads, and store_final_total_list maps store keys to totals.
 * It returns null for an empty object, an error response or unparsable text.
 */
package com.i5d5.salamu.WD.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderModel {

    /**
     * store_cart_list : [{"goods_list":"[{\"cart_id\":\"135\",\"bl_id\":\"0\",\"goods_id\":\"100010\",\"goods_name\":\"我的 手机  第四代  TFT\",\"goods_price\":\"50.00\",\"goods_num\":\"2\",\"goods_image\":\"6_04611681679373477.jpg\",\"goods_type\":\"1\",\"promotions_id\":\"0\",\"store_id\":\"6\",\"commonid\":\"100001\",\"is_chain\":\"0\",\"state\":true,\"storage_state\":true,\"goods_commonid\":\"100001\",\"gc_id\":\"1\",\"gc_id_1\":\"1\",\"gc_id_2\":\"2\",\"gc_id_3\":\"3\",\"brand_id\":\"6\",\"goods_spec\":[\"黑色\"],\"sole_flag\":false,\"global_flag\":true,\"groupbuy_info\":{\"upper_limit\":0},\"xianshi_info\":[],\"groupbuy_flag\":true,\"xianshi_flag\":false,\"goods_total\":\"100.00\"}]","store_goods_total":"100.00","store_mansong_rule_list":[],"store_voucher_list":[],"store_voucher_info":[]}]
     * freight_hash : 13coVst8TZ0j5F9k/YtGnsEvirNS/V962mxRkBSfu996cTYfnAlr8Xq3nnnpa/DUIAUs8u2dykCovFCpqbpGTQ,1445933880
     * address_info : {"true_name","area_info","address","tel_phone","mob_phone","address_id"}
     * ifshow_offpay : false
     * vat_hash : 4cfddf1c7e1396efc54e29d7671412b9
     * inv_info : {"content":"个人","title":".个人"}
     * available_predeposit : 0.00
     * available_rc_balance : 0.00
     * rpt_list : []
     * order_amount : 100.00
     * store_final_total_list : {"6":"100.00"}
     * address_api : {"offpay_hash":"pKWqWaS6u%2BO5V8j03X4jPnjEqzBgm5FVkI1CtTu0ScCssPJrKdqLgoC%2Bk40IEOoBochjsZ6mO8kmjRibrporPtFcFGlwLu","offpay_hash_batch":"pKWqWaS6u%2BO5V8j03X4jPnjEqzBgm5FVkI1CtTu0ScCssPJrKdqLgoC%2Bk40IEOoBochjsZ6mO8kmjRibrporPtFcFGlwLu","state":"1","content":{"1650":"13","0":"13","1":"26","466":"13","4000":"38","10655":"38","22817":"38"}}
     * point_cash : false
     * point_cash_order : 100.00
     */

    private String store_cart_list;
    private String freight_hash;
    private String address_info;
    /**
     * Stored as text, so a JSON false arrives as the string "false" and must be compared as a
     * string.
     */
    private String ifshow_offpay;
    private String vat_hash;
    private String inv_info;
    private String available_predeposit;
    private String available_rc_balance;
    private String rpt_list;
    private String order_amount;
    /**
     * JSON object text mapping store keys to final totals, for example {"6":"100.00"}.
     */
    private String store_final_total_list;
    /**
     * Nested object kept as text with offpay_hash, offpay_hash_batch, state and content, the
     * fields AddressApiModel.newInstance reads.
     */
    private String address_api;
    /**
     * An int rather than a boolean because the response may carry a boolean or a number;
     * newInstanceList maps true to 1.
     */
    private int point_cash;
    private String point_cash_order;


    public int getPoint_cash() {
        return point_cash;
    }

    public void setPoint_cash(int point_cash) {
        this.point_cash = point_cash;
    }

    public String getPoint_cash_order() {
        return point_cash_order;
    }

    public void setPoint_cash_order(String point_cash_order) {
        this.point_cash_order = point_cash_order;
    }

    public CreateOrderModel(String store_cart_list,String freight_hash,String address_info,String ifshow_offpay,
                            String vat_hash,String inv_info,String available_predeposit,String available_rc_balance,
                            String rpt_list,String order_amount,String store_final_total_list,String address_api,int point_cash,String point_cash_order){
        this.store_cart_list = store_cart_list;
        this.freight_hash = freight_hash;
        this.address_info = address_info;
        this.ifshow_offpay = ifshow_offpay;
        this.vat_hash = vat_hash;
        this.inv_info = inv_info;
        this.available_predeposit = available_predeposit;
        this.available_rc_balance = available_rc_balance;
        this.rpt_list = rpt_list;
        this.order_amount = order_amount;
        this.store_final_total_list = store_final_total_list;
        this.address_api = address_api;
        this.point_cash = point_cash;
        this.point_cash_order = point_cash_order;
    }


    /**
     * Returns a single model or null.
     */
    public static CreateOrderModel newInstanceList(final String jsonString){
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if(jsonObject.length() > 0){
                // isNull is true both when "error" is absent and when it is JSON null. Only a
                // present, non-null error rejects the response; for example {"error":"x"} gives
                // null.
                if(jsonObject.isNull("error")){
                    return new CreateOrderModel(
                            jsonObject.optString("store_cart_list"),
                            jsonObject.optString("freight_hash"),
                            jsonObject.optString("address_info"),
                            jsonObject.optString("ifshow_offpay"),
                            jsonObject.optString("vat_hash"),
                            jsonObject.optString("inv_info"),
                            jsonObject.optString("available_predeposit"),
                            jsonObject.optString("available_rc_balance"),
                            jsonObject.optString("rpt_list"),
                            jsonObject.optString("order_amount"),
                            jsonObject.optString("store_final_total_list"),
                            jsonObject.optString("address_api"),
                            jsonObject.optBoolean("point_cash") ? 1 : jsonObject.optInt("point_cash"),
                            jsonObject.optString("point_cash_order")
                    );
                }else {
                    return null;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached for an empty object, and after a parse failure once the stack trace has been
        // printed.
        return null;
    }


    /**
     * Leaves every string field null and point_cash 0.
     */
    public CreateOrderModel(){}

    public String getAddress_info() {
        return address_info;
    }

    public String getAvailable_predeposit() {
        return available_predeposit;
    }

    public String getAvailable_rc_balance() {
        return available_rc_balance;
    }

    public String getFreight_hash() {
        return freight_hash;
    }

    public String getIfshow_offpay() {
        return ifshow_offpay;
    }

    public String getInv_info() {
        return inv_info;
    }

    public String getStore_final_total_list() {
        return store_final_total_list;
    }

    public String getAddress_api() {
        return address_api;
    }

    public void setAddress_api(String address_api) {
        this.address_api = address_api;
    }

    public void setStore_final_total_list(String store_final_total_list) {
        this.store_final_total_list = store_final_total_list;
    }

    public String getRpt_list() {
        return rpt_list;
    }

    public String getStore_cart_list() {
        return store_cart_list;
    }

    public String getVat_hash() {
        return vat_hash;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setAvailable_predeposit(String available_predeposit) {
        this.available_predeposit = available_predeposit;
    }

    public void setAvailable_rc_balance(String available_rc_balance) {
        this.available_rc_balance = available_rc_balance;
    }

    public void setFreight_hash(String freight_hash) {
        this.freight_hash = freight_hash;
    }

    public void setIfshow_offpay(String ifshow_offpay) {
        this.ifshow_offpay = ifshow_offpay;
    }

    public void setInv_info(String inv_info) {
        this.inv_info = inv_info;
    }

    public void setRpt_list(String rpt_list) {
        this.rpt_list = rpt_list;
    }

    public void setStore_cart_list(String store_cart_list) {
        this.store_cart_list = store_cart_list;
    }

    public void setVat_hash(String vat_hash) {
        this.vat_hash = vat_hash;
    }
}
