/*
 * Product-side shop requests run through Retrofit and RxJava: goods search, cart adding,
 * favourites, freight, invoices, the buy and pay steps, sign-in and browsing footprints. Retrofit
 * builds the implementation, and each call resolves its index.php path against the Retrofit
 * instance's base URL. A call only fires when its Observable is subscribed. FormUrlEncoded methods
 * send the map's entries as a form body, while QueryMap methods append them to the URL after act
 * and op. For these map-based calls, the caller puts every parameter, including the login key,
 * into the map.
 */
package com.i5d5.salamu.WD.Model.Api;

import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.EvaluateModel;
import com.i5d5.salamu.WD.Model.FreightHairModel;
import com.i5d5.salamu.WD.Model.GoodListModel;
import com.i5d5.salamu.WD.Model.InvoiceModel;
import com.i5d5.salamu.WD.Model.PayCodeInfo;
import com.i5d5.salamu.WD.Model.PayConfirmModel;
import com.i5d5.salamu.WD.Model.PayStep2Model;
import com.i5d5.salamu.WD.Model.SignModel;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface GoodsApi {
    /**
     * map中需要有以下元素：
     *
     * @param map cateid
     * @param map keyword;
     * @param map own_shop;
     * @param map area_id;
     * @param map gc_id;
     * @param map b_id;
     * @param map type;
     * @param map curpage;
     * @param map key;
     */
    @GET("index.php?act=goods&op=goods_list")
    Observable<GoodListModel> getGoodsList(@QueryMap HashMap<String, String> map);

    /**
     * Form POST to cart_add with a BaseModel result; ShopApi declares the same path with a String
     * result, so the interface used decides how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_cart&op=cart_add")
    Observable<BaseModel> getAddcart(@FieldMap HashMap<String, String> stringMap);

    @FormUrlEncoded
    @POST("index.php?act=member_favorites&op=favorites_add")
    Observable<BaseModel> getAddCollGood(@FieldMap HashMap<String, String> map);

    /**
     * Same favorites_del form POST as MySalamApi.getCollDel, so either interface removes a goods
     * favourite.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_favorites&op=favorites_del")
    Observable<BaseModel> getCollDel(@FieldMap HashMap<String, String> map);

    /**
     * Same pay_newapp GET as OrderApi.getPaySn; the map travels in the query string, not a form
     * body.
     */
    @GET("index.php?act=member_payment&op=pay_newapp")
    Observable<PayConfirmModel> getPaySn(@QueryMap HashMap<String, String> map);

    @GET("index.php?act=goods&op=calc")
    Observable<FreightHairModel> getAreaFrank(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?act=member_invoice&op=invoice_list")
    Observable<InvoiceModel> getInvoice(@FieldMap HashMap<String, String> map);

    /**
     * Form POST to check_pd_pwd, answered only with the common BaseModel fields.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_buy&op=check_pd_pwd")
    Observable<BaseModel> getVerifyPw(@FieldMap HashMap<String, String> map);

    /**
     * Same member_buy pay endpoint and PayCodeInfo result as OrderApi.getPayMentCode.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_buy&op=pay")
    Observable<PayCodeInfo> getPayMentCode(@FieldMap HashMap<String, String> map);

    /**
     * The single key argument becomes the key query parameter; for key abc the request is
     * index.php?act=member_signin&op=checksignin_app&key=abc.
     */
    @GET("index.php?act=member_signin&op=checksignin_app")
    Observable<SignModel> getHasSign(@Query("key") String key);

    @FormUrlEncoded
    @POST("index.php?act=member_signin&op=app_signin_add")
    Observable<SignModel> getSign(@FieldMap HashMap<String, String> map);

    /**
     * 添加足迹
     *
     * @param map
     * @return
     * @post goods_id;
     * @post key;
     */
    @GET("index.php?act=member_goodsbrowse&op=addbrowse")
    Observable<BaseModel> getAddFoot(@QueryMap HashMap<String, String> map);

    /**
     * 商品评论接口
     *
     * @param map
     * @return
     * @get   type
     * @get   page
     * @get   curpage
     * @get   group
     */
    @GET("index.php?act=goods&op=goods_evaluate")
    Observable<EvaluateModel> getEvaluate(@QueryMap HashMap<String, String> map);

    /**
     * 下单——填写订单页面
     *
     * @param map
     * @return
     * @post   goods_id;
     * @post   quantity;
     * @post   key;
     */
    @FormUrlEncoded
    @POST("index.php?act=member_buy&op=buy_step2")
    Observable<PayStep2Model> getCreateStep2(@FieldMap HashMap<String,String> map);

    /**
     * Adding an invoice and listing invoice content both parse into InvoiceModel, the same type as
     * the invoice list, while deletion yields only BaseModel.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_invoice&op=invoice_add")
    Observable<InvoiceModel> getInvoiceAdd(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?act=member_invoice&op=invoice_del")
    Observable<BaseModel> getInvoiceDel(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?act=member_invoice&op=invoice_content_list")
    Observable<InvoiceModel> getInvoiceContent(@FieldMap HashMap<String, String> map);

}
