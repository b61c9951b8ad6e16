/*
 * Sorts categories by display order; Integer.compare cannot overflow the way subtracting two
 * far-apart orders can, and equal orders give 0.
 */
package com.brabelor.newslib.helper;

import com.brabelor.newslib.template.CategoryCls;

import java.util.Comparator;

/**
 * Orders categories by DisplayOrder, lowest first.
 */
public class CategoryClsComparator implements Comparator<CategoryCls> {

	@Override
	public int compare(CategoryCls lhs, CategoryCls rhs) {
		return Integer.compare(lhs.getiDisplayOrder(), rhs.getiDisplayOrder());
	}
}
