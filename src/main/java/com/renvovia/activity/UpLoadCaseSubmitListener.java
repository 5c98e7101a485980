/*
 * Checks the upload-case form and, when every check passes, sends the case with its pictures
 * through UpLoadUtils. The checks run in order: network, category text, title, content, then at
 * least one selected picture. The first check that fails shows a toast and stops. For a valid form
 * it builds a CaseCreateWFormModel, adds one file path per picture to activity.formParams,
 * disables the submit button and hands the outcome to UpLoadCaseResultListener.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.CaseCreateWFormModel;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.UpLoadUtils;
import com.king.photo.util.Bimp;

import java.util.Map;

class UpLoadCaseSubmitListener implements View.OnClickListener {
	final UpLoadCaseActivity activity;

	UpLoadCaseSubmitListener(UpLoadCaseActivity uploadcaseactivity) {
		super();
		activity = uploadcaseactivity;
	}

	@Override
	public void onClick(View v) {
		if (!NetUtils.isNetworkConnected(activity.context))
			RenvoViaApplication.showToast("\u5F53\u524D\u7F51\u7EDC\u4E0D\u53EF\u7528,\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8FDE\u63A5");
		else if (StringUtils.isEmpty(activity.cateValueView.getText().toString()))
			RenvoViaApplication.showToast("\u8BF7\u9009\u62E9\u5206\u7C7B");
		else if (StringUtils.isEmpty(activity.caseTitleInput.getText().toString().trim()))
			RenvoViaApplication.showToast("\u8BF7\u8F93\u5165\u6807\u9898");
		else if (StringUtils.isEmpty(activity.contentInput.getText().toString().trim()))
			RenvoViaApplication.showToast("\u8BF7\u8F93\u5165\u7B80\u4ECB");
		else if (Bimp.tempSelectBitmap.size() > 0) {
			CaseCreateWFormModel formmodel = new CaseCreateWFormModel();
			formmodel.setCaseTitle(activity.caseTitleInput.getText().toString().trim());
			// The category number comes from cateDialog, not from the cateValueView text checked
			// above.
			formmodel.setCateXSN(activity.cateDialog.getNum());
			formmodel.setNote(activity.contentInput.getText().toString().trim());
			formmodel.setStamp(RenvoViaApplication.getStamp());
			formmodel.setToken(RenvoViaApplication.getToken());
			// Selected pictures are uploaded from the cache files casepic<index>.jpg
			for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
				// Keys are 1-based and file names 0-based: with two pictures, ImageUrl1 maps to
				// casepic0.jpg and ImageUrl2 to casepic1.jpg in the cache directory.
				activity.formParams.put((new StringBuilder("ImageUrl")).append(i + 1).toString(), activity.getCacheDir().getAbsolutePath()
						+ "/casepic"+i+".jpg");
			}
			Map map = JavaBeanToMap.paramToMap(formmodel);
			// The current label is saved so the catch below can restore it; the result listener
			// sets a fixed label instead.
			CharSequence submitLabel = activity.submitButton.getText();
			activity.submitButton.setText("\u6B63\u5728\u63D0\u4EA4...");
			// Disabling the button blocks a second submit while this one runs; only the catch
			// below or the result listener enables it again.
			activity.submitButton.setEnabled(false);
			try {
				UpLoadUtils.upload(formmodel.getKey(), map, activity.formParams, new UpLoadCaseResultListener(this));
			} catch (Exception exception) {
				RenvoViaApplication.showToast("\u56FE\u7247\u4E0A\u4F20\u5931\u8D25\uFF0C\u8BF7\u91CD\u65B0\u4E0A\u4F20");
				activity.submitButton.setText(submitLabel);
				activity.submitButton.setEnabled(true);
			}
		} else {
			RenvoViaApplication.showToast("\u8BF7\u9009\u62E9\u56FE\u7247");
		}
	}
}
