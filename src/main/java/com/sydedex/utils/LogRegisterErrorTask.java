package com.sydedex.utils;

import com.easemob.exceptions.EaseMobException;
import com.renvovia.tool.LogUtils;

/**
 * Chooses the log message from the error code. Three specific codes get their own strings, and
 * every other code gets registerFailed followed by the exception message.
 */
class LogRegisterErrorTask implements Runnable {
	final RegisterAccountTask outer;
	private final EaseMobException e;
	private final String networkAnomalies;
	private final String userAlreadyExists;
	private final String registrationFailedWithoutPermission;
	private final String registerFailed;

	LogRegisterErrorTask(RegisterAccountTask outer, EaseMobException e, String networkAnomalies, String userAlreadyExists, String registrationFailedWithoutPermission, String registerFailed) {
		this.outer = outer;
		this.e = e;
		this.networkAnomalies = networkAnomalies;
		this.userAlreadyExists = userAlreadyExists;
		this.registrationFailedWithoutPermission = registrationFailedWithoutPermission;
		this.registerFailed = registerFailed;
	}

	@Override
	public void run() {
		int errorCode = e.getErrorCode();
		if (errorCode == -1001) {
			LogUtils.i(networkAnomalies);
		} else if (errorCode == -1015) {
			LogUtils.i(userAlreadyExists);
		} else if (errorCode == -1021) {
			LogUtils.i(registrationFailedWithoutPermission);
		} else {
			LogUtils.i((new StringBuilder(String.valueOf(registerFailed))).append(
					e.getMessage()).toString());
		}
	}
}
