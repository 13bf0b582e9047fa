package com.i5d5.salamu.WD.Model.Api;

import com.i5d5.salamu.WD.Model.AddressDetailModel;
import com.i5d5.salamu.WD.Model.AddressIdModel;
import com.i5d5.salamu.WD.Model.AddressModel;
import com.i5d5.salamu.WD.Model.AreaModel;
import com.i5d5.salamu.WD.Model.BaseModel;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 收货地址相关的接口
 */
public interface AddressApi {
    /**
     * 收货地址列表
     *
     * @param map
     * @return
     * @post key 登录标记
     *
     */
    @FormUrlEncoded
    @POST("index.php?act=member_address&op=address_list")
    Observable<AddressModel> getAdList(@FieldMap HashMap<String, String> map);


    /**
     * 新增收货地址
     *
     * @param map
     * @return
     * @post key
     * @post true_name
     * @post mob_phone
     * @post area_info
     * @post area_id
     * @post city_id
     * @post address
     * @post is_default
     */
    @FormUrlEncoded
    @POST("index.php?act=member_address&op=address_add")
    Observable<AddressIdModel> getAdAdd(@FieldMap HashMap<String, String> map);


    /**
     * 收货地址的编辑
     *
     * @param map
     * @return
     * @post key
     * @post address_id
     * @post true_name
     * @post mob_phone
     * @post area_info
     * @post area_id
     * @post city_id
     * @post address
     * @post is_default
     */
    @FormUrlEncoded
    @POST("index.php?act=member_address&op=address_edit")
    Observable<BaseModel> getAdEdit(@FieldMap HashMap<String, String> map);


    /**
     * 地址的删除
     *
     * @param map
     * @return
     * @post key
     * @post address_id
     */
    @FormUrlEncoded
    @POST("index.php?act=member_address&op=address_del")
    Observable<BaseModel> getAdDelete(@FieldMap HashMap<String, String> map);


    /**
     * 地址详情
     *
     * @param map
     * @return
     * @post key
     * @post address_id
     */
    @FormUrlEncoded
    @POST("index.php?act=member_address&op=address_info")
    Observable<AddressDetailModel> getAdinformation(@FieldMap HashMap<String, String> map);


    /**
     * 地区的选择
     *
     * @param map
     * @return
     * @post key
     * @post address_id
     */

    @FormUrlEncoded
    @POST("index.php?act=member_address&op=area_list")
    Observable<AreaModel> getAdArea(@FieldMap HashMap<String, String> map);

    /**
     * 地区的选择的无需登录
     *
     * @return
     * @get area_id
     */

    @GET("index.php?act=area&op=area_list")
    Observable<AreaModel> getNokeyArea(@Query("area_id") String areaId);
}
