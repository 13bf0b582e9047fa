/*
 * Shopping cart requests, each a form POST to the member_cart action: deleting entries, adding,
 * counting, listing and changing quantity. The caller's map, login key included, becomes the form
 * body. Each Observable performs its request when subscribed.
 */
package com.i5d5.salamu.WD.Model.Api;

import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.ShopListModel;
import com.i5d5.salamu.WD.Model.ShopUpNumModel;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShopApi {
    /**
     * @param map
     * @param map key;
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cart_del")
    Observable<BaseModel> getDelCart(@FieldMap HashMap<String, String> map);

    //往购物车里面添加物品的接口
    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cart_add")
    Observable<String> getAddcart(@FieldMap HashMap<String, String> map);

    //获取购物车数量
    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cart_count")
    Observable<String> getInspectNum(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cleanup_cart")
    Observable<BaseModel> getDelMoreCart(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cart_list_app")
    Observable<ShopListModel> getCartList(@FieldMap HashMap<String, String> map);

    /**
     * Quantity edits answer with ShopUpNumModel, rather than the BaseModel used by both deletion
     * calls.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cart_edit_quantity")
    Observable<ShopUpNumModel> getUpNum(@FieldMap HashMap<String, String> map);

}
