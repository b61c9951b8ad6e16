/*
 * Runs an admin screen that sends a push notification for one article to readers subscribed to
 * chosen tags. On creation it reads the article's details from the launching intent and starts two
 * requests at once: one fetches every tag into a list and a name-to-selected map for the tag list
 * view, and one looks up the item id that makes deep linking possible. Confirming the send turns
 * the selected tags into a comma-separated string and hands it, with the optional image and deep
 * link, to a PushNotificationPresenter, which reports back through the PushNotificationView
 * methods.
 */
package com.sytebex.news.sytebex.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sytebex.news.sytebex.adapter.NotificationTagsRVListAdapter;
import com.sytebex.news.sytebex.data.Constant;
import com.sytebex.news.sytebex.news.presenter.PushNotificationPresenter;
import com.sytebex.news.sytebex.news.template.PushNotificationPostCls;
import com.sytebex.news.sytebex.news.template.TagCls;
import com.sytebex.news.sytebex.news.template.TagContainerCls;
import com.sytebex.news.sytebex.news.view.PushNotificationView;
import com.brabelor.newslib.NewsApplication;
import com.brabelor.newslib.utilities.MyLog;
import com.brabelor.newslib.utilities.Utilities;
import com.brabelor.newslib.volley.VolleyCallback;
import com.brabelor.newslib.volley.helper.VolleyParserHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;

public class SendNotificationActivity extends Activity implements PushNotificationView, VolleyCallback<JSONObject> {

	String SCREEN_NAME = "Send Notification";
	TextView tvImage, tvDeeplinking;
	LinearLayout llImageNotification, llDeeplinkingNotification;
	CheckBox cbImage, cbDeeplinking;
	
	ArrayList<TagCls> alNotificationTags = new ArrayList<TagCls>();
	HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>();
	
	private RecyclerView rvTagsList;
	private LinearLayoutManager layoutManager;
	private NotificationTagsRVListAdapter notificationTagAdapter;
	
	String message;
	String tags;
	/**
	 * The literal string "null", not a Java null, marks "no deep link"; onSuccess replaces it with
	 * a JSON payload once an item id is known.
	 */
	String deeplinking = "null";
	String strImageUrl = "null";
	int userId;
	/**
	 * Zero means no item id has been resolved, so the deep-link option stays hidden.
	 */
	int itemId = 0;
	String categoryName, clientName, appLinkId, appName;
	int categoryId, selectCount;
	
	Utilities mUtilities;
	PushNotificationPostCls pushNotificationPostCls;
	
