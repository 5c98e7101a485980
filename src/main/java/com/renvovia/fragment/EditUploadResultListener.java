/*
 * Callback for an edit upload: a failure shows a toast, and a success hands control back to the
 * fragment through onEditUploaded.
 */
package com.renvovia.fragment;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.UpLoadUtils.UpLoadResult;

/**
 * @Title: EditUploadResultListener
 * @Package com.renvovia.fragment
 * @Description: 编辑上传监听器
 *
 */
class EditUploadResultListener implements UpLoadResult {

	final PlanFragment01 fragment;

	EditUploadResultListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void upLoadError(String ERROR) {
		// The error text passed in is not shown; the user sees only this fixed message.
		RenvoViaApplication.showToast("编辑失败");
	}

	@Override
	public void upLoadSuccess(String result) {
		fragment.onEditUploaded();
	}
}
