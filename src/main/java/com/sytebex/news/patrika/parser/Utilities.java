/*
 * Gathers small Android helpers for network, toast, dialog and external-storage checks. One
 * AlertDialog and one ProgressDialog are kept in fields and reused across calls. Each alert method
 * first hides the progress dialog, then reconfigures the shared alert with a message, the title
 * from Constant.DialogTitle and one OK button. showProgressDialog also replaces mContext, and
 * later toasts and finishing dialogs are built from that stored context. Exceptions are caught and
 * printed, and the method returns false or the current field.
 */
package com.sytebex.news.patrika.parser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.StatFs;
import android.view.Gravity;
import android.widget.Toast;

import com.sytebex.news.sytebex.data.Constant;
import com.brabelor.newslib.utilities.AppConstants;

import java.io.File;

public class Utilities {

	Context mContext;
	AlertDialog alertDialog;
	ProgressDialog pgdialog;

	public Utilities(Context context) {
		this.mContext = context;
	}

	/**
	 * Returns true only when an active network exists and reports itself both available and
	 * connected. Any exception, such as a null ConnectivityManager, yields false.
	 */
	public boolean isOnline(Context context) {
		boolean bIsOnline = false;

		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (cm.getActiveNetworkInfo() != null
					&& cm.getActiveNetworkInfo().isAvailable()
					&& cm.getActiveNetworkInfo().isConnected())
				bIsOnline = true;
			else
				bIsOnline = false;
		} catch (Exception e) {
			bIsOnline = false;
			e.printStackTrace();
		}
		return bIsOnline;
	}

	public void showNetworkErrotToast(Context context) {
		try {
			// Uses the stored mContext rather than the context argument.
			Toast toast = Toast.makeText(mContext,AppConstants.NetworkErrorMessage ,Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public AlertDialog showAlertDialog(String msg, Context context) {
		try {
			hideProgressDialog();

					// The dialog is built only when the field is null, so the builder's context
					// matters on the first call alone. Later calls dismiss the same instance and
					// overwrite its message, title and button.
					if(alertDialog!=null){
						alertDialog.dismiss();
						alertDialog.cancel();
					}
					if(alertDialog==null){
				alertDialog = new AlertDialog.Builder(context).create();
					}
				alertDialog.setMessage(msg);
			alertDialog.setTitle(Constant.DialogTitle);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setCancelable(true);
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							dialog.cancel();
						}
					});

			alertDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return alertDialog;
	}

	public void showToast(Context context, String msg) {
		try {
			Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showProgressDialog(Context context) {
		try {

			// A dialog that is already showing is dismissed before being shown again.
			if (pgdialog != null) {
				if (pgdialog.isShowing())
					pgdialog.dismiss();

			}
			// Created once with the first context; later calls reshow the same instance, even when
			// a different context is passed.
			if (pgdialog == null) {
				pgdialog = ProgressDialog.show(context, "", "Please wait...",
						true);

			} else {
				pgdialog.show();
			}

			pgdialog.setCancelable(false);
			pgdialog.setCanceledOnTouchOutside(false);
			// Stores this context for showNetworkErrotToast and showFinishingDialog.
			this.mContext = context;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void hideProgressDialog() {

		try {
			// If no progress dialog was ever shown, pgdialog is null and the resulting exception
			// is caught here.
			if (pgdialog.isShowing())
				pgdialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public AlertDialog showDialog(String msg, Context context) {
		try {
			hideProgressDialog();

			if(alertDialog!=null){
				alertDialog.dismiss();
				alertDialog.cancel();
			}
			if(alertDialog==null){
		alertDialog = new AlertDialog.Builder(context).create();
			}
			alertDialog.setMessage(msg);
			alertDialog.setTitle(Constant.DialogTitle);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setCancelable(true);
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							dialog.cancel();
						}
					});

			alertDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return alertDialog;
	}

	public AlertDialog showFinishingDialog(String msg, final Activity activity) {
		try {
			hideProgressDialog();

			if(alertDialog==null){
				// Built from mContext on first use, then reused as in the other alert methods.
				alertDialog = new AlertDialog.Builder(mContext).create();
			}
			alertDialog.setMessage(msg);
			alertDialog.setTitle(Constant.DialogTitle);
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setCancelable(true);
			alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							dialog.cancel();
							// Closing the dialog with OK also finishes the given activity.
							activity.finish();
						}
					});

			alertDialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return alertDialog;
	}

	public boolean isFreeSpaceAvailableOnSDCard() {
		boolean bValue = false;
		try {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// Block size times the blocks free to the app, in MB; the cast to long keeps the
			// product from overflowing int. For example, 4096 × 262144 / 1048576 = 1024 MB, which
			// passes the 5 MB threshold.
			double freeSpace = (double) (stat.getBlockSize() *
					(long) stat.getAvailableBlocks())
					/ (1024 * 1024);

			// Truncates to whole megabytes, so 4.9 MB becomes 4 and fails the 5 MB test. Any
			// exception leaves the result false.
			long lAvailableSpaceInMb = (long) freeSpace;
			if (lAvailableSpaceInMb >= 5) {
				bValue = true;
			}
		} catch (Exception e) {
		}

		return bValue;
	}

	public boolean isSDCardAvailable() {
		boolean bValue = false;
		try {
			File androidFolder = new File(Environment.getExternalStorageDirectory()
					.toString() + "/Android");
			// mkdirs creates the folder if it can, so exists() is true when the folder was already
			// there or could be made.
			androidFolder.mkdirs();
			if (androidFolder.exists()) {
				bValue = true;
			} else {
				bValue = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bValue;
	}

}