	final String TAG = "SendNotificationActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_notification);
		mUtilities = new Utilities(this);
		message = getIntent().getStringExtra("message");
		categoryName = getIntent().getStringExtra("categoryName");
		categoryId = getIntent().getIntExtra("categoryId", 0);
		clientName = getIntent().getStringExtra("clientName");
		appLinkId = getIntent().getStringExtra("appLinkId");
		appName = getIntent().getStringExtra("appName");
		userId = getIntent().getIntExtra("userId", 0);
		strImageUrl = getIntent().getStringExtra("imageUrl");
		initViews();
		// Both the tag request and the item-id request hide this one dialog when they finish, so
		// it closes on whichever reply comes first.
		mUtilities.showProgressDialog();
		parseNotificationTags();
		parseItemId();
	}
	
	void setupActionBar() {
		
	}
	
	/**
	 * Runs after the tag list and map have been filled. The adapter gets the same hashMap instance
	 * that saveTags later reads, so the selection is taken from that shared map. An empty list
	 * still gets an adapter but also shows a toast.
	 */
	public void loadNotificationsTagsList() {
		if (alNotificationTags != null) {
			rvTagsList.setLayoutManager(layoutManager);
			notificationTagAdapter = new NotificationTagsRVListAdapter(this, alNotificationTags, hashMap);
			notificationTagAdapter.setAdminList(true);
			rvTagsList.hasFixedSize();
			rvTagsList.setAdapter(notificationTagAdapter);
			mUtilities.hideProgressDialog();
			if (alNotificationTags.size() == 0) {
				mUtilities.showToast("Unable to load data. Try again later.", SendNotificationActivity.this);
			}
		}
	}
	
	/**
	 * The date format only affects Date fields inside the tag classes. A parse exception or a
	 * network error shows a toast and closes the screen, so the tag list is never left half
	 * loaded.
	 */
	private void parseNotificationTags() {
		GsonBuilder gsonBuilder = new GsonBuilder();
		String dateFormat = "M/d/yy hh:mm a";
		gsonBuilder.setDateFormat(dateFormat);
		final Gson gson = gsonBuilder.create();
		
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
			"http://tags-api.example:82/api/Wine/GetTagsWithAllTag?ClientId=110&ApplicationName=Sytebex", null,
			new Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					try {
						String strTagListResp = response.toString();
						TagContainerCls tagContainer = gson.fromJson(strTagListResp, TagContainerCls.class);
						// This replaces the field's list with a new one, so getTagsIntoHashMap and
						// the adapter must run after it, as they do on the next lines.
						alNotificationTags = tagContainer.getTag_Entities();
						MyLog.d("NotiPref", "All tags passed : " + alNotificationTags.size());
						getTagsIntoHashMap();
						loadNotificationsTagsList();
					} catch (Exception e) {
						mUtilities.showToast("Unable to load data. Try again later.", SendNotificationActivity.this);
						mUtilities.hideProgressDialog();
						e.printStackTrace();
						finish();
					}
				}
			}, new ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					mUtilities.showToast("Unable to load data. Try again later.", SendNotificationActivity.this);
					mUtilities.hideProgressDialog();
					finish();
				}
			});

		// Adding request to request queue
		NewsApplication.getInstance().addToRequestQueue(jsonObjReq, "jobj_req");
	}
	
	/**
	 * Seeds every tag as unselected. Tags with the same name share one map key, so they are
	 * selected together.
	 */
	final void getTagsIntoHashMap() {
		int i, nCount;
		String tagName;
		nCount = alNotificationTags.size();
		for (i = 0; i < nCount; i++) {
			tagName = alNotificationTags.get(i).getTags();
			hashMap.put(tagName, false);
		}
	}
	
	private void initViews() {

		TextView tvMessage = (TextView) findViewById(R.id.tv_semd_notification_message);
		Button btnSend = (Button) findViewById(R.id.btn_utilities_send);
		rvTagsList = (RecyclerView) findViewById(R.id.rv_tags_list);
		
		llImageNotification = (LinearLayout) findViewById(R.id.ll_image_notification);
		llDeeplinkingNotification = (LinearLayout) findViewById(R.id.ll_deeplinking_notification);
		
		cbImage = (CheckBox) findViewById(R.id.cb_image_notification);
		cbDeeplinking = (CheckBox) findViewById(R.id.cb_deeplinking_notification);

		tvImage = (TextView) findViewById(R.id.tv_image_notification);
		tvDeeplinking = (TextView) findViewById(R.id.tv_deeplinking_notification);
		
		// INVISIBLE rather than GONE keeps the row's space in the layout until onSuccess shows it.
		llDeeplinkingNotification.setVisibility(View.INVISIBLE);
		cbDeeplinking.setChecked(false);
		
		// The whole row toggles the checkbox, and the label turns black when the box is checked
		// and grey when it is not.
		llImageNotification.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbImage.isChecked()) {
					cbImage.setChecked(false);
					tvImage.setTextColor(getResources().getColor(R.color.gray_main));
				} else {
					cbImage.setChecked(true);
					tvImage.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});
		
		llDeeplinkingNotification.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cbDeeplinking.isChecked()) {
					cbDeeplinking.setChecked(false);
					tvDeeplinking.setTextColor(getResources().getColor(R.color.gray_main));
				} else {
					cbDeeplinking.setChecked(true);
					tvDeeplinking.setTextColor(getResources().getColor(R.color.black));
				}
			}
		});

		btnSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSendConfirmDialog();
			}
		});

		// The message is inserted into HTML without escaping, so any markup inside it is rendered
		// as well.
		tvMessage.setText(Html.fromHtml("Message : <b>" + message + "</b>"));

		layoutManager = new LinearLayoutManager(SendNotificationActivity.this, LinearLayoutManager.VERTICAL, false);
		rvTagsList.setLayoutManager(layoutManager);
	}
	
	void showSendConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(SendNotificationActivity.this);

		builder.setTitle("Confirm to send push notification!");
		builder.setMessage(message + "\n\nAre you sure you want to send notification for this article?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// saveTags must run first because sendNotification checks the tags and selectCount
				// values it sets.
				saveTags();
				sendNotification();
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}
	
	private void parseItemId() {
		VolleyParserHelper mVolleyParser = new VolleyParserHelper(this, null);
		mVolleyParser.parseItemIdForNotification(Constant.getItemIdForNotificationUrl(categoryId, appLinkId), this);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Builds the comma-separated tag string from the map. For example, with "Top News" and
	 * "Sports" selected, the loop yields "Top%20News,Sports," and the trim leaves
	 * "Top%20News,Sports" with selectCount 2. With nothing selected, tags stays "" and selectCount
	 * stays 0, which sendNotification rejects.
	 */
	final void saveTags() {
		int i, nCount;
		String tagName;
		nCount = alNotificationTags.size();
		selectCount = 0;
		tags = "";
		for (i = 0; i < nCount; i++) {
			tagName = alNotificationTags.get(i).getTags();
			// the map is keyed by the plain tag name; only the sent value is URL-encoded
			if (Boolean.TRUE.equals(hashMap.get(tagName))) {
				tags += tagName.replace(" ", "%20") + ",";
				++selectCount;
			}
		}
		// Only a comma in the last position is cut, and a string with no comma is left as it is.
		i = tags.lastIndexOf(",");
		if (i != -1) {
			if (i == (tags.length() - 1)) {
				tags = tags.substring(0, i);
			}
		}
	}
	
	public void sendNotification() {
		// Sending needs at least one selected tag. Otherwise a toast is shown and nothing is
		// posted.
		if (tags != null && !tags.equals("") && !tags.equalsIgnoreCase("null") && selectCount > 0) {
			// An unticked option is reset to the "null" marker right before the payload is built,
			// so the value stored earlier is not sent.
			if (!cbDeeplinking.isChecked()) {
				deeplinking = "null";
			}
			
			if (!cbImage.isChecked()) {
				strImageUrl = "null";
			}
			
			pushNotificationPostCls = Constant.getPushNotificationData(appName, message, tags, deeplinking, strImageUrl, userId);
			// The presenter does the posting and calls back showProgress, hideProgress,
			// showMessage and setPushNotificationStatus on this activity.
			new PushNotificationPresenter(this, 102, pushNotificationPostCls).start();
		} else {
			mUtilities.showToast("Please select at least one tag", SendNotificationActivity.this);
		}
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
	public void setPushNotificationStatus(String mStatus) {
		mUtilities.showToast(mStatus, SendNotificationActivity.this);
		// The check is case-sensitive. Any status without the lowercase word "fail" counts as
		// success and closes the screen, and a failure keeps the screen open so the user can
		// retry.
		if (!mStatus.contains("fail")) {
			finish();
		}
	}

	@Override
	public void showMessage(String message) {
		mUtilities.showToast(message, SendNotificationActivity.this);
	}

	@Override
	public Context getViewContext() {
		return SendNotificationActivity.this;
	}

	/**
	 * Receives the reply to parseItemId. For example, {"itemid":"57"} sets itemId to 57 and
	 * deeplinking to a JSON object carrying ClientName, CategoryName, CategoryId and ApplinkId 57,
	 * and then shows the deep-link row. A missing or empty id, or an id of "0", leaves the row
	 * hidden. A reply that cannot be parsed is caught, and deeplinking keeps its earlier value.
	 */
	@Override
	public void onSuccess(JSONObject object) {
		mUtilities.hideProgressDialog();
		if (object != null) {
			try {
				if (object.has("itemid")) {
					String itemid = object.getString("itemid");
					if (itemid != null && !itemid.equals(""))
						itemId = Integer.parseInt(itemid);
					if (itemId != 0) {
						JSONObject job = new JSONObject();
						// The object is new, so accumulate acts like put here, storing each key
						// once.
						job.accumulate("ClientName", clientName);
						job.accumulate("CategoryName", categoryName);
						job.accumulate("CategoryId", categoryId);
						job.accumulate("ApplinkId", itemId);

						deeplinking = job.toString();
						llDeeplinkingNotification.setVisibility(View.VISIBLE);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		MyLog.e("SendNotificationActivity", "deeplinking = " + deeplinking);
	}

	@Override
	public void onFailure(String msg) {
		mUtilities.hideProgressDialog();
	}
}
