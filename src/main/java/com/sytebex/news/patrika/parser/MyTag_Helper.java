package com.sytebex.news.patrika.parser;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.view.Display;

import com.google.android.gcm.GCMRegistrar;
import com.brabelor.newslib.NewsApplication;
import com.brabelor.newslib.utilities.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.regex.Pattern;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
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

		ParseTagAsync downloadImageTask = new ParseTagAsync(this);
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

		StringRequest myTag_req = new StringRequest(Request.Method.GET, stiching_url, new RegistrationResponseListener(this),
				new RegistrationErrorListener(this));
		NewsApplication.getInstance().addToRequestQueue(myTag_req, "string_req");

		return returnType;
	}

	public boolean getFromPreferences( String key) {
		boolean value =  false;
				
		value =PreferenceManager.getDefaultSharedPreferences(cntxttagCls).getBoolean(key, false);
		
		return value;
	}

	ParseListener mParseListener;

	public void setParseListener(ParseListener listener) {
		mParseListener = listener;
	}

	public interface ParseListener {
		void onHomeParsingCompleted(boolean success);
	}

	static class ParseTagAsync extends AsyncTask<String, Void, Void> {
		final MyTag_Helper owner;

		public ParseTagAsync(MyTag_Helper helper) {
			super();
			owner = helper;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				super.onPostExecute(result);
				ArrayList myAl = new ArrayList();
				HashMap prefHashMap = new HashMap();
				if (this.owner.myTag_DataContainer != null
						&& this.owner.myTag_DataContainer.getTag_Entities() != null
						&& this.owner.myTag_DataContainer.getTag_Entities().size() > 0) {
					myAl.addAll(this.owner.myTag_DataContainer.getTag_Entities());
					String strTags = "";
					for (int count = 0; count < myAl.size(); count++) {
						String strTagName = ((MyTag_Entity) myAl.get(count)).getTags();
						boolean isEnabled = this.owner.getFromPreferences(strTagName);
						if (isEnabled) {
							prefHashMap.put(strTagName, Boolean.valueOf(true));
							strTagName = strTagName.replace(" ", "%20");
							strTags = strTags + strTagName + ",";
						} else {
							prefHashMap.put(strTagName, Boolean.valueOf(false));
						}
					}
					try {
						// drop the trailing comma, or fall back to the default tag
						if ((strTags == null) || (strTags == "")) {
							strTags = "Sytebex_All";
						} else {
							strTags = strTags.substring(0, -1 + strTags.length());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					this.owner.SaveUserRegistration_TAG_Details("null", "null", "null", strTags);
				}
				this.owner.mUtilities.hideProgressDialog();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(String[] params) {
			if (this.owner.mUtilities.isOnline())
				try {
					this.owner.myTag_DataContainer = new MyTag_DataContainer();
					this.owner.myTag_DataContainer = this.owner.downloadHelper.parseTag(this.owner.strTagUrl);
				} catch (Exception e) {
					e.printStackTrace();
					this.owner.myTag_DataContainer = null;
				}
			return null;
		}
	}

	static class RegistrationResponseListener implements Listener<String> {
		final MyTag_Helper owner;

		RegistrationResponseListener(MyTag_Helper helper) {
			owner = helper;
		}

		@Override
		public void onResponse(String response) {
			if (response.contains("Success") || response.contains("success"))
				owner.returnType = true;
			else
				owner.returnType = false;
			if (owner.mParseListener != null) {
				owner.mParseListener.onHomeParsingCompleted(owner.returnType);
			}
		}
	}

	static class RegistrationErrorListener implements ErrorListener {
		final MyTag_Helper owner;

		RegistrationErrorListener(MyTag_Helper helper) {
			owner = helper;
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			owner.returnType = false;
			if (owner.mParseListener != null)
				owner.mParseListener.onHomeParsingCompleted(owner.returnType);
		}
	}
}
