/*
 * Push-notification presenter contract that adds a text-status success callback and a failure
 * callback.
 */
package com.sytebex.news.sytebex.news.presenter;

import com.sytebex.news.sytebex.news.template.MessageCls;

public interface IPushNotificationPresenter extends IBasePresenter {
    void onReceivedPushNotificationResponse(String status);

    void onFailure(MessageCls error);
}
