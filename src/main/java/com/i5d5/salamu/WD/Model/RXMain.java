/*
 * Serializable carrier of a single tab position, fixed at construction with no setter.
 */
package com.i5d5.salamu.WD.Model;

import java.io.Serializable;

/**
 * RXMain类: 切换主页面的 tab
 */
public class RXMain implements Serializable {
    private int position;

    public RXMain(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
