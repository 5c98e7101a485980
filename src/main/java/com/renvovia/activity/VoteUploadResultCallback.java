/*
 * Receives the vote upload outcome: a null result, or a reply whose Code is not "OK", shows a
 * retry toast, while an OK reply deletes the cached votepic files, clears the shared photo
 * selection and closes the vote screen.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.UpLoadUtils.UpLoadResult;
import com.king.photo.util.Bimp;

import java.io.File;

class VoteUploadResultCallback implements UpLoadResult {
	VoteUploadResultCallback(VoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void upLoadSuccess(String result) {
		LogUtils.i("投票----" + result);
		if (result == null) {
			RenvoViaApplication.showToast("很抱歉,发起投票失败，请重试!");
		}else {
			JsonpMsg msg = ParserJsonUtils.parserJson(result);
			if (msg != null && msg.Code.equals("OK")) {
				// This loop runs before the clear below because its bound is the selection size;
				// with 3 photos it deletes votepic1.jpg to votepic3.jpg.
				for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
					File file = new File(activity.getCacheDir()
							.getAbsolutePath() + "/votepic" + (i+1) + ".jpg");
					boolean delete = file.delete();
					LogUtils.i("========图片上传完成======="+delete);
				}
				Bimp.tempSelectBitmap.clear();
				RenvoViaApplication.showToast("恭喜您,发起投票成功!");
				activity.finish();
			}else {
				RenvoViaApplication.showToast("很抱歉,发起投票失败，请重试!");
			}
		}
	}
	@Override
	public void upLoadError(String message) {
		RenvoViaApplication.showToast("上传失败");
		LogUtils.i("----message--"+message);
		
	}
final VoteActivity activity;
}
