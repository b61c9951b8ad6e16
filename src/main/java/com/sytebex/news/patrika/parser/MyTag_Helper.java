package com.sytebex.news.patrika.parser;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.Display;

import com.google.android.gcm.GCMRegistrar;
import com.brabelor.newslib.NewsApplication;
import com.brabelor.newslib.utilities.Utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

import com.android.volley.toolbox.StringRequest;

public class MyTag_Helper {

	Context cntxttagCls;
	DownloadHelper downloadHelper;
	String strTagUrl = "";
	MyTag_DataContainer myTag_DataContainer = new MyTag_DataContainer();
	Activity activity;
	Utilities mUtilities;

	public MyTag_Helper(Context cntxtTagCls, Activity activity) {
		cntxttagCls = cntxtTagCls;
		mUtilities = new Utilities(cntxttagCls);
		downloadHelper = new DownloadHelper(cntxttagCls);
		this.activity = activity;
		strTagUrl = "http://push.example:82/api/Wine/GetTags?Appname=Sytebex";
	}

	public void SaveUserDataFromSplash() {

		MyTag_Helper$ParseTagAsync downloadImageTask = new MyTag_Helper$ParseTagAsync(this);
		downloadImageTask.execute(strTagUrl);
	}

	boolean returnType = false;

	@SuppressLint("NewApi")
	public boolean SaveUserRegistration_TAG_Details(String strUserName,
			String strEmail, String strCity, String strTags) {

		String strTokenCode = "null";
		String strDeviseDetails;
		try {
			GCMRegistrar.checkDevice(cntxttagCls);
			GCMRegistrar.checkManifest(cntxttagCls);
			String regId = GCMRegistrar.getRegistrationId(cntxttagCls);

			if (regId.equals("")) {

				// Registers the device when it has no registration id yet.
				try {
					GCMRegistrar.register(cntxttagCls, "YOUR_GCM_SENDER_ID");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			try {
				regId = GCMRegistrar.getRegistrationId(cntxttagCls);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			strTokenCode = regId;
			strDeviseDetails = Build.VERSION.RELEASE;
		} catch (Exception e) {
			e.printStackTrace();
			strTokenCode = "null";
			strDeviseDetails = Build.VERSION.RELEASE;
		}

		String strDeviceId = "";

		try {
			TelephonyManager telephonyMgr = (TelephonyManager) cntxttagCls
					.getSystemService(Context.TELEPHONY_SERVICE);
			strDeviceId = telephonyMgr.getDeviceId();
		} catch (Exception e1) {
			e1.printStackTrace();
			strDeviceId = "null";
		}

		// Get width and height;

		int nScreenWidth = 0;
		int nScreenHeight = 0;
		try {
			Display d = activity.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			d.getSize(size);
			nScreenWidth = size.x;
			nScreenHeight = size.y;
		} catch (Exception e) {
			e.printStackTrace();
		}

		String strCrnt_Date = "null";

		try {
			SimpleDateFormat df = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			df.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = new Date();
			String formattedString = df.format(date);
			strCrnt_Date = formattedString.substring(0,
					formattedString.length() - 8);
			strCrnt_Date = strCrnt_Date + "000Z";
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		PackageInfo pInfo = null;
		try {
			pInfo = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		String version = null;
		String strAppVersionName = null;

		try {
			strAppVersionName = pInfo.versionName;
			version = String.valueOf(pInfo.versionCode);

			Pattern emailPattern = Patterns.EMAIL_ADDRESS; // API level 8+

			Account[] accounts = AccountManager.get(cntxttagCls).getAccounts();
			for (Account account : accounts) {
				if (emailPattern.matcher(account.name).matches()) {
					String possibleEmail = account.name;
					strEmail = possibleEmail;
				}
			}

		} catch (Exception e1) {
			e1.printStackTrace();
			strEmail = "null";
		}

		String stiching_url = "http://push.example:82/api/Wine/SetTokenUserData?"
				+ "Platform=Android&ProductCode=YOUR_PRODUCT_CODE&tokenCode="
				+ strTokenCode + "&bIsDevelopment=" + "false" + "&DeviseDetails"
				+ "=" + strDeviseDetails + "&DeviceId" + "=" + strDeviceId
				+ "&OSVersion" + "=" + strDeviseDetails + "&UserName" + "="
				+ strUserName + "&email" + "=" + strEmail + "&city" + "="
				+ strCity + "&LastUsedwithin" + "=" + strCrnt_Date + "&Model"
				+ "=" + Build.MODEL + "&AppVersionCode" + "=" + strAppVersionName
				+ "&Manufacturer" + "=" + Build.MANUFACTURER + "&Brand" + "="
				+ Build.BRAND + "&AppVersion" + "=" + version
				+ "&ScreenWidth" + "=" + nScreenWidth + "&ScreenHeight" + "="
				+ nScreenHeight + "&Tags" + "=" + strTags;

		stiching_url = stiching_url.replace(" ", "%20");

		// 0 is the GET request method
		StringRequest myTag_req = new StringRequest(0, stiching_url, new MyTag_Helper$1(this),
				new MyTag_Helper$2(this));
		NewsApplication.getInstance().addToRequestQueue(myTag_req, "string_req");

		return returnType;
	}

	public boolean getFromPreferences( String key) {
		boolean value =  false;
				
		value =PreferenceManager.getDefaultSharedPreferences(cntxttagCls).getBoolean(key, false);
		
		return value;
	}

	MyTag_Helper$ParseListener mParseListener;

	public void setParseListener(MyTag_Helper$ParseListener listener) {
		mParseListener = listener;
	}
}
