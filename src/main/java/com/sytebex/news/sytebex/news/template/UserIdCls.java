package com.sytebex.news.sytebex.news.template;

import com.google.gson.annotations.SerializedName;

/**
 Class to deserialize the data responsible for the following:
 User id returned by the admin login. <br>

 */
public class UserIdCls {

    @SerializedName("userid")
    int iUserId;

    public int getiUserId() {
        return iUserId;
    }

    public void setiUserId(int iUserId) {
        this.iUserId = iUserId;
    }
}
