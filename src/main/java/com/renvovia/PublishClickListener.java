/*
 * Checks that there is something to post, then fills the form from the activity's topic, mention
 * and sync state. Each selected bitmap is written to the cache directory as a JPEG, and the form
 * fields are uploaded together with those files. The send button stays disabled until one of the
 * upload callbacks answers, and success clears the shared photo selection and closes the screen.
 */
package com.renvovia;

import android.view.View;

import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.renvovia.formmodel.WeiboTalkWFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.UpLoadUtils;

/** Sends the talk with its photos (ImageUrl1..n) as one multipart post. */
class PublishClickListener implements View.OnClickListener, UpLoadUtils.UpLoadResult {
	final PublishDynamicActivity activity;

	PublishClickListener(PublishDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.contentEdit.getText().toString().trim();
		// Posting is refused only when both the text and the photo selection are empty; text alone
		// or photos alone is enough.
		if (StringUtils.isEmpty(text) && Bimp.tempSelectBitmap.isEmpty()) {
			RenvoViaApplication.showToast("内容不能为空");
			return;
		}
		WeiboTalkWFormModel form = new WeiboTalkWFormModel();
		form.setTextNote(text);
		form.setTopicSN(activity.topicSN);
		form.setAtNote(activity.atNote);
		form.setAtSNs(activity.atSNs);
		form.setAtCode(activity.atCode);
		form.setFamilyed(activity.syncCheckBox.isChecked() ? 1 : 0);
		form.setStamp(RenvoViaApplication.getStamp());
		form.setToken(RenvoViaApplication.getToken());
		// The shared params map is cleared first, so file entries from an earlier attempt are not
		// sent again.
		activity.params.clear();
		String dir = activity.getCacheDir().getAbsolutePath() + "/";
		for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
			FileUtils.bitMap2File(Bimp.tempSelectBitmap.get(i).getBitmap(), dir, "publishpic" + i + ".jpg");
			// Upload keys start at 1 while file names start at 0: the first photo is written as
			// publishpic0.jpg and sent as ImageUrl1.
			activity.params.put("ImageUrl" + (i + 1), dir + "publishpic" + i + ".jpg");
		}
		// Both upload callbacks enable the button again.
		activity.sendButton.setEnabled(false);
		UpLoadUtils.upload(form.getKey(), JavaBeanToMap.paramToMap(form), activity.params, this);
	}

	@Override
	public void upLoadError(String result) {
		RenvoViaApplication.showToast("很抱歉,上传失败，请重试!");
		activity.sendButton.setEnabled(true);
	}

	@Override
	public void upLoadSuccess(String result) {
		activity.sendButton.setEnabled(true);
		JsonpMsg msg = ParserJsonUtils.parserJson(result);
		// A reply that cannot be parsed shows nothing and leaves the screen open, with the button
		// already usable again.
		if (msg == null) {
			return;
		}
		if (!"OK".equals(msg.Code)) {
			RenvoViaApplication.showToast(msg.Message);
			return;
		}
		RenvoViaApplication.showToast("发布成功");
		// Clearing the shared selection keeps these photos out of the next post.
		Bimp.tempSelectBitmap.clear();
		activity.finish();
	}
}
