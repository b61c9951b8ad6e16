package com.brabelor.newslib.template;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Top-level Gson target of the category list. The list stays empty if the Categories key is
 * missing.
 */
public class CategoryContainer {
	@SerializedName("Categories")
	ArrayList<CategoryCls> alCategoryCls = new ArrayList<CategoryCls>();

	public ArrayList<CategoryCls> getCategories() {
		return alCategoryCls;
	}

}
