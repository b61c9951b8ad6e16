/*
 * Describes one category as Gson maps it from JSON: an id, names, a description, a parent id, a
 * display position and two integer settings. It parcels these in a fixed field order that
 * readFromParcel mirrors. It is also Serializable under a fixed version number.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class CategoryCls implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("CategoryId")
	int iCategoryId;
	@SerializedName("CategoryName")
	String strCategoryName;
	@SerializedName("CategoryNameGujarati")
	String strCategoryNameGujarati;
	@SerializedName("Description")
	String strDescription;
	// These are primitive ints, so an absent JSON key leaves 0.
	@SerializedName("ParentId")
	int iParentId;
	@SerializedName("DisplayOrder")
	int iDisplayOrder;
	@SerializedName("IsGallery")
	int iIsGallery;
	@SerializedName("IsURL")
	int isUrl;

	public int getiCategoryId() {
		return iCategoryId;
	}

	public void setiCategoryId(int iCategoryId) {
		this.iCategoryId = iCategoryId;
	}

	public int getIsUrl() {
		return isUrl;
	}

	public void setIsUrl(int isUrl) {
		this.isUrl = isUrl;
	}

	public String getStrCategoryName() {
		// Trims on every read because Gson writes the field directly and bypasses the trimming
		// setter; the name must be non-null here, since trim is called on it.
		return strCategoryName.trim();
	}

	public void setStrCategoryName(String strCategoryName) {
		// Stores the trimmed value, so "  Sports " becomes "Sports"; a null argument fails at trim
		// before anything is assigned.
		this.strCategoryName = strCategoryName.trim();
	}

	public String getStrCategoryNameGujarati() {
		return strCategoryNameGujarati;
	}

	public void setStrCategoryNameGujarati(String strCategoryNameGujarati) {
		this.strCategoryNameGujarati = strCategoryNameGujarati;
	}

	public String getStrDescription() {
		return strDescription;
	}

	public void setStrDescription(String strDescription) {
		this.strDescription = strDescription;
	}

	public int getiParentId() {
		return iParentId;
	}

	public void setiParentId(int iParentId) {
		this.iParentId = iParentId;
	}

	public int getiDisplayOrder() {
		return iDisplayOrder;
	}

	public void setiDisplayOrder(int iDisplayOrder) {
		this.iDisplayOrder = iDisplayOrder;
	}

	public int getiIsGallery() {
		return iIsGallery;
	}

	public void setiIsGallery(int iIsGallery) {
		this.iIsGallery = iIsGallery;
	}

	public CategoryCls() {

	}

	public CategoryCls(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is the category id, the three strings, then parent, display order, gallery and
		// URL ints; readFromParcel must mirror it one for one.
		dest.writeInt(iCategoryId);
		dest.writeString(strCategoryName);
		dest.writeString(strCategoryNameGujarati);
		dest.writeString(strDescription);
		dest.writeInt(iParentId);
		dest.writeInt(iDisplayOrder);
		dest.writeInt(iIsGallery);
		dest.writeInt(isUrl);
	}

	private void readFromParcel(Parcel src) {
		iCategoryId = src.readInt();
		strCategoryName = src.readString();
		strCategoryNameGujarati = src.readString();
		strDescription = src.readString();
		iParentId = src.readInt();
		iDisplayOrder = src.readInt();
		iIsGallery = src.readInt();
		isUrl = src.readInt();
	}

	// Android finds this under the name CREATOR; createFromParcel passes the Parcel to the reading
	// constructor.
	public static final Parcelable.Creator CREATOR = new Creator() {

		@Override
		public CategoryCls[] newArray(int size) {
			return new CategoryCls[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new CategoryCls(source);
		}
	};

}
