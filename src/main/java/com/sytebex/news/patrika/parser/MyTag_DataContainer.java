package com.sytebex.news.patrika.parser;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyTag_DataContainer implements Parcelable {

	@SerializedName("tagList")
	ArrayList<MyTag_Entity> Tag_Entities;

	public MyTag_DataContainer() {

	}

	public ArrayList<MyTag_Entity> getTag_Entities() {
		return Tag_Entities;
	}

	public void setTag_Entities(ArrayList<MyTag_Entity> tag_Entities) {
		this.Tag_Entities = tag_Entities;
	}

	public int describeContents() {
		return 0;
	}

	private void readFromParcel(Parcel in) {
		Tag_Entities = in.readArrayList(MyTag_Entity.class.getClassLoader());

	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(Tag_Entities);
	}

}
