/*
 * Wraps the tagList JSON array of TagCls and passes the whole list through a Parcel.
 */
package com.sytebex.news.sytebex.news.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TagContainerCls implements Parcelable{

    @SerializedName("tagList")
    ArrayList<TagCls> Tag_Entities;

    public TagContainerCls(Parcel in) {
        readFromParcel(in);
    }

    public ArrayList<TagCls> getTag_Entities() {
        return Tag_Entities;
    }

    public void setTag_Entities(ArrayList<TagCls> tag_Entities) {
        Tag_Entities = tag_Entities;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    private void readFromParcel(Parcel in) {

        // TagCls's class loader lets readArrayList locate TagCls.CREATOR for each element; a null
        // list written by writeList reads back as null.
        Tag_Entities =  in.readArrayList(TagCls.class.getClassLoader());
    }

    public static final Creator CREATOR =
            new Creator() {
                @Override
                public TagContainerCls createFromParcel(Parcel p) {
                    return new TagContainerCls(p);
                }

                @Override
                public TagContainerCls[] newArray(int size) {
                    return new TagContainerCls[size];
                }
            };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeList stores each element with its class name, which the reader needs to choose the
        // right CREATOR.
        dest.writeList(Tag_Entities);

    }
}
