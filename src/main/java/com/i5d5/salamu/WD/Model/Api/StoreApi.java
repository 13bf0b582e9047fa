package com.i5d5.salamu.WD.Model.Api;

import com.i5d5.salamu.WD.Model.GoodListModel;
import com.i5d5.salamu.WD.Model.StoreDeleteModel;
import com.i5d5.salamu.WD.Model.StoreFlashScaleModel;
import com.i5d5.salamu.WD.Model.StoreHeadModel;
import com.i5d5.salamu.WD.Model.StoreHomeModel;
import com.i5d5.salamu.WD.Model.StoreInfoModel;
import com.i5d5.salamu.WD.Model.StoreListModel;
import com.i5d5.salamu.WD.Model.StoreNewModel;
import com.i5d5.salamu.WD.Model.StoreRankModel;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Store calls. GET methods put the map into the URL query, and POST methods send it as a form
 * body.
 */
public interface StoreApi {
    /**
     * 店铺列表
     *
     * @param map addtimede 筛选类型：1商家>店铺，2店铺>商家
     * @param map curpage
     * @param map stc_id String 分签ID
     * @param map area_id 地区ID
     * @param map own_shop 1搜自营 0 搜商家
     * @param map keyword
     * @return
     */
    @GET("index.php?act=shop&op=store_list")
    Observable<StoreListModel> getStoreSearch(@QueryMap HashMap<String, String> map);

    /**
     * 店铺信息
     *
     * @param map store_id 店铺id
     * @param map key      登录标志
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?act=store&op=store_info")
    Observable<StoreHomeModel> getStoreHomeInfo(@FieldMap HashMap<String, String> map);

    /**
     * 店铺商品列表
     *
     * @param map key;
     * @param map type;
     * @param map stc_id;
     * @param map own_shop;
     * @param map area_id
     * @param map gift
     * @param map evaluation_good_star
     * @param map keyword;
     * @param map order;
     * @param map storeid
     * @return
     */
    @GET("index.php?act=store&op=store_goods")
    Observable<GoodListModel> getStoreGooods(@QueryMap HashMap<String, String> map);

    /**
     * Declared as GET, so the map entries become query parameters.
     */
    @GET("index.php?act=store&op=store_new_goods")
    Observable<StoreNewModel> getStoreNew(@QueryMap HashMap<String, String> map);

    /**
     * The endpoint name ends in _app, unlike the plain store_info call.
     */
    @FormUrlEncoded
    @POST("index.php?act=store&op=store_promotion_app")
    Observable<StoreFlashScaleModel> getStoreActive(@FieldMap HashMap<String, String> map);

    //店铺信息
    @FormUrlEncoded
    @POST("index.php?act=store&op=store_info_android")
    Observable<StoreHeadModel> getStoreHead(@FieldMap HashMap<String, String> map);

    //店铺介绍
    @FormUrlEncoded
    @POST("index.php?act=store&op=store_intro")
    Observable<StoreInfoModel> getStoreInfo(@FieldMap HashMap<String, String> map);

    /**
     * The ranking reply is parsed into StoreRankModel.
     */
    @FormUrlEncoded
    @POST("index.php?act=store&op=store_goods_rank")
    Observable<StoreRankModel> getStoreRank(@FieldMap HashMap<String, String> map);

    /**
     * The add reply is parsed as StoreDeleteModel, the same type as the delete reply.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_favorites_store&op=favorites_add")
    Observable<StoreDeleteModel> addStoreToCollectionList(@FieldMap HashMap<String, String> map);

    /**
     * Same favorites_store del endpoint as MySalamApi.deleteStoreFromCollection.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_favorites_store&op=favorites_del")
    Observable<StoreDeleteModel> deleteCollecedStore(@FieldMap HashMap<String, String> map);
}
