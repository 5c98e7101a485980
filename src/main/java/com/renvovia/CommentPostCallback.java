/*
 * Handles the answer to posting a comment: a failure shows its message. A parsed comment is put
 * first in the activity's list, the count view is set to the list size, and the list is redrawn.
 */
package com.renvovia;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.WeiboCentWViewModel;

/** The answer to a comment: the new comment goes to the top of the list. */
class CommentPostCallback implements BaseRequest.MyBaseCallBack {
	final CommentActivity activity;

	CommentPostCallback(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		RenvoViaApplication.showToast(msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		WeiboCentWViewModel model = ParserJsonUtils.parserJson(responseInfo.result, WeiboCentWViewModel.class, activity);
		// An answer that does not parse, or that has no Cent, changes nothing.
		if (model == null || model.Cent == null) {
			return;
		}
		activity.cents.add(0, model.Cent);
		activity.centCountView.setText(activity.cents.size() + "");
		// If no adapter exists yet, one is made here over the same cents list.
		if (activity.commentAdapter == null) {
			activity.commentAdapter = new CommentListAdapter(activity, activity.cents, activity);
			activity.commentList.setAdapter(activity.commentAdapter);
		} else {
			activity.commentAdapter.notifyDataSetChanged();
		}
	}
}
