/*
 * Handles the evaluation submit result. Errors and replies whose code is not OK show a failure
 * toast and restore the submit button's text and enabled state. An OK reply deletes the cached
 * evalutionpic files, clears the shared selected-bitmap list, restores the button and closes the
 * activity.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.UpLoadUtils.UpLoadResult;
import com.king.photo.util.Bimp;

import java.io.File;

class EvalutionUploadCallback implements UpLoadResult {

	final EvalutionSolorActivity activity;

	EvalutionUploadCallback(EvalutionSolorActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void upLoadError(String arg0) {
		RenvoViaApplication.showToast("提交失败");
		LogUtils.i("----message--" + arg0);
		activity.submitButton.setText("提交");
		activity.submitButton.setEnabled(true);
	}

	@Override
	public void upLoadSuccess(String result) {
		// A null result returns after the toast alone and leaves the button as it was.
		if (result == null) {
			RenvoViaApplication.showToast("很抱歉,提交失败，请重试!");
			return;
		}
		JsonpMsg msg = ParserJsonUtils.parserJson(result);
		if (msg != null && msg.Code.equals("OK")) {
			// The files are deleted before the list is cleared because the loop bound comes from
			// the list size; e.g. three photos delete evalutionpic0 to evalutionpic2.
			for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
				File f = new File(activity.getCacheDir().getAbsolutePath()+ "/evalutionpic"+ i + ".jpg");
				boolean flag = f.delete();
				LogUtils.i("========图片上传完成=======" + flag);
			}
			Bimp.tempSelectBitmap.clear();
			RenvoViaApplication.showToast("恭喜您,提交成功!");
			activity.submitButton.setText("提交");
			activity.submitButton.setEnabled(true);
			activity.finish();
		} else {
			RenvoViaApplication.showToast("很抱歉,提交失败，请重试!");
			activity.submitButton.setText("提交");
			activity.submitButton.setEnabled(true);
		}

	}
}
