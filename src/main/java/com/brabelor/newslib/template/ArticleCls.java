/*
 * Holds one article that Gson fills from the JSON keys named in the SerializedName annotations,
 * and lets it travel between Android components as a Parcelable or through Java serialization.
 * writeToParcel and readFromParcel must handle the same fields in the same order, because a Parcel
 * carries no field names. CREATOR calls the Parcel constructor, which hands off to readFromParcel.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
public class ArticleCls implements Parcelable,Serializable {
	/**
	 * Declared explicitly so Java serialization does not derive a version from the class shape,
	 * which would change with any edit to the fields.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("title")
	String strTitle;
	@SerializedName("headline")
	String strHeadline;
	@SerializedName("caption")
	String strCaption;
	@SerializedName("link")
	String strLink;
	@SerializedName("comments")
	String strComments;
	@SerializedName("pubDate")
	String strPubDate;
	@SerializedName("creator")
	String strCreator;
	@SerializedName("category")
	String strCategory;
	@SerializedName("guid")
	String strGuid;
	@SerializedName("description")
	String strDescription;
	@SerializedName("content")
	String strContent;
	@SerializedName("commentRss")
	String strCommentRSS;
	@SerializedName("commentSlash")
	String strCommentSlash;
	@SerializedName("applinkid")
	String strAppLinkID;
	/**
	 * Primitive int, so an article whose JSON lacks id keeps 0.
	 */
	@SerializedName("id")
	int iID;
	@SerializedName("video")
	String strVideo;
	@SerializedName("img")
	String strImg;
	@SerializedName("image")
	String strImage;
	/**
	 * Gson builds this nested object from the CustomImages key; it stays null when the key is
	 * absent.
	 */
	@SerializedName("CustomImages")
	ImageContainer imageContainer;

	// CUSTOM ADDED
	int iCategoryId;

	/**
	 * iCategoryId has no SerializedName, so Gson matches it only under its field name; it is still
	 * carried by both the Parcel and Java serialization.
	 */
	public int getiCategoryId() {
		return iCategoryId;
	}

	public void setiCategoryId(int iCategoryId) {
		this.iCategoryId = iCategoryId;
	}

	public String getStrHeadline() {
		return strHeadline;
	}

	public void setStrHeadline(String strHeadline) {
		this.strHeadline = strHeadline;
	}

	public ImageContainer getImageContainer() {
		return imageContainer;
	}

	public void setImageContainer(ImageContainer imageContainer) {
		this.imageContainer = imageContainer;
	}

	public String getStrCaption() {
		return strCaption;
	}

	public void setStrCaption(String strCaption) {
		this.strCaption = strCaption;
	}

	public String getStrTitle() {
		return strTitle;
	}

	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}

	public String getStrLink() {
		return strLink;
	}

	public void setStrLink(String strLink) {
		this.strLink = strLink;
	}

	public String getStrComments() {
		return strComments;
	}

	public void setStrComments(String strComments) {
		this.strComments = strComments;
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

	public String getStrCategory() {
		return strCategory;
	}

	public void setStrCategory(String strCategory) {
		this.strCategory = strCategory;
	}

	public String getStrGuid() {
		return strGuid;
	}

	public void setStrGuid(String strGuid) {
		this.strGuid = strGuid;
	}

	public String getStrDescription() {
		return strDescription;
	}

	public void setStrDescription(String strDescription) {
		this.strDescription = strDescription;
	}

	public String getStrContent() {
		return strContent;
	}

	public void setStrContent(String strContent) {
		this.strContent = strContent;
	}

	public String getStrCommentRSS() {
		return strCommentRSS;
	}

	public void setStrCommentRSS(String strCommentRSS) {
		this.strCommentRSS = strCommentRSS;
	}

	public String getStrCommentSlash() {
		return strCommentSlash;
	}

	public void setStrCommentSlash(String strCommentSlash) {
		this.strCommentSlash = strCommentSlash;
	}

	public String getStrAppLinkID() {
		return strAppLinkID;
	}

	public void setStrAppLinkID(String strAppLinkID) {
		this.strAppLinkID = strAppLinkID;
	}

	public int getiID() {
		return iID;
	}

	public void setiID(int iID) {
		this.iID = iID;
	}

	public String getStrVideo() {
		return strVideo;
	}

	public void setStrVideo(String strVideo) {
		this.strVideo = strVideo;
	}

	public String getStrImg() {
		return strImg;
	}

	public void setStrImg(String strImg) {
		this.strImg = strImg;
	}

	public String getStrImage() {
		return strImage;
	}

	public void setStrImage(String strImage) {
		this.strImage = strImage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public ArticleCls() {

	}

	public ArticleCls(Parcel in) {
		readFromParcel(in);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The strings do not follow declaration order: strVideo, strImg and strImage come before
		// strAppLinkID. That gives 17 strings, then iID, the container as a typed value, and
		// iCategoryId; a field added here must be read at the same position in readFromParcel.
		dest.writeString(strTitle);
		dest.writeString(strHeadline);
		dest.writeString(strCaption);
		dest.writeString(strLink);
		dest.writeString(strComments);
		dest.writeString(strPubDate);
		dest.writeString(strCreator);
		dest.writeString(strCategory);
		dest.writeString(strGuid);
		dest.writeString(strDescription);
		dest.writeString(strContent);
		dest.writeString(strCommentRSS);
		dest.writeString(strCommentSlash);
		dest.writeString(strVideo);
		dest.writeString(strImg);
		dest.writeString(strImage);
		dest.writeString(strAppLinkID);

		dest.writeInt(iID);
		// writeValue records the value's type before its data, or a null marker when there is no
		// container.
		dest.writeValue(imageContainer);
		dest.writeInt(iCategoryId);
	}

	private void readFromParcel(Parcel src) {
		// Reads back in exactly the writing order; reading strAppLinkID before strVideo, for
		// example, would give each field its neighbour's value.
		strTitle = src.readString();
		strHeadline = src.readString();
		strCaption = src.readString();
		strLink = src.readString();
		strComments = src.readString();
		strPubDate = src.readString();
		strCreator = src.readString();
		strCategory = src.readString();
		strGuid = src.readString();
		strDescription = src.readString();
		strContent = src.readString();
		strCommentRSS = src.readString();
		strCommentSlash = src.readString();
		strVideo = src.readString();
		strImg = src.readString();
		strImage = src.readString();
		strAppLinkID = src.readString();

		iID = src.readInt();
		// The class loader lets readValue resolve ImageContainer while unparcelling; a null
		// written earlier comes back as null.
		imageContainer = (ImageContainer) src.readValue(ImageContainer.class
				.getClassLoader());
		iCategoryId = src.readInt();
	}

	/**
	 * Android finds this by the static field name CREATOR; the Creator is raw, hence the rawtypes
	 * suppression, so createFromParcel returns Object.
	 */
	public static final Parcelable.Creator CREATOR = new Creator() {

		@Override
		public ArticleCls[] newArray(int size) {
			return new ArticleCls[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new ArticleCls(source);
		}
	};
}
