package com.sytebex.news.sytebex.news;

import com.google.gson.annotations.SerializedName;

/**
 * The deep link of a push notification, parsed with Gson from the JSON that
 * SendNotificationActivity builds: ClientName, CategoryName, CategoryId and ApplinkId.
 */
public class PayloadTemplate {

	@SerializedName("ClientName")
	String strClientName;

	@SerializedName("CategoryName")
	String strCategoryName;

	@SerializedName("CategoryId")
	int iCategoryId;

	@SerializedName("ApplinkId")
	int iApplinkId;

	public String getClientName() {
		return strClientName;
	}

	public String getCategoryName() {
		return strCategoryName;
	}

	public int getCategoryId() {
		return iCategoryId;
	}

	public int getApplinkId() {
		return iApplinkId;
	}
}
