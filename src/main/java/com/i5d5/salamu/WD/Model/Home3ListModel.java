/*
 * Pairs a module title with its list of image entries; the constructor keeps the caller's list
 * reference, so later changes to that list show through the getter.
 */
package com.i5d5.salamu.WD.Model;

import java.util.List;

/**
 * Home3ListModel类: 首页 home3 模块 (标题 + 图片网格)
 */
public class Home3ListModel {

	private String home3Title;
	private List<Home3Model> home3ModelList;

	public Home3ListModel(String home3Title, List<Home3Model> home3ModelList) {
		this.home3Title = home3Title;
		this.home3ModelList = home3ModelList;
	}

	public String getHome3Title() {
		return home3Title;
	}

	public List<Home3Model> getHome3ModelList() {
		return home3ModelList;
	}
}
