/*
 * Handles the reply to the plan creation upload for CreateItemPlanActivity. Only a parsed reply
 * whose Code is OK closes the screen. An error, a null result or any other reply restores the
 * button label, shows a failure toast and enables the button again so the user can retry.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.UpLoadUtils.UpLoadResult;

class PlanUploadResultListener implements UpLoadResult {
	final CreateItemPlanActivity activity;

	PlanUploadResultListener(CreateItemPlanActivity createItemPlanActivity) {
		this.activity = createItemPlanActivity;
	}

	@Override
	public void upLoadError(String msg) {
		activity.submitButton.setText("完成");
		RenvoViaApplication.showToast("创建失败!");
		activity.submitButton.setEnabled(true);

	}

	@Override
	public void upLoadSuccess(String result) {
		LogUtils.i("---创建成功返回result---" + result);
		if (result == null) {
			activity.submitButton.setText("完成");
			RenvoViaApplication.showToast("创建失败!");
			activity.submitButton.setEnabled(true);
		} else {

			JsonpMsg msg = ParserJsonUtils.parserJson(result);

			// msg is checked for null first, so a reply that does not parse falls into the failure
			// branch.
			if (msg != null && msg.Code.equals("OK")) {
				// 成功后关掉页面
				RenvoViaApplication.showToast("创建成功!");
				// The button is not enabled again here because the screen finishes.
				activity.submitButton.setText("完成");
				activity.finish();

			} else {
				activity.submitButton.setText("完成");
				RenvoViaApplication.showToast("创建失败!");
				activity.submitButton.setEnabled(true);
			}

		}

	}

}
