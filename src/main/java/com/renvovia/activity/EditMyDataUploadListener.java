/*
 * Receives the result of the profile upload started by EditMyDataActivity. When the response
 * parses, it copies the new image URL, the three area codes and the trimmed alias into application
 * state, saves the alias, updates the chat nickname and closes the screen. On failure it only
 * shows a toast and logs the message.
 */
package com.renvovia.activity;

import com.easemob.chat.EMChatManager;
import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.UpLoadUtils.UpLoadResult;
import com.renvovia.viewmodel.PersonEditWViewModel;

class EditMyDataUploadListener implements UpLoadResult {
	final EditMyDataActivity activity;

	EditMyDataUploadListener(EditMyDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void upLoadError(String msg) {
		RenvoViaApplication.showToast("上传失败");
		LogUtils.i("----message--" + msg);

	}

	@Override
	public void upLoadSuccess(String result) {
		LogUtils.i("----result--" + result);
		PersonEditWViewModel viewModel = ParserJsonUtils
				.parserJson(result, PersonEditWViewModel.class, activity);
		// A null parse result leaves the screen open with nothing stored.
		if (viewModel != null) {
			RenvoViaApplication.setImageUrl(viewModel.ImageUrl);
			RenvoViaApplication.setA1SN(activity.cityLinkage.getArea1());
			RenvoViaApplication.setA2SN(activity.cityLinkage.getArea2());
			RenvoViaApplication.setA3SN(activity.cityLinkage.getArea3());
			RenvoViaApplication.setAliasName(activity.aliasEdit
					.getText().toString().trim());
			SharedPreferencesUtil.saveString(
					activity.context,
					"AliasName",
					activity.aliasEdit.getText().toString()
							.trim());

			// The nickname is read back from preferences, so this call must follow the save above.
			EMChatManager.getInstance().updateCurrentUserNick(
					SharedPreferencesUtil.getString(activity.context,
							"AliasName", null));

			activity.finish();
		}
	}

}
