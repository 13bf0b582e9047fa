/*
 * Wraps a list of Home5Model entries and keeps the caller's list reference without copying it.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

/**
 * Home5ListModel类: home5 模块 (一行三张图)
 */
public class Home5ListModel {

	private List<Home5Model> home5ModelList;

	public Home5ListModel(List<Home5Model> home5ModelList) {
		this.home5ModelList = home5ModelList;
	}

	public List<Home5Model> getHome5ModelList() {
		return home5ModelList;
	}
}
