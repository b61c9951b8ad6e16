package com.sytebex.news.sytebex.helper;

/**
 * Click on the left image of the header bar (the menu button).
 */
public interface HeaderListener {

	public void onLeftImageClicked();
}
