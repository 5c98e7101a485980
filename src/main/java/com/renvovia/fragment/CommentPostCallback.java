/*
 * Handles the server's reply to a posted comment. A failure shows the server's message as a toast.
 * A success parses the reply into one comment model and puts it at the top of the owning
 * PlanFragment03's comment list. It reaches that fragment through the CommentSendClickListener
 * that created it and reuses or creates the fragment's list and adapter, so it works whether or
 * not any comments were loaded before.
 */
package com.renvovia.fragment;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.viewmodel.PlotCentListViewModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;

class CommentPostCallback implements
		com.renvovia.http.BaseRequest.MyBaseCallBack {
	CommentPostCallback(CommentSendClickListener sendClickListener) {
		this.sendClickListener = sendClickListener;
	}

	final CommentSendClickListener sendClickListener;

	@Override
	public void onFailure(HttpException httpexception, String s) {
		RenvoViaApplication.showToast(s);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseinfo) {
		PlanFragment03 fragment = sendClickListener.fragment;
		PlotCentListViewModel.PlotCentListPartModel model = ParserJsonUtils.parserJson(
				responseinfo.result,
				PlotCentListViewModel.PlotCentListPartModel.class,
				fragment.getActivity());
		// A reply that does not parse leaves the list, the count label and the keyboard as they
		// were.
		if (model != null) {

			// The list stays null until a load supplies one, so the first comment posted on an
			// empty step has to create it.
			if (fragment.comments == null) {
				fragment.comments = new ArrayList<PlotCentListViewModel.PlotCentListPartModel>();
			}
			// Inserting at index 0 puts the newest comment first, and the label then counts it,
			// for example going from 3 to 4.
			fragment.comments.add(0, model);
			fragment.commentCount.setText("评论  "
					+ fragment.comments.size());
			// PlanFragment03 only builds an adapter when the loaded list was non-empty, so a first
			// comment must create and attach one here.
			if (fragment.commentAdapter == null) {
				fragment.commentAdapter = new PlotCentAdapter(fragment, fragment.comments,
						fragment.getActivity());
				fragment.commentList.setAdapter(fragment.commentAdapter);
			} else {
				fragment.commentAdapter.notifyDataSetChanged();
			}

			PhoneUtils.hideInputMethod(fragment.sendButton);
		}
	}

}
