/*
 * A thin AlertDialog subclass that only forwards its three constructors; being protected, they can
 * be called only from this package or from subclasses.
 */
package com.renvovia.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 自定义dialog
 * */
public class MyDialog extends AlertDialog{

	protected MyDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	protected MyDialog(Context context, int theme) {
		super(context, theme);
	}

	protected MyDialog(Context context) {
		super(context);
	}

	

}
