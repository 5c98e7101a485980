/*
 * Holds one lazily built, non-cancelable loading dialog for a Context and shows or hides it. Both
 * show methods build the dialog on first use, show it if hidden, then make the window 120 dp wide,
 * vertically centred and half transparent; closeDialog dismisses but keeps the instance, so later
 * calls reuse it.
 */
package com.renvovia.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.tool.DensityUtils;

/**
	管理加载等待窗的一个工具类
	 */
public class MyProgressDialog {
	private Context context;
	private AlertDialog dialog;

	public MyProgressDialog(Context context) {
		super();
		this.context = context;
	}

	public void changeDialog(String msg) {// 改文字
		// msg is applied only while the dialog is first built; later calls reuse the same view and
		// leave its text unchanged.
		if (dialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			View view = View.inflate(context, R.layout.my_progress_dialog, null);
			TextView tv = (TextView) view.findViewById(R.id.progressDialog_tv);
			tv.setText(msg);
			builder.setCancelable(false);
			dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);
		}
		if (!isShowing()) {
			dialog.show();
		}
		// Applied after show() on every call, so width, gravity and alpha also hold for a reused
		// dialog.
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = DensityUtils.dip2px(context, 120);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;// 垂直居中
		layoutParams.alpha = 0.5f;
		dialog.getWindow().setAttributes(layoutParams);
	}

	public void closeDialog() {// 隐藏dialog
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public boolean isShowing() {// true正在显示，false已经隐藏或者没有创建过
		if (dialog != null) {
			return dialog.isShowing();
		}
		return false;
	}

	public void showDialog() {// 不改文字
		if (dialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			View view = View.inflate(context, R.layout.my_progress_dialog, null);
			builder.setCancelable(false);
			dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);
		}
		if (!isShowing()) {
			dialog.show();
		}
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = DensityUtils.dip2px(context, 120);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;// 垂直居中
		layoutParams.alpha = 0.5f;
		dialog.getWindow().setAttributes(layoutParams);
	}
}
