/*
 * Turns incoming GCM pushes into system notifications. onMessage reads the body, deeplinking and
 * image extras and passes them to generateNotification, which builds a notification whose tap
 * opens HomeAct and whose Share button broadcasts SHARE_ACTION to NotificationReceiverActivity.
 * The notification is not posted there: GetBitmapFromUrl downloads the optional image off the main
 * thread and posts it in onPostExecute, with a big picture when the download worked. One id taken
 * from the clock ties together both pending intents' request codes, the stored database row and
 * the posted notification. Registration, deletion and error callbacks log and hand a message to
 * CommonUtilities.displayMessage.
 */
package com.sytebex.news.pushnotification.android;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.sytebex.news.R;
import com.sytebex.news.sytebex.helper.Utility;
import com.sytebex.news.sytebex.news.HomeAct;
import com.brabelor.newslib.helper.DatabaseHelper_Notification;
import com.brabelor.newslib.utilities.Utilities;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GCMIntentService extends GCMBaseIntentService {

	/**
	 * Custom action for the Share button; NotificationReceiverActivity compares incoming actions
	 * against the same string, so both must change together.
	 */
	private static final String SHARE_ACTION = "android.intent.action.SYTEBEX_SHARE_ACTION";

	@SuppressWarnings("hiding")
	private static final String TAG = "GCMIntentService";

	Utilities mtuils;

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

    /**
     * Static, so the context stored by onRegistered is shared by every instance of the service.
     */
    private static Context context;
    ServerUtilities serverutility=new ServerUtilities(context);


	@Override
	protected void onRegistered(Context context, String registrationId) {

		try{
			this.context=context;
			mtuils=new Utilities(context);

			Log.i(TAG, "Device registered");
			CommonUtilities.displayMessage(context, getString(R.string.gcm_registered));
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i(TAG, "Device unregistered");
		CommonUtilities.displayMessage(context, getString(R.string.gcm_unregistered));
		if (!GCMRegistrar.isRegisteredOnServer(context)) {
			Log.i(TAG, "Ignoring unregister callback");
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {

		try{
			String deeplinking = null;
			String image = null;

			Log.i(TAG, "Received message");
			// If the intent has no extras, getExtras returns null and this call throws; the catch
			// below only prints the trace, so no notification appears.
			if(intent.getExtras().containsKey("deeplinking")){
				deeplinking = intent.getExtras().getString("deeplinking");
			}
			if(intent.getExtras().containsKey("image")){
				image = intent.getExtras().getString("image");
			}


			// Only a message with a body produces a notification; image or deeplinking extras on
			// their own are dropped.
			if(intent.getExtras().containsKey("body")){
				String message =  intent.getExtras().getString("body");
				Log.i(TAG, "Received message " + message);

				// With no deeplinking extra, the body text itself is passed on as the notification
				// payload.
				if(deeplinking != null){
					if(deeplinking.equalsIgnoreCase("") && deeplinking.equalsIgnoreCase("null")){
						generateNotification(context, message, message, image);
					}else {
						generateNotification(context, message, deeplinking, image);
					}
				} else {
					generateNotification(context, message, message, image);
				}
			}
		}catch (Exception e) {
           e.printStackTrace();
		}
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i(TAG, "Received deleted messages notification");
		String message = getString(R.string.gcm_deleted, total);
		CommonUtilities.displayMessage(context, message);

		// A null image URL makes GetBitmapFromUrl skip the download and post the notice with its
		// text style only.
		generateNotification(context, message, message, null);

	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i(TAG, "Received error: " + errorId);
		CommonUtilities.displayMessage(context, getString(R.string.gcm_error, errorId));
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.i(TAG, "Received recoverable error: " + errorId);
		Log.v(TAG, errorId);
		CommonUtilities.displayMessage(context, getString(R.string.gcm_recoverable_error, errorId));
		return super.onRecoverableError(context, errorId);
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 */

	@SuppressLint("NewApi")
	private static void generateNotification(Context context, String message, String notificationpayload, String imgamgeurl) {

		// Millisecond value for notification uniqueness
		int nid =  (int)System.currentTimeMillis();

		// The int cast keeps only the low 32 bits of the millisecond clock, so ids wrap and can be
		// negative; this text form travels in both intents as NotificationId.
		String uid = Integer.toString(nid);
		String title = "Sytebex";
		// Only a null payload or the literal text "null" (any case) stores the message in the
		// notification database, keyed by nid.
		if(notificationpayload == null || notificationpayload.equalsIgnoreCase("null")){
			DatabaseHelper_Notification dbh = new DatabaseHelper_Notification(context);
			dbh.insertNotification(message, nid);
		}

		NotificationManagerCompat.from(context);

		Intent notificationIntent;
			notificationIntent = new Intent(context,
					HomeAct.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
				| Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		notificationIntent.putExtra("fromNotification", true);
		notificationIntent.putExtra("NotificationMessage", message);
		notificationIntent.putExtra("NOTIFICATION_PAYLOAD", notificationpayload);
		notificationIntent.putExtra("SharingType", "View");
		notificationIntent.putExtra("NotificationId", uid);
		// Using nid as request code keeps each notification's PendingIntent distinct; with a
		// shared code, FLAG_UPDATE_CURRENT would overwrite an older notification's extras with the
		// newer ones.
		PendingIntent pIntent = PendingIntent.getActivity(context, nid,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Intent shareIntent = new Intent();
		Bundle bundle = new Bundle();
		// Keys "2", "22" and "222" are read back in NotificationReceiverActivity as the message,
		// NotificationId and NOTIFICATION_PAYLOAD.
		bundle.putString("2",message);
		bundle.putString("22",uid);
		bundle.putString("222",notificationpayload);
		shareIntent.putExtras(bundle);
		shareIntent.setAction(SHARE_ACTION);
		 PendingIntent sharePendingintent = PendingIntent.getBroadcast(context, nid, shareIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		final NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context).setSmallIcon(R.drawable.sytebex_notification)
				.setContentTitle(title)
				.setContentText(message)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setDefaults(Notification.DEFAULT_VIBRATE)
				.setContentIntent(pIntent)
				.addAction(0,
						"Share", sharePendingintent)
				.setAutoCancel(true);


		// When the NotificationSound preference is true, a bundled raw sound is addressed by
		// package name and resource id; otherwise setDefaults replaces the earlier DEFAULT_VIBRATE
		// flag, leaving only the default sound.
		if (Utility.getBooleanPrefrencesForNotification("NotificationSound", context)) {
			builder.setSound(Uri.parse("android.resource://com.sytebex.news/" + R.raw.notification_sound));

		} else {
			builder.setDefaults(Notification.DEFAULT_SOUND);
		}

		GetBitmapFromUrl myAsyncTask = new GetBitmapFromUrl(context, builder, message, imgamgeurl, nid);

		// From Honeycomb on, plain execute runs tasks one at a time, so the thread pool lets
		// several image downloads proceed in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			myAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[])null);
		else
			myAsyncTask.execute((Void[])null);

	}

	/**
	 * Downloads the notification image, if any, and posts the notification.
	 */
	static class GetBitmapFromUrl extends AsyncTask<Void, Void, Void> {

	    NotificationCompat.Builder builder;
	    String src;
	    Context context;
	    int notification_id;
	    String message;
	    /**
	     * Set on the background thread and read in onPostExecute; stays null when src is empty or
	     * the download or decode fails.
	     */
	    Bitmap myBitmap;

	    GetBitmapFromUrl(Context context, NotificationCompat.Builder builder, String message, String src, int notification_id) {
	        this.src = src;
	        this.context = context;
	        this.builder = builder;
	        this.notification_id = notification_id;
	        this.message = message;
	    }

	    @Override
	    protected Void doInBackground(Void... params) {
	        try {
	            // Any exception, such as a malformed URL or a failed connection, is printed and
	            // swallowed, so the notification is still posted without a picture.
	            if (src != null && !src.equalsIgnoreCase("")) {
	                URL url = new URL(src);


	                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	                connection.setDoInput(true);
	                connection.connect();
	                InputStream input = connection.getInputStream();
	                myBitmap = BitmapFactory.decodeStream(input);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	        if (myBitmap != null) {
	            // BigPictureStyle replaces the BigTextStyle set earlier, keeping the message as
	            // the expanded summary.
	            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().bigPicture(myBitmap);
	            style.setSummaryText(message);
	            builder.setStyle(style);
	        }
	        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	        // Posted under the same nid as the pending intents, so pushes arriving in different
	        // milliseconds get separate notifications.
	        notificationManager.notify(notification_id, builder.build());
	    }
	}

}
