/*
 * Binds talk entries to item_talk rows and routes taps on them. getView reuses or inflates a row
 * and passes it to the static bindTalk with a RowClickListener for that position. bindTalk fills
 * every field and attaches the listener to the clickable views and the image grid. Taps reach
 * onTalkClick, which forwards like and follow to the OnTalkActionListener and opens other screens
 * by intent, with openAccount choosing the profile screen. The helpers are static and take a
 * Context and listener, so other screens can bind and handle talk rows without this adapter.
 */
package com.renvovia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renvovia.AtSpanClickListener;
import com.renvovia.CityAndSquareActivity;
import com.renvovia.CommentActivity;
import com.renvovia.CommentImageGridAdapter;
import com.renvovia.R;
import com.renvovia.RetweetActivity;
import com.renvovia.TalkPictureDetailActivity;
import com.renvovia.TopicActivity;
import com.renvovia.activity.MyDataActivity;
import com.renvovia.activity.PlannerDataActivity;
import com.renvovia.activity.ServerDetailActivity;
import com.renvovia.activity.SolorDetailActivity;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboTalkListViewModel.WeiboTalkDetailPartModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Talk rows of the square, same-city and topic lists. */
public class TalkListAdapter extends BaseListAdapter<WeiboTalkDetailPartModel> {
	/** The like and follow requests of the screen that shows the list. */
	public interface OnTalkActionListener {
		void onNice(int position, String talkSN);

		void onAmigo(int position, int accountSN);
	}

	/**
	 * Used only to report the tapped row's position through onPageChanged before a tap is handled.
	 */
	final CityAndSquareActivity activity;
	final OnTalkActionListener actionListener;

