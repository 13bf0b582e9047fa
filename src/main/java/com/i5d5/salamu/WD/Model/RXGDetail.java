/*
 * Serializable holder for one goods entry's id, name, jingle and URL, so instances can go through
 * Java serialization.
 */
package com.i5d5.salamu.WD.Model;

import java.io.Serializable;

/**
 * RXGDetail类
 */
public class RXGDetail implements Serializable {

    private String goodsName;
    private String goodsUrl;
    private String goodId;
    private String goodJingle;

    /**
     * Takes the id first and the URL last, which differs from the field declaration order, so
     * callers must match arguments by position.
     */
    public RXGDetail(String goodId,String goodsName,String goodJingle,String goodsUrl) {
        this.goodId = goodId;
        this.goodsName = goodsName;
        this.goodJingle = goodJingle;
        this.goodsUrl = goodsUrl;
    }

    public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsUrl() {
		return goodsUrl;
	}

    public String getGoodJingle() {
        return goodJingle;
    }

    public void setGoodJingle(String goodJingle) {
        this.goodJingle = goodJingle;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }
}
