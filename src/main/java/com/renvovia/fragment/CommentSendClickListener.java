/*
 * Sends the text typed in PlanFragment03's comment box as a new comment. Empty input is rejected
 * with a toast. Otherwise a form model is filled from the fragment's reply state and SNs, posted
 * as JSON, and the box is cleared. CommentPostCallback handles the reply and reads the fragment
 * back through this listener's field.
 */
package com.renvovia.fragment;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.PlotCentCreateWFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.StringUtils;

class CommentSendClickListener implements View.OnClickListener {
	CommentSendClickListener(PlanFragment03 fragment) {
		this.fragment = fragment;
	}

	final PlanFragment03 fragment;

	@Override
	public void onClick(View v) {
		fragment.textNote = fragment.commentInput.getText().toString();
		if (StringUtils.isEmpty(fragment.textNote)) {
			RenvoViaApplication.showToast("请输入评论内容.");
			return;
		}
		PlotCentCreateWFormModel model = new PlotCentCreateWFormModel();
		// A top-level comment sends only defaultAt2SN, and only when it is not -1, with the at and
		// parent fields as empty strings. A reply copies all four reply fields from the fragment
		// instead.
		if (fragment.isTopLevel) {
			if (fragment.defaultAt2SN != -1) {
				model.setAt2SN(fragment.defaultAt2SN);
				model.setAtCode("");
				model.setAtNote("");
				model.setParentSN("");
			}
		} else {
			model.setAt2SN(fragment.replyAt2SN);
			model.setAtCode(fragment.atCode);
			model.setAtNote(fragment.atNote);
			model.setParentSN(fragment.parentSN);
		}
		model.setPlotSN(fragment.plotSN);
		model.setStepSN(fragment.stepSN);
		model.setTextNote(fragment.textNote);
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		String jsonString = JavaBeanToJson.toJson(model);
		BaseRequest.httpPost(model.getKey(), jsonString, new CommentPostCallback(this));
		// The box is cleared as soon as the request is queued, before any reply arrives.
		fragment.commentInput.setText("");
		fragment.commentInput.setHint("说点什么吧...");
	}
}
