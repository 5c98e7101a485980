/*
 * Fills each comment row of CommentActivity with avatar, name, time and text; when text, @-name
 * and code are all present, the @-name goes in front of the text, green and tappable. The like
 * count sends a like request, and on a parsed answer it stores the new count and redraws the list.
 * A tap on the avatar opens the author's page when TalkListAdapter.openAccount gives an intent. A
 * tap on the row turns CommentActivity's input bar into a reply to that comment.
 */
package com.renvovia;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.adapter.TalkListAdapter;
import com.renvovia.formmodel.WeiboCentNiceWFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboCentNiceWViewModel;
import com.renvovia.viewmodel.WeiboTalkDetailViewModel.WeiboCentPartModel;

import java.util.Collections;
import java.util.List;

/** Comment rows of a talk: author, time, @-name and text, like and reply. */
class CommentListAdapter extends BaseListAdapter<WeiboCentPartModel> {
	final CommentActivity activity;

	CommentListAdapter(CommentActivity activity, List<WeiboCentPartModel> cents, Context context) {
		super(cents, context);
		this.activity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_weibo_comment, null);
		}
		final WeiboCentPartModel cent = list.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.lv_sendcomment_s_iv);
		// The default avatar is set first so a reused row does not keep the last author's picture.
		avatar.setImageResource(R.drawable.default_avatar1);
		IVUtils.setBitMap(avatar, cent.ImageUrl, activity);
		((TextView) convertView.findViewById(R.id.lv_sendcomment_s_name)).setText(cent.AliasName);
		((TextView) convertView.findViewById(R.id.lv_sendcomment_s_time)).setText(cent.CreateTime);
		TextView note = (TextView) convertView.findViewById(R.id.lv_sendcomment_s_content);
		// All three fields are needed; if any is missing, only TextNote is shown, as plain text.
		if (!StringUtils.isEmpty(cent.TextNote) && !StringUtils.isEmpty(cent.AtNote) && !StringUtils.isEmpty(cent.AtCode)) {
			SpannableString text = new SpannableString(cent.AtNote + cent.TextNote);
			// AtNote sits in front of the text, so both spans cover only its characters: for
			// "@abc" that is 0 to 4, end excluded.
			text.setSpan(new ForegroundColorSpan(Color.GREEN), 0, cent.AtNote.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(new AtNameClickSpan(activity, Collections.singletonList(cent.AtCode), 0), 0, cent.AtNote.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			note.setText(text);
			// LinkMovementMethod lets the clickable span receive taps.
			note.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			note.setText(cent.TextNote);
		}
		final TextView nice = (TextView) convertView.findViewById(R.id.tv_comment_count);
		nice.setText("赞 " + cent.NiceAmt);
		nice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WeiboCentNiceWFormModel form = new WeiboCentNiceWFormModel();
				form.setCentSN(cent.CentSN);
				BaseRequest.httpGet(form.getKey(), JavaBeanToURLUtils.getParamToString(form), new BaseRequest.MyBaseCallBack() {
					@Override
					public void onFailure(HttpException error, String msg) {
						RenvoViaApplication.showToast(msg);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						WeiboCentNiceWViewModel model = ParserJsonUtils.parserJson(responseInfo.result,
								WeiboCentNiceWViewModel.class, activity);
						if (model != null) {
							// The count lives on the row's model, so notifyDataSetChanged draws
							// the row with the new value.
							cent.NiceAmt = model.NiceAmt;
							notifyDataSetChanged();
						}
					}
				});
			}
		});
		avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				android.content.Intent intent = TalkListAdapter.openAccount(activity, cent.AccountType, cent.AccountSN);
				if (intent != null) {
					activity.startActivity(intent);
				}
			}
		});
		convertView.findViewById(R.id.lv_comment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 回复这条评论
				activity.isTalkReply = false;
				activity.inputBar.setVisibility(View.VISIBLE);
				activity.inputEdit.setHint("回复 " + cent.AliasName);
				activity.atParentSN = cent.AccountSN;
				activity.parentSN = cent.CentSN;
				activity.atNote = "@" + cent.AliasName;
				// Type 1 maps to the person path, types 2 and 4 to the solor path and type 3 to
				// the seller path; for example type 4 with AccountSN 7 gives
				// "/solor/detail/?accountSN=7". Any other type leaves atCode as it was.
				switch (cent.AccountType) {
				case 1:
					activity.atCode = "/person/detail/?accountSN=" + cent.AccountSN;
					break;
				case 2:
				case 4:
					activity.atCode = "/solor/detail/?accountSN=" + cent.AccountSN;
					break;
				case 3:
					activity.atCode = "/seller/detail/?accountSN=" + cent.AccountSN;
					break;
				}
			}
		});
		return convertView;
	}
}
