package com.sytebex.news.patrika.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyTag_Entity implements Parcelable {
	@SerializedName("TagID")
	int TagID;
	@SerializedName("Tags")
	String Tags;
	@SerializedName("ClientID")
	int ClientID;
	@SerializedName("AppName")
	String AppName;

	public MyTag_Entity() {

	}

	public int getTagID() {
		return TagID;
	}

	public void setTagID(int tagID) {
		this.TagID = tagID;
	}

	public String getTags() {
		return Tags;
	}

	public void setTags(String tags) {
		this.Tags = tags;
	}

	public int getClientID() {
		return ClientID;
	}

	public void setClientID(int clientID) {
		this.ClientID = clientID;
	}

	public String getAppName() {
		return AppName;
	}

	public void setAppName(String appName) {
		this.AppName = appName;
	}

	public int describeContents() {
		return 0;
	}

	private void readFromParcel(Parcel in) {

		TagID = in.readInt();
		Tags = in.readString();
		ClientID = in.readInt();
		AppName = in.readString();

	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(TagID);
		dest.writeString(Tags);
		dest.writeInt(ClientID);
		dest.writeString(AppName);
	}
}
