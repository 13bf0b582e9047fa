/*
 * Serializable carrier for one parameter string, set once in the constructor and read through its
 * only getter.
 */
package com.i5d5.salamu.WD.Model;

import java.io.Serializable;

/**
 * RXParameter类: 商品参数 (goods_attr 的 JSON)
 */
public class RXParameter implements Serializable {
    private String parameter;

    public RXParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getParameter() {
        return parameter;
    }
}