	public TalkListAdapter(List<WeiboTalkDetailPartModel> talks, Context context, CityAndSquareActivity activity,
			OnTalkActionListener actionListener) {
		super(talks, context);
		this.activity = activity;
		this.actionListener = actionListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their old content; bindTalk resets every field and visibility so
		// nothing from the previous talk remains.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_talk, null);
		}
		// A new listener on every bind, so it holds the position this row shows now rather than
		// the position it was created for.
		bindTalk(context, convertView, list.get(position), new RowClickListener(position));
		return convertView;
	}

	/** Fills a talk row; its clickable parts report to listener. */
	public static <L extends View.OnClickListener & AdapterView.OnItemClickListener> void bindTalk(Context context, View row,
			WeiboTalkDetailPartModel talk, L listener) {
		ImageView avatar = (ImageView) row.findViewById(R.id.talk_avatar);
		// The default avatar is set first so a recycled row does not show the previous talk's
		// avatar while IVUtils loads the new one.
		avatar.setImageResource(R.drawable.default_avatar1);
		IVUtils.setBitMap(avatar, talk.getImageUrl(), context);
		((TextView) row.findViewById(R.id.talk_name)).setText(talk.getAliasName());
		((TextView) row.findViewById(R.id.talk_time)).setText(talk.getCreateTime());
		((TextView) row.findViewById(R.id.talk_text)).setText(talk.getTextNote());
		TextView follow = (TextView) row.findViewById(R.id.talk_follow);
		// Worked values: IsAmigoed other than 2 gives "关注"; IsAmigoed 2 with IsCrossed 2 gives
		// "相互关注"; IsAmigoed 2 with any other IsCrossed gives "已关注".
		follow.setText(talk.getIsAmigoed() != 2 ? "关注" : talk.getIsCrossed() == 2 ? "相互关注" : "已关注");
		((TextView) row.findViewById(R.id.talk_nice)).setText("赞 " + talk.getNiceAmt());
		((TextView) row.findViewById(R.id.talk_comment)).setText("评论 " + talk.getCentAmt());
		((TextView) row.findViewById(R.id.talk_retweet)).setText("转发 " + talk.getReptAmt());
		TextView topic = (TextView) row.findViewById(R.id.talk_topic);
		topic.setVisibility(StringUtils.isEmpty(talk.getTopicTitle()) ? View.GONE : View.VISIBLE);
		// The text is set even when the topic is hidden; it only shows when TopicTitle is
		// non-empty.
		topic.setText("#" + talk.getTopicTitle() + "#");
		TextView origin = (TextView) row.findViewById(R.id.talk_origin);
		String originNote = talk.getOriginNote();
		origin.setVisibility(StringUtils.isEmpty(originNote) ? View.GONE : View.VISIBLE);
		if (!StringUtils.isEmpty(originNote)) {
			// Example: an OriginNote of "<AliasName>x</AliasName><TextNote>y</TextNote>" shows
			// "@x: y"; a missing tag gives an empty part.
			origin.setText("@" + tag(originNote, "AliasName") + ": " + tag(originNote, "TextNote"));
		}
		TextView at = (TextView) row.findViewById(R.id.talk_at);
		showAtSpans(context, at, talk.getAtCode(), talk.getAtNote());
		GridView grid = (GridView) row.findViewById(R.id.talk_images);
		List<String> urls = new ArrayList<String>();
		if (!StringUtils.isEmpty(talk.getImageNote())) {
			// ImageNote is a comma-separated URL list; "a.jpg,b.jpg" gives two cells.
			urls.addAll(Arrays.asList(talk.getImageNote().split(",")));
		}
		grid.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
		// An adapter is set even for an empty list, so a recycled grid drops the previous talk's
		// images.
		grid.setAdapter(new CommentImageGridAdapter(context, urls, context, urls));
		// A grid tap calls listener.onItemClick with the image's index.
		grid.setOnItemClickListener(listener);
		// All eight views share one listener; onTalkClick tells them apart by view id, so each id
		// here needs a branch there to do anything.
		for (int id : new int[] { R.id.talk_avatar, R.id.talk_name, R.id.talk_follow, R.id.talk_topic, R.id.talk_nice,
				R.id.talk_comment, R.id.talk_retweet, R.id.talk_share }) {
			row.findViewById(id).setOnClickListener(listener);
		}
	}

	/** The names of AtNote ("$") in green, each opening the path of AtCode (",") at its index. */
	static void showAtSpans(Context context, TextView view, String atCode, String atNote) {
		// With either string empty, the mention line is hidden and no spans are built.
		if (StringUtils.isEmpty(atCode) || StringUtils.isEmpty(atNote)) {
			view.setVisibility(View.GONE);
			return;
		}
		List<String> codes = Arrays.asList(atCode.split(","));
		String[] names = atNote.split("\\$");
		// Every name is followed by one space, so name i starts at the sum of the earlier lengths
		// plus one per earlier name. Example: "ab$cde" gives "ab cde " with spans [0,2) and [3,6).
		StringBuilder sb = new StringBuilder();
		for (String name : names) {
			sb.append(name).append(" ");
		}
		SpannableString msp = new SpannableString(sb.toString());
		int start = 0;
		// Stops at the shorter of names and codes; names without a code stay as plain, unclickable
		// text.
		for (int i = 0; i < names.length && i < codes.size(); i++) {
			msp.setSpan(new ForegroundColorSpan(Color.GREEN), start, start + names[i].length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The click span gets the whole code list and index i, which pairs name i with code i.
			msp.setSpan(new AtSpanClickListener(context, codes, i), start, start + names[i].length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			start += names[i].length() + 1;
		}
		view.setVisibility(View.VISIBLE);
		view.setText(msp);
		// LinkMovementMethod is what lets clickable spans in a TextView receive taps.
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** The text between &lt;name&gt; and &lt;/name&gt; of a retweet's OriginNote. */
	static String tag(String note, String name) {
		// When both tags are present, b is the index where the closing tag starts.
		int a = note.indexOf("<" + name + ">"), b = note.indexOf("</" + name + ">");
		// The start index skips "<", the name and ">". Example: note "<T>hi</T>", name "T": a = 0,
		// b = 5, substring(3,5) = "hi". A missing open tag, or a close that is missing or before
		// the open, gives "".
		return a < 0 || b < a ? "" : note.substring(a + name.length() + 2, b);
	}

	/** Opens what a tapped part of a talk points to; like and follow go to the screen's listener. */
	public static void onTalkClick(Context context, WeiboTalkDetailPartModel talk, int viewId, int position,
			OnTalkActionListener actionListener) {
		// Stays null for like, follow, share and unknown ids, so only the navigation branches
		// start an activity.
		Intent intent = null;
		if (viewId == R.id.talk_nice) {
			actionListener.onNice(position, talk.getTalkSN());
		} else if (viewId == R.id.talk_follow) {
			actionListener.onAmigo(position, talk.getAccountSN());
		} else if (viewId == R.id.talk_avatar || viewId == R.id.talk_name) {
			intent = openAccount(context, talk.getAccountType(), talk.getAccountSN());
		} else if (viewId == R.id.talk_topic) {
			intent = new Intent(context, TopicActivity.class);
			intent.putExtra("topicSN", talk.getTopicSN());
			intent.putExtra("topicTitle", talk.getTopicTitle());
		} else if (viewId == R.id.talk_comment) {
			intent = new Intent(context, CommentActivity.class);
			intent.putExtra("talkSN", talk.getTalkSN());
			intent.putExtra("title", talk.getAliasName());
		} else if (viewId == R.id.talk_retweet) {
			intent = new Intent(context, RetweetActivity.class);
			intent.putExtra("name", talk.getAliasName());
			// Only the first URL of ImageNote is passed, or "" when there are none.
			intent.putExtra("image", StringUtils.isEmpty(talk.getImageNote()) ? "" : talk.getImageNote().split(",")[0]);
			intent.putExtra("imageUrl", talk.getImageUrl());
			intent.putExtra("talkSN", talk.getTalkSN());
			intent.putExtra("content", talk.getTextNote());
		} else if (viewId == R.id.talk_share) {
			// Sharing opens ShareSDK's one-key dialog with a fixed title and the talk's text; no
			// result comes back here.
			OnekeyShare oks = new OnekeyShare();
			oks.disableSSOWhenAuthorize();
			oks.setTitle("我在喜悦坊App里面发表了新动态，赶快去围观吧。。。");
			oks.setTitleUrl("http://www.xiyuefang.example");
			oks.setText(talk.getTextNote());
			oks.setUrl("http://www.xiyuefang.example");
			oks.setSiteUrl("http://www.xiyuefang.example");
			oks.show(context);
		}
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	/** The profile screen of an account by its AccountType, as the fans list opens it. */
	public static Intent openAccount(Context context, int accountType, int accountSN) {
		Intent intent = null;
		// Types 1 to 3 reach the shared accountSN extra after the switch. Type 4 uses the
		// PlannerSN and AccountType keys and returns early. Any other type returns null, which
		// onTalkClick treats as no navigation. Example: type 2 with SN 7 opens SolorDetailActivity
		// with accountSN 7.
		switch (accountType) {
		case 1:
			intent = new Intent(context, MyDataActivity.class);
			break;
		case 2:
			intent = new Intent(context, SolorDetailActivity.class);
			break;
		case 3:
			intent = new Intent(context, ServerDetailActivity.class);
			break;
		case 4:
			intent = new Intent(context, PlannerDataActivity.class);
			intent.putExtra("PlannerSN", accountSN);
			intent.putExtra("AccountType", accountType);
			return intent;
		default:
			return null;
		}
		intent.putExtra("accountSN", accountSN);
		return intent;
	}

	/**
	 * Serves both the row's views and its image grid, so one object carries the row position for
	 * both kinds of tap.
	 */
	class RowClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
		private final int position;

		RowClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Reports the position to the activity before the tap is dispatched.
			activity.onPageChanged(position);
			onTalkClick(context, list.get(position), v.getId(), position, actionListener);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
			// i is the image's index in the grid, while position picks the talk whose TalkSN is
			// sent.
			Intent intent = new Intent(context, TalkPictureDetailActivity.class);
			intent.putExtra("talkSN", list.get(position).getTalkSN());
			intent.putExtra("clickPicPosition", i);
			context.startActivity(intent);
		}
	}
}
