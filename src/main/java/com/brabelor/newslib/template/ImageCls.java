/*
 * Holds one image reference as three Gson-mapped strings, parcels them in declaration order, and
 * is also Serializable.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
public class ImageCls implements Parcelable, Serializable {
	/**
	 * Fixed so Java serialization does not compute a version from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("ReferenceId")
	String strReferenceId;
	@SerializedName("ColumnName")
	String strColumnName;
	@SerializedName("ImageURL")
	String strImageURL;

	public String getStrReferenceId() {
		return strReferenceId;
	}

	public void setStrReferenceId(String strReferenceId) {
		this.strReferenceId = strReferenceId;
	}

	public String getStrColumnName() {
		return strColumnName;
	}

	public void setStrColumnName(String strColumnName) {
		this.strColumnName = strColumnName;
	}

	public String getStrImageURL() {
		return strImageURL;
	}

	public void setStrImageURL(String strImageURL) {
		this.strImageURL = strImageURL;
	}

	public ImageCls() {

	}

	public ImageCls(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel format is reference id, column name, URL; readFromParcel reads the same three
		// in the same order, and null strings survive the round trip.
		dest.writeString(strReferenceId);
		dest.writeString(strColumnName);
		dest.writeString(strImageURL);
	}

	private void readFromParcel(Parcel src) {
		strReferenceId = src.readString();
		strColumnName = src.readString();
		strImageURL = src.readString();
	}

	/**
	 * Android locates this field by the name CREATOR; it returns new instances built by the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator CREATOR = new Creator() {

		@Override
		public ImageCls[] newArray(int size) {
			return new ImageCls[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new ImageCls(source);
		}
	};
}
