package com.sytebex.news.sytebex.helper;

/**
 * A category chosen from a menu entry, by its name and its category id.
 */
public interface MenuClickListener {

	public void onSlideMenuClicked(String strCatName, int iCatPos);
}
