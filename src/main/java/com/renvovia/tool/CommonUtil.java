/*
 * Dialog helpers: a progress dialog owned by the caller and dismissed later, and a notice with a
 * single OK button.
 */
package com.renvovia.tool;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class CommonUtil {
	public static void showLoadDialog(Context context, ProgressDialog pd,
			String title, String msg) {
		pd.setTitle(title);
		pd.setMessage(msg);
		// Not cancelable, so the user cannot dismiss it; it closes only through code such as
		// dismissLoadDialog.
		pd.setCancelable(false);
		pd.show();
	}

	public static void dismissLoadDialog(ProgressDialog pd) {
		// Does nothing for a null dialog or one that is already hidden.
		if (pd != null && pd.isShowing())
			pd.dismiss();
	}

	public static void showNotifyDialog(Context context, String title, String msg) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", null).show();
	}
}
