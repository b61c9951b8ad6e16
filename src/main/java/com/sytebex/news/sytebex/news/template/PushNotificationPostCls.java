/*
 * Plain Gson model for push notification settings: tags, message, app name, hub details, deeplink,
 * image URL, client and user ids, each bound to a JSON key by SerializedName.
 */
package com.sytebex.news.sytebex.news.template;

import com.google.gson.annotations.SerializedName;

/**
 Class to deserialize the data responsible for the following:
 Push Notification Settings. <br>

 */
public class PushNotificationPostCls {

    /**
     * The JSON keys are case-sensitive and mixed in style (Tags, HubID, client, UserID); renaming
     * a Java field leaves the JSON unchanged, while editing a SerializedName value changes the
     * key.
     */
    @SerializedName("Tags")
    String strTags;

    @SerializedName("Message")
    String strMessage;

    @SerializedName("AppName")
    String strAppName;

    /**
     * Numeric fields default to 0 when their key is absent, string fields to null.
     */
    @SerializedName("HubID")
    int iHubId;

    /**
     * No constructor is declared, so instances come from the implicit no-argument one with every
     * field at its default until Gson or a setter fills it.
     */
    @SerializedName("P12Path")
    String strP12Path;

    @SerializedName("Deeplinking")
    String strDeeplinking;

    @SerializedName("HubName")
    String strHubName;

    @SerializedName("HubKey")
    String strHubKey;

    @SerializedName("Image")
    String strImageUrl;

    @SerializedName("client")
    int iClientId;

    @SerializedName("UserID")
    int iUserId;

    public String getStrMessage() {
        return strMessage;
    }

    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }

    public int getiClientId() {
        return iClientId;
    }

    public void setiClientId(int iClientId) {
        this.iClientId = iClientId;
    }

    public String getStrAppName() {
        return strAppName;
    }

    public void setStrAppName(String strAppName) {
        this.strAppName = strAppName;
    }

    public String getStrTags() {
        return strTags;
    }

    public void setStrTags(String strTags) {
        this.strTags = strTags;
    }

    public int getiHubId() {
        return iHubId;
    }

    public void setiHubId(int iHubId) {
        this.iHubId = iHubId;
    }

    public String getStrP12Path() {
        return strP12Path;
    }

    public void setStrP12Path(String strP12Path) {
        this.strP12Path = strP12Path;
    }

    public String getStrDeeplinking() {
        return strDeeplinking;
    }

    public void setStrDeeplinking(String strDeeplinking) {
        this.strDeeplinking = strDeeplinking;
    }

    public String getStrHubName() {
        return strHubName;
    }

    public void setStrHubName(String strHubName) {
        this.strHubName = strHubName;
    }

    public String getStrHubKey() {
        return strHubKey;
    }

    public void setStrHubKey(String strHubKey) {
        this.strHubKey = strHubKey;
    }

    public String getStrImageUrl() {
        return strImageUrl;
    }

    public void setStrImageUrl(String strImageUrl) {
        this.strImageUrl = strImageUrl;
    }

    public int getiUserId() {
        return iUserId;
    }

    public void setiUserId(int iUserId) {
        this.iUserId = iUserId;
    }
}
