package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Top-level Gson target of a category's page count. The list stays empty if the PageCounts key is
 * missing.
 */
public class PageCountContainer {
	@SerializedName("PageCounts")
	ArrayList<PageCountCls> alCountCls = new ArrayList<PageCountCls>();

	public ArrayList<PageCountCls> getAlCountCls() {
		return alCountCls;
	}

}
