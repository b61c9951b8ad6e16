/*
 * Holds one ad's commerce URL, phone number, image URL, video URL and title as public strings with
 * getters and setters. It can be passed between Android components as a Parcelable or through Java
 * serialization. writeToParcel and readFromParcel handle the five strings in one fixed order.
 * CREATOR rebuilds single instances or arrays through the Parcel constructor.
 */
package com.sytebex.news.sytebex.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AdCls implements Parcelable, Serializable {

    /**
     * A fixed UID keeps Java-serialized instances readable after the class changes; changing it
     * makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public String commerceUrl;
	public String phoneNo;
	public String imgUrl;
	public String strVidUrl;
	public String strTitle;

    public String getStrVidUrl() {
        return strVidUrl;
    }

    public void setStrVidUrl(String strVidUrl) {
        this.strVidUrl = strVidUrl;
    }

    public String getCommerceUrl() {
        return commerceUrl;
    }

    public void setCommerceUrl(String commerceUrl) {
        this.commerceUrl = commerceUrl;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Leaves all five fields null until the setters assign them.
     */
    public AdCls() {
    }

    /**
     * Static field used to regenerate object, individually or as arrays
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AdCls createFromParcel(Parcel pc) {
            return new AdCls(pc);
        }

        @Override
        public AdCls[] newArray(int size) {
            return new AdCls[size];
        }
    };

    /**
     * Ctor from Parcel, reads back fields IN THE ORDER they were written
     */
    public AdCls(Parcel pc) {
        readFromParcel(pc);
    }


    /**
     * The reads must follow writeToParcel's order exactly; for example, swapping the phoneNo and
     * imgUrl reads would put the phone number into imgUrl.
     */
    private void readFromParcel(Parcel in) {
        commerceUrl = in.readString();
        phoneNo = in.readString();
        imgUrl = in.readString();
        strVidUrl= in.readString();
        strTitle = in.readString();
    }

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    /**
     * Any field added here needs a matching read at the same position in readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commerceUrl);
        dest.writeString(phoneNo);
        dest.writeString(imgUrl);
        dest.writeString(strVidUrl);
        dest.writeString(strTitle);
    }
}
