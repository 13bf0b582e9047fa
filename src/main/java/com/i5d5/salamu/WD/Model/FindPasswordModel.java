/*
 * Decodes a two-field answer shared by several calls: an int state and a result text, 0 and null
 * when missing.
 */
package com.i5d5.salamu.WD.Model;

/**
 * FindPasswordModel类: connect/get_captcha_pwd_app, validate_captcha_pwd, find_password_app, member_return/ship_post_app
 */
public class FindPasswordModel {

    private int state;
    private String result;

    public int getState() {
        return state;
    }

    public String getResult() {
        return result;
    }
}
