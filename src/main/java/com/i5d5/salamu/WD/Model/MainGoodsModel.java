/*
 * Holds a list of HomeGoodModel items behind a getter and setter; the list stays null until it is
 * set.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

public class MainGoodsModel {

	public List<HomeGoodModel> getHomeGoodModelList() {
		return homeGoodModelList;
	}

	public void setHomeGoodModelList(List<HomeGoodModel> homeGoodModelList) {
		this.homeGoodModelList = homeGoodModelList;
	}

	private List<HomeGoodModel> homeGoodModelList;

}
