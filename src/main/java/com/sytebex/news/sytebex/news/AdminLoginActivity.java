package com.sytebex.news.sytebex.news;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sytebex.news.sytebex.news.presenter.AdminLoginPresenter;
import com.sytebex.news.sytebex.news.template.UserIdCls;
import com.sytebex.news.sytebex.news.view.AdminLoginView;
import com.brabelor.newslib.utilities.Utilities;

/**
 * Admin login. The user id the server returns is kept in the default preferences under
 * ADMIN_USER_ID, where the detail screen looks for it to offer sending an article as a push
 * notification. A failed login only shows the presenter's message and keeps the screen open.
 */
public class AdminLoginActivity extends Activity implements AdminLoginView {

	public static final String ADMIN_USER_ID = "ADMIN_USER_ID";
	final int LOGIN_REQUEST_ID = 101;

	EditText edtvwUserName, edtvwPassword;
	Button btnLogin;
	Utilities mUtilities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_admin_login);
		mUtilities = new Utilities(this);

		edtvwUserName = (EditText) findViewById(R.id.edtvwAdminUserName);
		edtvwPassword = (EditText) findViewById(R.id.edtvwAdminPassword);
		btnLogin = (Button) findViewById(R.id.btnAdminLogin);
		btnLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AdminLoginPresenter(AdminLoginActivity.this, LOGIN_REQUEST_ID,
						edtvwUserName.getText().toString().trim(),
						edtvwPassword.getText().toString()).start();
			}
		});
	}

	@Override
	public void showProgress() {
		mUtilities.showProgressDialog();
	}

	@Override
	public void hideProgress() {
		mUtilities.hideProgressDialog();
	}

	@Override
	public void showMessage(String strMessage) {
		mUtilities.showToast(strMessage, AdminLoginActivity.this);
	}

	@Override
	public void setLoginStatus(UserIdCls userIdCls) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(this).edit();
		editor.putInt(ADMIN_USER_ID, userIdCls.getiUserId());
		editor.commit();
		mUtilities.showToast("Login successful", AdminLoginActivity.this);
		finish();
	}

	@Override
	public Context getViewContext() {
		return AdminLoginActivity.this;
	}
}
