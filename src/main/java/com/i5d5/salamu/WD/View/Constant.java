/*
 * Holds the server base address and the request paths that callers join to it. Each path is a
 * query string that picks an act and op pair. The system property is read once, when the class is
 * initialised, so setting it later has no effect on either base-address field.
 */
package com.i5d5.salamu.WD.View;

/**
 * 服务器地址和接口路径。服务器地址可用系统属性 salamu.baseUrl 改写（测试和试用时指向本机）。
 */
public class Constant {
    public static final String baseUrl = System.getProperty("salamu.baseUrl", "http://203.0.113.10/shop/mobile/");
    /**
     * The same value under a second name, so the property override applies to both names.
     */
    public static final String BASE_URL = baseUrl;

    /**
     * Platform identifier string used when the client names its platform.
     */
    public static final String platformAndroid = "android";

    public static final String indexPath = "index.php?act=index";
    public static final String specialPath = "index.php?act=index&op=special";
    public static final String goodsDetailPath = "index.php?act=goods&op=goods_detail";
    public static final String checkSmsCaptchaPath = "index.php?act=connect&op=check_sms_captcha";
    public static final String registerPath = "index.php?act=connect&op=sms_register";
    public static final String modifyPasswordPath = "index.php?act=member_account&op=modify_password_step3";
    public static final String saveEvaluatePath = "index.php?act=member_evaluate&op=save_app_evaluate";
    public static final String STORE_FLASH_SALE_PATH = "index.php?act=store&op=store_promotion_app";
    public static final String CHECK_PASSWORD_PATH = "index.php?act=member_buy&op=check_pd_pwd";
    public static final String PAY_NOTIFY_PATH = "index.php?act=payment&op=notify";
}
