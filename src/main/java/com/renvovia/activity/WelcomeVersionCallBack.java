/*
 * Decides after the version check whether to offer an update. A failed request, a null response or
 * a body that does not parse all go straight on through enterAfterDelay. A parsed model stores its
 * VersionTitle for the whole app and is compared with the installed version name.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.BaseRequest.MyBaseCallBack;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.ManuVersionViewModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class WelcomeVersionCallBack implements MyBaseCallBack {
	WelcomeVersionCallBack(WelcomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * 检查新版本有误，直接进入
	 */
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		activity.enterAfterDelay();

	}

	/**
	 * 解析服务器返回版本信息
	 */
	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		if (arg0 != null) {
			String resString = arg0.result;
			activity.versionModel = ParserJsonUtils
					.parserJson(resString, ManuVersionViewModel.class, activity);
			if (activity.versionModel != null) {
				String VersionTitle = activity.versionModel.VersionTitle;
				RenvoViaApplication.setVersionTitle(VersionTitle);
				String versionName = activity.getVersionName();
				// This is an exact string match: an installed "1.2" against a server "1.2.0"
				// counts as different and shows the update dialog.
				if (versionName.equals(VersionTitle)) {
					activity.enterAfterDelay();
				} else {
					activity.showUpdateDialog();
				}
			} else {
				activity.enterAfterDelay();
			}

		} else {
			activity.enterAfterDelay();
		}
	}

final WelcomeActivity activity;
}
