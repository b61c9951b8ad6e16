/*
 * Handles the broadcast from a push notification's Share button: for the share action it forwards
 * the message, id and payload extras to HomeAct with SharingType "Share", then for any action
 * broadcasts ACTION_CLOSE_SYSTEM_DIALOGS to close the notification shade.
 */
package com.sytebex.news.pushnotification.android;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.sytebex.news.sytebex.news.HomeAct;

public class NotificationReceiverActivity extends BroadcastReceiver {
	private Bundle bundle;
	private static final String SHARE_ACTION="android.intent.action.SYTEBEX_SHARE_ACTION";

	private BroadcastReceiver reciver;
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onReceive(Context context, Intent intent) {
	
			String action = intent.getAction();
						
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			
			final Bundle extras = intent.getExtras();
			
			Intent i = new Intent(context,HomeAct.class);
			
			
			if(SHARE_ACTION.equals(action))
			{

				// Keys match the bundle filled in GCMIntentService.generateNotification.
				i.putExtra("NotificationMessage", extras.getString("2"));
				i.putExtra("NotificationId", extras.getString("22"));
				i.putExtra("NOTIFICATION_PAYLOAD", extras.getString("222"));
				i.putExtra("SharingType", "Share");
				// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
				// activity.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP
						|Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT|Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				context.startActivity(i);
				
			}
			
			context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));		

	}
	
}
