/*
 * View callbacks for admin login: show and hide progress, show a message, and receive the
 * UserIdCls from login.
 */
package com.sytebex.news.sytebex.news.view;

import com.sytebex.news.sytebex.news.template.UserIdCls;

/**
 Interface for Login to Admin. <br>
 */
public interface AdminLoginView extends BaseMVPView {

    void showProgress();

    void hideProgress();

    void showMessage(String strMessage);

    void setLoginStatus(UserIdCls userIdCls);

}
