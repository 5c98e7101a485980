/*
 * Receives the result of EditServerDataActivity's upload: a failure shows a toast and logs the
 * message, while a response that parses into SellerSkinEditWFormModel updates the application's
 * image URL and closes the screen.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.SellerSkinEditWFormModel;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.UpLoadUtils.UpLoadResult;

class EditServerUploadListener implements UpLoadResult {
	final EditServerDataActivity activity;

	EditServerUploadListener(EditServerDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void upLoadError(String msg) {
		RenvoViaApplication.showToast("上传失败");
		LogUtils.i("----message--" + msg);

	}

	@Override
	public void upLoadSuccess(String result) {
		LogUtils.i("---seller---result-" + result);
		SellerSkinEditWFormModel viewModel = ParserJsonUtils
				.parserJson(result, SellerSkinEditWFormModel.class, activity);
		// A null parse result keeps the screen open; only ImageUrl is taken from the response.
		if (viewModel != null) {

			RenvoViaApplication.setImageUrl(viewModel.ImageUrl);
			activity.finish();
		}
	}

}
