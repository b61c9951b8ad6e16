/*
 * Push texts are kept in one SQLite table. insertNotification appends a row, getAllNotifications
 * reads all rows back sorted by row id, and deleteAllNotifications empties the table. Each method
 * opens and closes its own database handle, so the calls need no order. Raising DATABASE_VERSION
 * drops the table and every stored notification with it.
 */
package com.brabelor.newslib.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brabelor.newslib.template.NotificationCls;

import java.util.ArrayList;

/**
 * Stores the plain push messages, so they can be shown together later.
 */
public class DatabaseHelper_Notification extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "Notifications.db";
	private static final int DATABASE_VERSION = 1;

	private static final String TABLE_NOTIFICATION = "Notification";
	private static final String KEY_ROW_ID = "_id";
	private static final String KEY_NOTIFICATION_ID = "NotificationId";
	private static final String KEY_NOTIFICATION_TEXT = "NotificationText";

	public DatabaseHelper_Notification(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT row ids only grow, which gives the arrival order the query sorts by;
		// NotificationId has no unique rule, so the same id may be stored more than once.
		db.execSQL("CREATE TABLE " + TABLE_NOTIFICATION + " (" + KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ KEY_NOTIFICATION_ID + " INTEGER, " + KEY_NOTIFICATION_TEXT + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Nothing is migrated: every row is dropped before the table is recreated.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
		onCreate(db);
	}

	public void insertNotification(String strNotificationText, int iNotificationId) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NOTIFICATION_ID, iNotificationId);
		values.put(KEY_NOTIFICATION_TEXT, strNotificationText);
		db.insert(TABLE_NOTIFICATION, null, values);
		db.close();
	}

	/**
	 * Every stored notification, in the order they arrived.
	 */
	public ArrayList<NotificationCls> getAllNotifications() {
		ArrayList<NotificationCls> alNotification = new ArrayList<NotificationCls>();
		SQLiteDatabase db = getReadableDatabase();
		// cursor.getInt(0) and cursor.getString(1) below rely on this column order.
		Cursor cursor = db.query(TABLE_NOTIFICATION, new String[] { KEY_NOTIFICATION_ID, KEY_NOTIFICATION_TEXT }, null,
				null, null, null, KEY_ROW_ID);
		// An empty table gives an empty list, not null.
		while (cursor.moveToNext()) {
			NotificationCls notificationCls = new NotificationCls();
			notificationCls.setiNotificationiID(cursor.getInt(0));
			notificationCls.setStrNotificationText(cursor.getString(1));
			alNotification.add(notificationCls);
		}
		cursor.close();
		db.close();
		return alNotification;
	}

	public void deleteAllNotifications() {
		SQLiteDatabase db = getWritableDatabase();
		// A null where clause deletes every row.
		db.delete(TABLE_NOTIFICATION, null, null);
		db.close();
	}
}
