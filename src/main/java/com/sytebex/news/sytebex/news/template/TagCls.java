/*
 * Tag record from JSON (TagID, Tags, ClientID, AppName) that can also travel through a Parcel, for
 * example inside TagContainerCls's list.
 */
package com.sytebex.news.sytebex.news.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TagCls implements Parcelable {

    @SerializedName("TagID")
    int TagID;

    @SerializedName("Tags")
    String Tags;

    @SerializedName("ClientID")
    int ClientID;

    @SerializedName("AppName")
    String AppName;

    /**
     * The only declared constructor takes a Parcel, so there is no no-argument constructor for
     * Gson or callers to use.
     */
    public TagCls(Parcel in) {
        readFromParcel(in);
    }

    public int getTagID() {
        return TagID;
    }

    public void setTagID(int TagID) {
        this.TagID = TagID;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String Tags) {
        this.Tags = Tags;
    }

    public int getClientID() {
        return ClientID;
    }

    public void setClientID(int ClientID) {
        this.ClientID = ClientID;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order int, string, int, string must mirror writeToParcel.
     */
    private void readFromParcel(Parcel in) {

        TagID = in.readInt();
        Tags = in.readString();
        ClientID = in.readInt();
        AppName = in.readString();
    }

    /**
     * Raw Creator type; TagContainerCls.readArrayList finds this field through TagCls's class
     * loader to rebuild each list element.
     */
    public static final Creator CREATOR =
            new Creator() {
                @Override
                public TagCls createFromParcel(Parcel p) {
                    return new TagCls(p);
                }

                @Override
                public TagCls[] newArray(int size) {
                    return new TagCls[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(TagID);
        dest.writeString(Tags);
        dest.writeInt(ClientID);
        dest.writeString(AppName);
    }
}
