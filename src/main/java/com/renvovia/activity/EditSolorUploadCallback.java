/*
 * Receives the result of the upload started by the edit screen. An error shows a failure toast and
 * logs the message. A reply that parses into an edit form model stores its ImageUrl in the
 * application and closes the activity.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.SolorSkinEditWFormModel;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.UpLoadUtils.UpLoadResult;

class EditSolorUploadCallback implements UpLoadResult {

	final EditSolorDataActivity activity;

	EditSolorUploadCallback(EditSolorDataActivity parentActivity) {
		this.activity = parentActivity;
	}

	@Override
	public void upLoadError(String arg0) {
		RenvoViaApplication.showToast("上传失败");
		LogUtils.i("----message--" + arg0);
	}

	@Override
	public void upLoadSuccess(String result) {
		LogUtils.i("---solor---result-" + result);

		SolorSkinEditWFormModel uModel = ParserJsonUtils.parserJson(result,
				SolorSkinEditWFormModel.class, activity);
		// If parsing yields null, nothing else happens and the activity stays open.
		if (uModel != null) {
			RenvoViaApplication.setImageUrl(uModel.ImageUrl);
			activity.finish();
		}
	}
}
