/*
 * Order lifecycle requests run through Retrofit and RxJava: paging orders; cancelling, deleting
 * and confirming receipt; logistics lookups and order detail; payment; refund and return records;
 * image upload; return shipping; and goods evaluation. Every method targets one index.php act/op
 * path against the Retrofit instance's base URL. Each returns an Observable that performs the
 * request on subscription. Several paths are declared twice with different result types. For
 * those, the method chosen, not the endpoint, decides which model the response is parsed into.
 */
package com.i5d5.salamu.WD.Model.Api;

import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.EvalModel;
import com.i5d5.salamu.WD.Model.FindPasswordModel;
import com.i5d5.salamu.WD.Model.LockListGoodsModel;
import com.i5d5.salamu.WD.Model.LogisticModel;
import com.i5d5.salamu.WD.Model.OrderDetailModel;
import com.i5d5.salamu.WD.Model.OrderModel;
import com.i5d5.salamu.WD.Model.PayCodeInfo;
import com.i5d5.salamu.WD.Model.PayConfirmModel;
import com.i5d5.salamu.WD.Model.RefunOrderModel;
import com.i5d5.salamu.WD.Model.RefundListDetailModel;
import com.i5d5.salamu.WD.Model.RefundListGoodsModel;
import com.i5d5.salamu.WD.Model.RefundModel;
import com.i5d5.salamu.WD.Model.RefundShipModel;
import com.i5d5.salamu.WD.Model.UploadModel;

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

public interface OrderApi {
    /**
     * Parameters come from three sources: page=10 is fixed in the path, curpage comes from the
     * argument, and the map forms the body. For example, curpage "3" requests
     * index.php?act=member_order&op=order_list&page=10&curpage=3.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=order_list&page=10")
    Observable<OrderModel> getOrderList(@Query("curpage") String curpage, @FieldMap HashMap<String, String> map);

    /**
     * Cancel, delete and receipt confirmation all take their parameters from the map as a form
     * body and return only BaseModel.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=order_cancel")
    Observable<BaseModel> getOrderCancel(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?act=member_order&op=order_delete")
    Observable<BaseModel> getOrderDelete(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?act=member_order&op=order_receive")
    Observable<BaseModel> getOrderConfirm(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("index.php?act=member_order&op=search_deliver")
    Observable<LogisticModel> getOrderLogistics(@FieldMap HashMap<String, String> map);

    /**
     * Both logistics calls parse into LogisticModel, but _get_express is a separate op from
     * search_deliver above.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_order&op=_get_express")
    Observable<LogisticModel> getOrderTree(@FieldMap HashMap<String, String> map);

    @GET("index.php?act=member_order&op=order_info")
    Observable<OrderDetailModel> getOrderDetail(@QueryMap HashMap<String, String> map);

    /**
     * Same member_buy pay endpoint and PayCodeInfo result as GoodsApi.getPayMentCode.
     */
    @FormUrlEncoded
    @POST("index.php?act=member_buy&op=pay")
    Observable<PayCodeInfo> getPayMentCode(@FieldMap HashMap<String, String> map);

    @GET("index.php?act=member_payment&op=pay_newapp")
    Observable<PayConfirmModel> getPaySn(@QueryMap HashMap<String, String> map);

    @GET("index.php?act=member_refund&op=get_refund_list")
    Observable<RefundModel> getRefundList(@QueryMap HashMap<String, String> map);

    /**
     * get_return_list is declared twice: here with a LockListGoodsModel result, and in getLockList
     * with a BaseModel result.
     */
    @GET("index.php?act=member_return&op=get_return_list")
    Observable<LockListGoodsModel> getLockListDetail(@QueryMap HashMap<String, String> map);

    @GET("index.php?act=member_return&op=get_return_list")
    Observable<BaseModel> getLockList(@QueryMap HashMap<String, String> map);

    @GET("index.php?act=member_return&op=get_return_info")
    Observable<BaseModel> getLockInfo(@QueryMap HashMap<String, String> map);

    /**
     * 图片上传的接口
     *
     * @param map
     * @param body
     * @return
     */
    @POST("index.php?act=sns_album&op=file_upload")
    Observable<UploadModel> upload(@QueryMap HashMap<String, String> map, @Body MultipartBody body);

    /**
     * Return shipping form data is fetched by GET and read as RefundShipModel.
     */
    @GET("index.php?act=member_return&op=ship_form")
    Observable<RefundShipModel> getShipList(@QueryMap HashMap<String, String> map);

    /**
     * 提交退货物流信息
     *
     * @param map key, ship_sn, ship_co, ship_state
     * @return
     */
    @POST("index.php?act=member_return&op=ship_post_app")
    @FormUrlEncoded
    Observable<FindPasswordModel> getShipstate(@FieldMap HashMap<String, String> map);

    /**
     * There is no FormUrlEncoded here: the whole map is the request body, written by the Retrofit
     * instance's converter. The reply stays an untyped Object for the caller to inspect.
     */
    @POST("index.php?act=member_evaluate&op=save_app_evaluate")
    Observable<Object> getEvalSave(@Body HashMap<String, Object> map);

    @GET("index.php?act=member_evaluate&op=index")
    Observable<EvalModel> getEvalGood(@QueryMap HashMap<String, String> map);

    /**
     * GET for the whole-order refund form, parsed as RefundOrderModel.
     */
    @GET("index.php?act=member_refund&op=refund_all_form")
    Observable<RefunOrderModel> getOrderRefund(@QueryMap HashMap<String, String> map);

    /**
     * Same get_refund_list GET as getRefundList above, but parsed as RefundListGoodsModel instead
     * of RefundModel.
     */
    @GET("index.php?act=member_refund&op=get_refund_list")
    Observable<RefundListGoodsModel> getRefundListDetail(@QueryMap HashMap<String, String> map);

    /**
     * get_refund_info is likewise declared twice: here as RefundListDetailModel, and as
     * RefundModel in getRefundInfo.
     */
    @GET("index.php?act=member_refund&op=get_refund_info")
    Observable<RefundListDetailModel> getRefundListDetailInfo(@QueryMap HashMap<String, String> map);

    @GET("index.php?act=member_refund&op=get_refund_info")
    Observable<RefundModel> getRefundInfo(@QueryMap HashMap<String, String> map);

}
