/*
 * Login presenter contract that adds a user-id success callback and a failure callback to the base
 * lifecycle.
 */
package com.sytebex.news.sytebex.news.presenter;

import com.sytebex.news.sytebex.news.template.MessageCls;
import com.sytebex.news.sytebex.news.template.UserIdCls;

public interface IAdminLoginPresenter extends IBasePresenter {
    void onReceivedLoginResponse(UserIdCls userIdCls);

    void onFailure(MessageCls error);
}
