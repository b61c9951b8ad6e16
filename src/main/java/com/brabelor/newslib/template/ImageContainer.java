package com.brabelor.newslib.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The custom images of an article, gallery or video, under the Images key. It travels inside its
 * owner's parcel (writeValue) and inside a serialized ArticleCls, so it is both Parcelable and
 * Serializable.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ImageContainer implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName("Images")
	ArrayList<ImageCls> alCustomImages = new ArrayList<ImageCls>();

	public ArrayList<ImageCls> getAlCustomImages() {
		return alCustomImages;
	}

	public void setAlCustomImages(ArrayList<ImageCls> alCustomImages) {
		this.alCustomImages = alCustomImages;
	}

	public ImageContainer() {

	}

	public ImageContainer(Parcel in) {
		alCustomImages = in.readArrayList(ImageCls.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(alCustomImages);
	}

	public static final Parcelable.Creator CREATOR = new Creator() {

		@Override
		public ImageContainer[] newArray(int size) {
			return new ImageContainer[size];
		}

		@Override
		public Object createFromParcel(Parcel source) {
			return new ImageContainer(source);
		}
	};
}
