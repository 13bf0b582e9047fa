/*
 * Serializable wrapper holding one body string, fixed at construction and exposed only through
 * getBody.
 */
package com.i5d5.salamu.WD.Model;

import java.io.Serializable;

/**
 * RXPhoneBody类: 商品图文详情 (mobile_body)
 */
public class RXPhoneBody implements Serializable {
    private String body;

    public RXPhoneBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
