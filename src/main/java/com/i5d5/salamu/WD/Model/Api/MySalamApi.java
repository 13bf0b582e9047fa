/*
 * Member-centre requests run through Retrofit and RxJava: browsing footprints, goods and store
 * favourites, avatar upload, sign-in state, invite code, assets, red packets and points logs. Each
 * method maps to one index.php act/op pair. QueryMap calls place the caller's map in the URL, and
 * FormUrlEncoded ones place it in a form body. Nothing is sent until the returned Observable is
 * subscribed. Several operations repeat paths also declared in GoodsApi and StoreApi.
 */
package com.i5d5.salamu.WD.Model.Api;

import com.i5d5.salamu.WD.Model.AssetsModel;
import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.CollectionGModel;
import com.i5d5.salamu.WD.Model.FootModel;
import com.i5d5.salamu.WD.Model.GetRedPacModel;
import com.i5d5.salamu.WD.Model.PointModel;
import com.i5d5.salamu.WD.Model.RedPacketModel;
import com.i5d5.salamu.WD.Model.SignModel;
import com.i5d5.salamu.WD.Model.StoreCollListModel;
import com.i5d5.salamu.WD.Model.StoreDeleteModel;
import com.i5d5.salamu.WD.Model.UploadHeadModel;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MySalamApi {
    @GET("index.php?act=member_goodsbrowse&op=browse_list")
    Observable<FootModel> getFootList(@QueryMap HashMap<String, String> map);

    /**
     * Clearing all footprints is a GET, so the map, login key included, is sent in the URL rather
     * than a body.
     */
    @GET("index.php?act=member_goodsbrowse&op=browse_clearall")
    Observable<BaseModel> getFootEmpty(@QueryMap HashMap<String, String> map);

    @GET("index.php?act=member_favorites&op=favorites_list")
    Observable<CollectionGModel> getCollList(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?act=member_favorites&op=favorites_del")
    Observable<BaseModel> getCollDel(@FieldMap HashMap<String, String> map);

    @GET("index.php?act=member_favorites_store&op=favorites_list")
    Observable<StoreCollListModel> getStoreCollectionList(@QueryMap HashMap<String, String> map);

    /**
     * Same favorites_del path and StoreDeleteModel result as StoreApi.deleteCollecedStore.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_favorites_store&op=favorites_del")
    Observable<StoreDeleteModel> deleteStoreFromCollection(@FieldMap HashMap<String, String> map);
    /**
     * 图片上传的接口
     *
     * @param map
     * @param body
     * @return
     */

    @POST("index.php?act=sns_album&op=avatar_upload")
    Observable<UploadHeadModel> upload(@QueryMap HashMap<String, String> map, @Body MultipartBody body);

    /**
     * Duplicate of GoodsApi.getHasSign: the key argument becomes the key query parameter.
     */
    @GET("index.php?act=member_signin&op=checksignin_app")
    Observable<SignModel> getHasSign(@Query("key") String key);

    @GET("index.php?act=member_index&op=my_invite_code")
    Observable<SignModel> getRequest(@Query("key") String key);

    /**
     * getAvailable, getPredepoit and getPoint all send the same my_asset GET with an AssetsModel
     * result, so what comes back differs only by the map the caller passes.
     */
    @GET("index.php?act=member_index&op=my_asset")
    Observable<AssetsModel> getAvailable(@QueryMap HashMap<String, String> map);

    @GET("index.php?act=member_index&op=my_asset")
    Observable<AssetsModel> getPredepoit(@QueryMap HashMap<String, String> map);
    @GET("index.php?act=member_index&op=my_asset")
    Observable<AssetsModel> getPoint(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?act=member_signin&op=app_signin_add")
    Observable<SignModel> getSign(@FieldMap HashMap<String, String> map);
    /**
     * Claiming a red packet is a form POST whose reply is read as UploadHeadModel, the same type
     * the avatar upload uses.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_redpacket&op=rpt_get")
    Observable<UploadHeadModel> getRedPac(@FieldMap HashMap<String, String> map);
    @GET("index.php?act=member_redpacket&op=redpacket_list_app")
    Observable<RedPacketModel> getRedPacketList(@QueryMap HashMap<String, String> map);
    @GET("index.php?act=member_points&op=pointslog_app")
    Observable<PointModel> getPointList(@QueryMap HashMap<String, String> map);
    /**
     * Form POST to rpt_tlt_list, parsed as GetRedPacModel.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_redpacket&op=rpt_tlt_list")
    Observable<GetRedPacModel> redpacforgetlist(@FieldMap HashMap<String, String> map);
}
