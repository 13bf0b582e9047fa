/*
 * Login and registration requests: account login, two third-party logins, username registration,
 * and phone registration with SMS captcha fetching and checking, plus fetching a captcha key.
 * Login and registration calls send the caller's map as a form POST body. The captcha fetch and
 * check put it in the query string. Every call returns an Observable that sends its request when
 * subscribed.
 */
package com.i5d5.salamu.WD.Model.Api;

import com.i5d5.salamu.WD.Model.CodeModel;
import com.i5d5.salamu.WD.Model.RegisterNameModel;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getRegisterPhone and getVerify are typed as String, and getyanzhengcode as Object, so their
 * replies are not mapped to a model class. The login calls and username registration share
 * RegisterNameModel.
 */
public interface RegisterNameApi {


    /**
     * 点击登录
     *
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("index.php?act=login&op=index")
    Observable<RegisterNameModel> getLogin(@FieldMap HashMap<String, String> map);

    /**
     * qq的第四方登录接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?act=connect_toqq&op=index")
    Observable<RegisterNameModel> getTreeLogin(@FieldMap HashMap<String, String> map);

    /**
     * 新浪的第四方登录接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?act=connect_tosina&op=index")
    Observable<RegisterNameModel> getSinaLogin(@FieldMap HashMap<String, String> map);

    /**
     * 用户名注册（个人密码注册）的接口
     *
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("index.php?act=login&op=register")
    Observable<RegisterNameModel> getRegisterName(@FieldMap HashMap<String, String> map);

    /**
     * 手机号注册的接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?act=connect&op=sms_register")
    Observable<String> getRegisterPhone(@FieldMap HashMap<String, String> map);

    /**
     * 手机号注册验证码获取的接口
     *
     * @param map
     * @return
     */
    @GET("index.php?act=connect&op=get_sms_captcha")
    Observable<CodeModel> getCode(@QueryMap HashMap<String, String> map);

    /**
     * 手机号注册校验验证码的接口
     *
     * @param map
     * @return
     */
    @GET("index.php?act=connect&op=check_sms_captcha")
    Observable<String> getVerify(@QueryMap HashMap<String, String> map);
    /**
     * 获取验证码key的接口
     *
     */
    @GET("index.php?act=seccode&op=makecodekey")
    Observable<Object> getyanzhengcode();
}
