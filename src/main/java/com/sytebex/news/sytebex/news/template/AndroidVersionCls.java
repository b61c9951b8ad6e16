/*
 * Holds the threshold and current Android version numbers and names from the "android" JSON
 * object, and carries them between components as a Parcelable or a Serializable.
 */
package com.sytebex.news.sytebex.news.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 Class to deserialize the data responsible for the following:
 Threshold version and Current version Settings. <br>

 */
public class AndroidVersionCls implements Parcelable,Serializable {

    /**
     * Pinned so Java deserialization does not reject stored instances over a computed id mismatch.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Gson fills these from the keys threshold, thresholdname, current and currentname; a missing
     * key leaves 0 or null.
     */
    @SerializedName("threshold")
    private int iThreshold;
    @SerializedName("thresholdname")
    private String strThresholdName;
    @SerializedName("current")
    private int iCurrent;
    @SerializedName("currentname")
    private String strCurrentName;

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, string, int, string);
     * reordering one side alone misaligns every later value.
     */
    protected AndroidVersionCls(Parcel in) {
        iThreshold = in.readInt();
        strThresholdName = in.readString();
        iCurrent = in.readInt();
        strCurrentName = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<AndroidVersionCls> CREATOR = new Creator<AndroidVersionCls>() {
        @Override
        public AndroidVersionCls createFromParcel(Parcel in) {
            return new AndroidVersionCls(in);
        }

        @Override
        public AndroidVersionCls[] newArray(int size) {
            return new AndroidVersionCls[size];
        }
    };

    public int getiThreshold() {
        return iThreshold;
    }
    public void setiThreshold(int iThreshold) {
        this.iThreshold = iThreshold;
    }
    public String getStrThresholdName() {
        return strThresholdName;
    }
    public void setStrThresholdName(String strThresholdName) {
        this.strThresholdName = strThresholdName;
    }
    public int getiCurrent() {
        return iCurrent;
    }
    public void setiCurrent(int iCurrent) {
        this.iCurrent = iCurrent;
    }
    public String getStrCurrentName() {
        return strCurrentName;
    }
    public void setStrCurrentName(String strCurrentName) {
        this.strCurrentName = strCurrentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iThreshold);
        dest.writeString(strThresholdName);
        dest.writeInt(iCurrent);
        dest.writeString(strCurrentName);
    }
}
