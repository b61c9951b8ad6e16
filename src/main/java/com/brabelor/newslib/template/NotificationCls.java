package com.brabelor.newslib.template;

/**
 * @category Template for Notification which sets Notification Text and
 *           Notification ID
 */
public class NotificationCls {
	/**
	 * Plain holder with no Gson keys and no parcel support. Its fields are filled only through the
	 * setters.
	 */
	String strNotificationText;
	int iNotificationiID;

	public String getStrNotificationText() {
		return strNotificationText;
	}

	public void setStrNotificationText(String strNotificationText) {
		this.strNotificationText = strNotificationText;
	}

	public int getiNotificationiID() {
		return iNotificationiID;
	}

	public void setiNotificationiID(int iNotificationiID) {
		this.iNotificationiID = iNotificationiID;
	}

}
