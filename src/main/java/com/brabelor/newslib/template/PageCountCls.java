/*
 * Wraps the single PageCount integer from JSON and moves it across a Parcel as one int, read back
 * by readFromParecl in the Parcel constructor.
 */
package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
public class PageCountCls implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Primitive, so JSON without PageCount gives 0.
	 */
	@SerializedName("PageCount")
	int iPageCount;

	public int getiPageCount() {
		return iPageCount;
	}

	public void setiPageCount(int iPageCount) {
		this.iPageCount = iPageCount;
	}

	public PageCountCls() {

	}

	public PageCountCls(Parcel in) {
		readFromParecl(in);
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This one int is the whole parcel body; any added field must be written after it and read
		// after it in readFromParecl.
		dest.writeInt(iPageCount);

	}

	private void readFromParecl(Parcel src) {
		iPageCount = src.readInt();
	}

	public static final Parcelable.Creator CREATOR = new Creator() {

		@Override
		public PageCountCls[] newArray(int size) {
			return new PageCountCls[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new PageCountCls(source);
		}
	};
}
