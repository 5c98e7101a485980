// Stands in for the EaseMob chat SDK (not served by any registry): see README "Stand-ins".
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
