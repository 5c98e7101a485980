/*
 * Receives the result of the case upload started by UpLoadCaseSubmitListener and updates
 * UpLoadCaseActivity through that listener's activity field. An error callback, a null body, an
 * unparseable response or a Code other than OK each show a toast, set the submit button to a fixed
 * label and enable it again so the user can retry. On success it deletes the cached casepic files,
 * clears the shared picture selection and finishes the activity.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.UpLoadUtils;
import com.king.photo.util.Bimp;

import java.io.File;

class UpLoadCaseResultListener implements UpLoadUtils.UpLoadResult {
	final UpLoadCaseSubmitListener parent;

	UpLoadCaseResultListener(UpLoadCaseSubmitListener caseuploadclicklistener) {
		super();
		parent = caseuploadclicklistener;
	}

	@Override
	public void upLoadError(String s) {
		RenvoViaApplication.showToast("\u4E0A\u4F20\u5931\u8D25");
		parent.activity.submitButton.setText("\u53D1\u9001");
		parent.activity.submitButton.setEnabled(true);
		LogUtils.i((new StringBuilder("----message--")).append(s).toString());
	}

	@Override
	public void upLoadSuccess(String s) {
		if (s == null) {
			RenvoViaApplication.showToast("\u5F88\u62B1\u6B49,\u4E0A\u4F20\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5!");
			parent.activity.submitButton.setText("\u53D1\u9001");
			parent.activity.submitButton.setEnabled(true);
		} else {
			JsonpMsg jsonpmsg = ParserJsonUtils.parserJson(s);
			// The null check comes first, so Code is read only from a parsed message.
			if (jsonpmsg == null || !jsonpmsg.Code.equals("OK")) {
				RenvoViaApplication.showToast("\u5F88\u62B1\u6B49,\u4E0A\u4F20\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5!");
				parent.activity.submitButton.setText("\u53D1\u9001");
				parent.activity.submitButton.setEnabled(true);
			} else {
				// Remove the cached upload files
				for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
					// Deletes casepic<i>.jpg for i from 0 to size minus one, matching the names
					// the submit listener sent, and logs each delete result.
					LogUtils.i((new StringBuilder("========\u56FE\u7247\u4E0A\u4F20\u5B8C\u6210=======")).append(
							(new File((new StringBuilder(String.valueOf(parent.activity.getCacheDir().getAbsolutePath())))
									.append("/casepic").append(i).append(".jpg")
									.toString())).delete()).toString());
				}

				// The clear must come after the loop, because the loop uses the selection size to
				// know how many files to delete.
				Bimp.tempSelectBitmap.clear();
				RenvoViaApplication.showToast("\u606D\u559C\u60A8,\u4E0A\u4F20\u6210\u529F!");
				parent.activity.submitButton.setEnabled(true);
				parent.activity.finish();
			}
		}
	}
}
