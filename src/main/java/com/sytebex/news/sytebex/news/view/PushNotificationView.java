package com.sytebex.news.sytebex.news.view;

/**
 Interface for push notification view. <br>
 */
public interface PushNotificationView extends BaseMVPView {

    void showProgress();

    void hideProgress();

    void showMessage(String strMessage);

    /**
     * Delivers the result message after a send.
     */
    void setPushNotificationStatus(String strMessage);

}
