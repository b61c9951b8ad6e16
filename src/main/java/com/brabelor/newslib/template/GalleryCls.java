/*
 * Represents an album that Gson fills with its metadata strings, an optional image container and
 * the photos under the Item key. Parcelling writes six strings, then the container as a typed
 * value, then the photo list. readFromParcel restores them in that order, and each PhotoCls in the
 * list is rebuilt through its own CREATOR.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class GalleryCls implements Parcelable {
	@SerializedName("applinkid")
	String strAppLinkID;
	@SerializedName("title")
	String strTitle;
	@SerializedName("caption")
	String strCaption;
	@SerializedName("image")
	String strImage;
	@SerializedName("guid")
	String strGuid;
	@SerializedName("pubDate")
	String strPubDate;
	@SerializedName("CustomImages")
	ImageContainer imageContainer;

	@SerializedName("Item")
	ArrayList<PhotoCls> alPhotoCls = new ArrayList<PhotoCls>();

	public String getStrCaption() {
		return strCaption;
	}

	public void setStrCaption(String strCaption) {
		this.strCaption = strCaption;
	}

	public GalleryCls() {

	}

	public GalleryCls(Parcel in) {
		readFromParcel(in);
	}

	public ImageContainer getImageContainer() {
		return imageContainer;
	}

	public void setImageContainer(ImageContainer imageContainer) {
		this.imageContainer = imageContainer;
	}

	public String getStrAppLinkID() {
		return strAppLinkID;
	}

	public void setStrAppLinkID(String strAppLinkID) {
		this.strAppLinkID = strAppLinkID;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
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

	public String getStrPubDate() {
		return strPubDate;
	}

	public void setStrPubDate(String strPubDate) {
		this.strPubDate = strPubDate;
	}

	public ArrayList<PhotoCls> getAlPhotoCls() {
		return alPhotoCls;
	}

	public void setAlPhotoCls(ArrayList<PhotoCls> alPhotoCls) {
		this.alPhotoCls = alPhotoCls;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(strAppLinkID);
		dest.writeString(strTitle);
		dest.writeString(strCaption);
		dest.writeString(strImage);
		dest.writeString(strGuid);
		dest.writeString(strPubDate);
		dest.writeValue(imageContainer);
		// writeList writes the size and then each element as a typed value, so every PhotoCls goes
		// through its own writeToParcel; a null list is written as a size of -1.
		dest.writeList(alPhotoCls);
	}

	public void readFromParcel(Parcel src) {
		strAppLinkID = src.readString();
		strTitle = src.readString();
		strCaption = src.readString();
		strImage = src.readString();
		strGuid = src.readString();
		strPubDate = src.readString();
		imageContainer = (ImageContainer) src.readValue(ImageContainer.class
				.getClassLoader());
		// The PhotoCls class loader lets each element be resolved and rebuilt; the result is a new
		// ArrayList, or null if a null list was written.
		alPhotoCls = src.readArrayList(PhotoCls.class.getClassLoader());
	}

	public static final Parcelable.Creator CREATOR = new Creator() {

		@Override
		public GalleryCls[] newArray(int size) {
			return new GalleryCls[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new GalleryCls(source);
		}
	};
}
