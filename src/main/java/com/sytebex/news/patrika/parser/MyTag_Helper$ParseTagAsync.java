package com.sytebex.news.patrika.parser;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

class MyTag_Helper$ParseTagAsync extends AsyncTask<String, Void, Void> {
	final MyTag_Helper owner;

	public MyTag_Helper$ParseTagAsync(MyTag_Helper MyTag_Helper) {
		super();
		owner = MyTag_Helper;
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
		} catch (Exception localException) {
			localException.printStackTrace();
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
