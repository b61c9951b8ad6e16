/*
 * Carries one photo of a gallery as Gson maps it, and parcels its title, photo id, URL,
 * description and date in that order, which is the path GalleryCls uses for each element of its
 * photo list.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("rawtypes")
public class PhotoCls implements Parcelable {
	@SerializedName("title")
	String strTitle;
	/**
	 * Mapped from the picid key; as an int, a missing key leaves 0.
	 */
	@SerializedName("picid")
	int iPhotoID;
	@SerializedName("url")
	String strImageURL;
	@SerializedName("description")
	String strDescription;
	@SerializedName("pubDate")
	String strPubDate;

	public PhotoCls(Parcel in) {
		readFromParcel(in);
	}

	public PhotoCls() {

	}

	/**
	 * Declared before the getters, but it must still match writeToParcel's order: a string, an
	 * int, then three strings.
	 */
	private void readFromParcel(Parcel src) {
		strTitle = src.readString();
		iPhotoID = src.readInt();
		strImageURL = src.readString();
		strDescription = src.readString();
		strPubDate = src.readString();
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	public int getiPhotoID() {
		return iPhotoID;
	}

	public void setiPhotoID(int iPhotoID) {
		this.iPhotoID = iPhotoID;
	}

	public String getStrImageURL() {
		return strImageURL;
	}

	public void setStrImageURL(String strImageURL) {
		this.strImageURL = strImageURL;
	}

	public String getStrDescription() {
		return strDescription;
	}

	public void setStrDescription(String strDescription) {
		this.strDescription = strDescription;
	}

	public String getStrPubDate() {
		return strPubDate;
	}

	public void setStrPubDate(String strPubDate) {
		this.strPubDate = strPubDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(strTitle);
		dest.writeInt(iPhotoID);
		dest.writeString(strImageURL);
		dest.writeString(strDescription);
		dest.writeString(strPubDate);
	}

	/**
	 * The Parcel list reader in GalleryCls relies on this to rebuild each element; Android finds
	 * it by the name CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new Creator() {

		@Override
		public PhotoCls[] newArray(int size) {
			return new PhotoCls[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new PhotoCls(source);
		}
	};
}
