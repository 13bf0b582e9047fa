/*
 * Declares Retrofit endpoints for account settings calls to a server that picks each action by act
 * and op query parameters: logout, binding a mobile number, pay-password and login-password
 * changes, an image captcha key, and phone-based password recovery. Each method returns an RxJava
 * Observable, so no request goes out until a caller subscribes, and the configured Retrofit
 * converter turns the response body into the named model type. Most calls post their HashMap as a
 * form-encoded body. getHasPhone and getPwPower instead append the map as URL query parameters,
 * and getyanzhengcode takes no parameters and is typed Object. Several op values carry step
 * numbers, but nothing here links the calls or checks their order.
 */
package com.i5d5.salamu.WD.Model.Api;

import com.i5d5.salamu.WD.Model.BaseModel;
import com.i5d5.salamu.WD.Model.CodeModel;
import com.i5d5.salamu.WD.Model.FindPasswordModel;
import com.i5d5.salamu.WD.Model.VerifyPhModel;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths are relative, so Retrofit resolves each one against the base URL of the Retrofit instance
 * that creates this interface. The maps are plain String-to-String and are sent as given, so the
 * field names the server expects are decided by the callers, not here.
 */
public interface UserSetApi {

    //取消登录
    @FormUrlEncoded
    @POST("index.php?act=logout&op=index")
    Observable<BaseModel> getCancel(@FieldMap HashMap<String, String> params);

    //获取手机验证码
    @FormUrlEncoded
    @POST("index.php?act=member_account&op=bind_mobile_step1")
    Observable<CodeModel> getCode(@FieldMap HashMap<String, String> params);

    //绑定手机号码
    @FormUrlEncoded
    @POST("index.php?act=member_account&op=bind_mobile_step2")
    Observable<BaseModel> getBindPhone(@FieldMap HashMap<String, String> params);

    //获取支付密码信息
    @FormUrlEncoded
    @POST("index.php?act=member_account&op=get_paypwd_info")
    Observable<VerifyPhModel> getHasPayment(@FieldMap HashMap<String, String> params);

    //判断手机是否存在服务器中
    @GET("index.php?act=member_account&op=get_mobile_info")
    Observable<VerifyPhModel> getHasPhone(@QueryMap HashMap<String, String> params);

    //通过手机号验证找回支付密码
    @FormUrlEncoded
    @POST("index.php?act=member_account&op=modify_paypwd_step2")
    Observable<CodeModel> getPayCode(@FieldMap HashMap<String, String> params);

    //通过验证码
    @FormUrlEncoded
    @POST("index.php?act=member_account&op=modify_paypwd_step3")
    Observable<CodeModel> getPayVerifyCode(@FieldMap HashMap<String, String> params);

    //设置支付密码
    @FormUrlEncoded
    @POST("index.php?act=member_account&op=modify_paypwd_step5")
    Observable<BaseModel> getSavePayment(@FieldMap HashMap<String, String> params);

    //设置密码
    @FormUrlEncoded
    @POST("index.php?act=member_account&op=modify_password_step5")
    Observable<BaseModel> getModify(@FieldMap HashMap<String, String> params);

    //获取图片验证码
    @GET("index.php?act=seccode&op=makecodekey")
    Observable<Object> getyanzhengcode();

    //校验忘记密码 获取验证码
    @FormUrlEncoded
    @POST("index.php?act=member_account&op=modify_password_step2")
    Observable<CodeModel> getPWCode(@FieldMap HashMap<String, String> params);

    //通过短信验证
    @FormUrlEncoded
    @POST("index.php?act=member_account&op=modify_password_step3")
    Observable<BaseModel> getVerifyCode(@FieldMap HashMap<String, String> params);

    //验证原密码
    @GET("index.php?act=member_account&op=modify_password_step4")
    Observable<BaseModel> getPwPower(@QueryMap HashMap<String, String> params);

    //通过手机验证找回密码 防止验证码错误发送验证码
    @FormUrlEncoded
    @POST("index.php?act=connect&op=validate_captcha_pwd")
    Observable<FindPasswordModel> checkoutCodeAndPhone(@FieldMap HashMap<String, String> params);

    //通过手机找回密码 发送验证码
    @FormUrlEncoded
    @POST("index.php?act=connect&op=get_captcha_pwd_app")
    Observable<FindPasswordModel> getPassWord(@FieldMap HashMap<String, String> params);

    //保存设置密码
    @FormUrlEncoded
    @POST("index.php?act=connect&op=find_password_app")
    Observable<FindPasswordModel> savePassWord(@FieldMap HashMap<String, String> params);
}
