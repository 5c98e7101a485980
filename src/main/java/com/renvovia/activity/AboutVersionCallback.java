/*
 * Handles the reply to the about screen's version check. A failed request shows a network-error
 * toast. A successful reply is parsed from JSON into a version model, which is stored on the
 * activity. The newest version title is then saved in the application and compared with the
 * version given at construction: a match shows an up-to-date toast, and anything else opens the
 * activity's version dialog.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.BaseRequest.MyBaseCallBack;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.ManuVersionViewModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class AboutVersionCallback implements MyBaseCallBack {

	final MyAboutRenvoviaActivity activity;

	private final String currentVersion;

	AboutVersionCallback(MyAboutRenvoviaActivity parentActivity,
			String currentVersion) {
		this.activity = parentActivity;
		this.currentVersion = currentVersion;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		RenvoViaApplication.showToast("网络异常,请稍候重试");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		if (arg0 != null) {
			String result = arg0.result;

			activity.versionInfo = ParserJsonUtils.parserJson(result,ManuVersionViewModel.class, activity);
			if (activity.versionInfo != null) {
				String newestVersion = activity.versionInfo.VersionTitle;
				LogUtils.i("=======vModel.VersionTitle==========="+ activity.versionInfo.VersionTitle);
				RenvoViaApplication.setVersionTitle(newestVersion);
				// This is an exact string match, so any difference opens the dialog, even a server
				// version lower than the current one.
				if (currentVersion.equals(newestVersion)) {
					RenvoViaApplication.showToast("已经是最新版本了");
				} else {
					activity.showVersionDialog();
				}
			} else {
				LogUtils.i("=======arg0 == null==========");
			}
		}
	}
}
