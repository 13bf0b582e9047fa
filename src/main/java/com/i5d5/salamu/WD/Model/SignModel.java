/*
 * Holds a state and result pair, both strings, with setters as well as getters unlike most models
 * here.
 */
package com.i5d5.salamu.WD.Model;

/**
 * SignModel类: member_signin/checksignin_app, app_signin_add, member_index/my_invite_code
 */
public class SignModel {

    /**
     * state is a string here, while other state-based models use an int, so compare it as text.
     */
    private String state;
    private String result;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
