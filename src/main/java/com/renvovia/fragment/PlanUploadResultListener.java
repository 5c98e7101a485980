/*
 * Handles the result of a picture upload. A reply that parses to a message with Code "OK" deletes
 * the cached planpic files, clears the shared list of selected bitmaps and closes the host
 * activity. A null reply, or any other reply, shows a failure toast.
 */
package com.renvovia.fragment;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.UpLoadUtils.UpLoadResult;
import com.king.photo.util.Bimp;

import java.io.File;

/**
 * @Title: PlanUploadResultListener
 * @Package com.renvovia.fragment
 * @Description: 图片上传监听器
 *
 */
class PlanUploadResultListener implements UpLoadResult {
	final PlanFragment01 fragment;

	PlanUploadResultListener(PlanFragment01 fragment) {
		this.fragment = fragment;
	}
	@Override
	public void upLoadError(String ERROR) {
		RenvoViaApplication.showToast("上传失败");
		LogUtils.i("----message--" + ERROR);
	}
	@Override
	public void upLoadSuccess(String result) {
		LogUtils.i("------" + result);
		if (result != null) {
			JsonpMsg jm = ParserJsonUtils.parserJson(result);
			if (jm != null && jm.Code.equals("OK")) {
				// Cache files are named by their 1-based index, so three selections delete
				// planpic1.jpg to planpic3.jpg. The loop runs before the list is cleared because
				// the list's size sets the count.
				for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
					File file = new File(RenvoViaApplication.getAppContext()
							.getCacheDir().getAbsolutePath()
							+ "/planpic" + (i + 1) + ".jpg");
					boolean rest = file.delete();
					LogUtils.i("========图片上传完成=======" + rest);
				}
				Bimp.tempSelectBitmap.clear();
				// getActivity() is null once the fragment is detached, and in that case finish is
				// skipped.
				if (fragment.getActivity() != null) {
					 fragment.getActivity().finish();
				}
			} else {
				RenvoViaApplication.showToast("图片上传失败");
			}
		} else {
			RenvoViaApplication.showToast("图片上传失败");
		}
	}
}
