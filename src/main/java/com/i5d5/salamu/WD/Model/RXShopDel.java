/*
 * Carries one string value, set through the constructor or setter and read back with getShopDel.
 */
package com.i5d5.salamu.WD.Model;

/**
 * RXShopDel类
 */
public class RXShopDel {

	private String shopDel;

	public String getShopDel() {
		return shopDel;
	}

	public void setShopDel(String shopDel) {
		this.shopDel = shopDel;
	}

	public RXShopDel(String shopDel) {
		super();

		this.shopDel = shopDel;
	}
}
