/*
 * Builds an address record by hand from a JSON object string with org.json, so every field comes
 * out as a string. newInstanceDetails is the only parser here; the constructor copies its eight
 * arguments and the getters return them unchanged.
 */
package com.i5d5.salamu.WD.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * address_info of member_buy/buy_step1:
 * {address_id, true_name, area_id, city_id, area_info, address, tel_phone, mob_phone}
 */
public class AddressDetails {

    private String address_id;
    private String true_name;
    private String area_id;
    private String city_id;
    private String area_info;
    private String address;
    private String tel_phone;
    private String mob_phone;

    /**
     * Takes the eight values in the same order newInstanceDetails reads them; all are Strings, so
     * swapping two still compiles and must be kept in step by hand.
     */
    public AddressDetails(String address_id, String true_name, String area_id, String city_id, String area_info,
                          String address, String tel_phone, String mob_phone) {
        this.address_id = address_id;
        this.true_name = true_name;
        this.area_id = area_id;
        this.city_id = city_id;
        this.area_info = area_info;
        this.address = address;
        this.tel_phone = tel_phone;
        this.mob_phone = mob_phone;
    }

    /** Returns null when the member has no address yet (address_info is empty, false or []). */
    public static AddressDetails newInstanceDetails(final String jsonString) {
        // new JSONObject throws on text that is not a JSON object, such as "false" or "[]", which
        // lands in the catch and yields null.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // An empty object "{}" has length 0 and falls through to return null, the same result
            // as a parse failure.
            if (jsonObject.length() > 0) {
                // optString returns "" for a missing key, so a present but partial object still
                // yields an instance, with no null fields.
                return new AddressDetails(
                        jsonObject.optString("address_id"),
                        jsonObject.optString("true_name"),
                        jsonObject.optString("area_id"),
                        jsonObject.optString("city_id"),
                        jsonObject.optString("area_info"),
                        jsonObject.optString("address"),
                        jsonObject.optString("tel_phone"),
                        jsonObject.optString("mob_phone"));
            }
        } catch (JSONException e) {
            // The error is only printed; the caller sees nothing but the null return.
            e.printStackTrace();
        }
        // Reached for "{}" and for unparseable input alike, so null does not tell the two cases
        // apart.
        return null;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getAddress() {
        return address;
    }

    public String getTel_phone() {
        return tel_phone;
    }

    public String getMob_phone() {
        return mob_phone;
    }
}
