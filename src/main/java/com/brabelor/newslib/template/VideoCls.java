/*
 * Describes one video item that Gson maps to seven strings and an optional image container. It
 * parcels the strings in declaration order, followed by the container as a typed value. The Parcel
 * constructor reads them back through redaFromParcel, and the class also declares Serializable.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
public class VideoCls implements Parcelable,Serializable {
	@SerializedName("title")
	String strTitle;
	@SerializedName("applinkid")
	String strAppLinkID;
	@SerializedName("link")
	String strLink;
	@SerializedName("pubDate")
	String strPubDate;
	@SerializedName("creator")
	String strCreator;
	@SerializedName("image")
	String strImage;
	@SerializedName("guid")
	String strGuid;
	/**
	 * Stays null when the CustomImages key is absent; writeValue and readValue carry that null
	 * through a Parcel.
	 */
	@SerializedName("CustomImages")
	ImageContainer imageContainer;

	public ImageContainer getImageContainer() {
		return imageContainer;
	}

	public void setImageContainer(ImageContainer imageContainer) {
		this.imageContainer = imageContainer;
	}

	public VideoCls(Parcel in) {
		redaFromParcel(in);
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	public String getStrAppLinkID() {
		return strAppLinkID;
	}

	public void setStrAppLinkID(String strAppLinkID) {
		this.strAppLinkID = strAppLinkID;
	}

	public String getStrLink() {
		return strLink;
	}

	public void setStrLink(String strLink) {
		this.strLink = strLink;
	}

	public String getStrPubDate() {
		return strPubDate;
	}

	public void setStrPubDate(String strPubDate) {
		this.strPubDate = strPubDate;
	}

	public String getStrCreator() {
		return strCreator;
	}

	public void setStrCreator(String strCreator) {
		this.strCreator = strCreator;
	}

	public String getStrImage() {
		return strImage;
	}

	public void setStrImage(String strImage) {
		this.strImage = strImage;
	}

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public VideoCls() {

	}

	/**
	 * The order must match writeToParcel: title, app link id, link, date, creator, image, guid,
	 * then the container. Swapping two string reads would quietly exchange their values, as the
	 * Parcel holds no names.
	 */
	private void redaFromParcel(Parcel in) {
		strTitle = in.readString();
		strAppLinkID = in.readString();
		strLink = in.readString();
		strPubDate = in.readString();
		strCreator = in.readString();
		strImage = in.readString();
		strGuid = in.readString();
		// The ImageContainer class loader lets readValue resolve the container's type when
		// unparcelling.
		imageContainer = (ImageContainer) in.readValue(ImageContainer.class
				.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(strTitle);
		dest.writeString(strAppLinkID);
		dest.writeString(strLink);
		dest.writeString(strPubDate);
		dest.writeString(strCreator);
		dest.writeString(strImage);
		dest.writeString(strGuid);
		dest.writeValue(imageContainer);
	}

	/**
	 * Android finds this by the name CREATOR; newArray gives typed arrays, and createFromParcel
	 * returns a VideoCls as Object because the Creator is raw.
	 */
	public static final Parcelable.Creator CREATOR = new Creator() {

		@Override
		public VideoCls[] newArray(int size) {
			return new VideoCls[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new VideoCls(source);
		}
	};
}
