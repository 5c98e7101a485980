/*
 * Shows posts that mention the current user and lets the user follow or unfollow authors, like
 * posts and share text. Every request goes through request and httpNewGet, and every reply lands
 * in parserJson, which chooses a branch from requestType. Code 24 loads the list, 11111 applies a
 * follow result to the row at pendingPosition, and 22222 applies a like count to the row at
 * position. These three fields are shared by all requests, so routing returns a snapshot of them
 * that can be replayed later. talks holds the current page, backs the adapter, and is what the row
 * methods index into.
 */
package com.renvovia;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboAmigoWFormModel;
import com.renvovia.formmodel.WeiboTalkAtListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.WeiboAmigoWViewModel;
import com.renvovia.viewmodel.WeiboNiceWViewModel;
import com.renvovia.viewmodel.WeiboTalkAtListViewModel;
import com.renvovia.viewmodel.WeiboTalkListViewModel;
import com.renvovia.viewmodel.WeiboTalkListViewModel.WeiboTalkDetailPartModel;

import java.util.ArrayList;
import java.util.List;

public class MyAtMeActivity extends BaseInternetActivity implements
		OnClickListener {
	private ImageView backButton;
	private TextView titleText;
	private RefreshListView listView;
	private AtAdapter adapter;
	Intent intent;
	/**
	 * Must be assigned before showAtSpans runs, because that method makes it visible and fills it
	 * with the mention spans.
	 */
	TextView atText;
	/**
	 * Row waiting for a follow reply. It is kept apart from position so that a like reply and a
	 * follow reply each reach their own row.
	 */
	private int pendingPosition;
	int position;
	List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> talks;
	GridView gridView;

	int requestType;
	/**
	 * Set to false when a page comes back empty or with fewer than 20 posts; nothing in this class
	 * sets it back to true.
	 */
	boolean hasMore = true;
	int page = 1;

	private WeiboTalkAtListViewModel model;

	private void bindViews() {
		listView = (RefreshListView) findViewById(R.id.at_list);
		backButton = (ImageView) findViewById(R.id.header_back_image);
		titleText = (TextView) findViewById(R.id.header_title_text);

	}

	/**
	 * Code 24 makes parserJson treat the reply as a list page, and that page replaces the list
	 * rather than being added to it.
	 */
	void loadAtList(int page) {
		requestType = 24;
		WeiboTalkAtListFormModel model = new WeiboTalkAtListFormModel();
		model.setPage(page);
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		String params = JavaBeanToURLUtils.getParamToString(model);
		requestType = 24;
		request(model.getKey(), params);
	}

	final void updateAmigoState(int position, ImageView image, TextView tv_attt) {
		// IsAmigoed 1 means not followed and shows the follow label. IsAmigoed 2 means followed:
		// IsCrossed 1 shows one-way and 2 shows mutual, each in orange, and the image is hidden.
		// Any other value leaves the views as they were.
		switch (talks.get(position).IsAmigoed) {
		case 1:// 关注
			tv_attt.setText("关注");
			break;
		case 2:
			if (talks.get(position).IsCrossed == 1) {
				tv_attt.setText("已关注");
				tv_attt.setTextColor(getResources().getColor(R.color.orange));
			} else if (talks.get(position).IsCrossed == 2) {
				tv_attt.setText("相互关注");
				tv_attt.setTextColor(getResources().getColor(R.color.orange));
			}
			image.setVisibility(View.GONE);
			break;
		}
	}

	void shareText(String content) {
		// Opens ShareSDK's one-key share panel with a fixed title and site link, and with the
		// given content as the body.
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题，微信、QQ（新浪微博不需要标题）
		oks.setTitle("我在喜悦坊App里面发表了新动态，赶快去围观吧。。。");
		// titleUrl是标题的网络链接，QQ和QQ空间等使用
		oks.setTitleUrl("http://www.xiyuefang.example");

		oks.setText(content);

		oks.setUrl("http://www.xiyuefang.example");

		oks.setSiteUrl("http://www.xiyuefang.example");

		oks.show(MyAtMeActivity.this);
	}

	private void initViews() {

		titleText.setText("@我的消息");
		backButton.setOnClickListener(this);

		listView.setOnRefreshListener(new AtRefreshListener(this));
		loadAtList(1);

	}

	final void showAtSpans(int position) {
		List<String> aNoteList = new ArrayList<String>();
		List<String> aCodeList = new ArrayList<String>();
		String aCode = talks.get(position).getAtCode();
		String aNote = talks.get(position).getAtNote();
		// AtCode is split on commas and AtNote on '$', and entry i of one is paired with entry i
		// of the other by index. If either value is empty, the method returns without touching
		// atText.
		if (StringUtils.isEmpty(aCode) || StringUtils.isEmpty(aNote))
			return;

		StringBuffer aNoteBuffer = new StringBuffer();

		atText.setVisibility(View.VISIBLE);

		String[] aCodes = aCode.split(",");
		for (int i = 0; i < aCodes.length; i++) {
			aCodeList.add(aCodes[i]);
		}

		String[] aNotes = aNote.split("\\$");
		for (int i = 0; i < aNotes.length; i++) {
			aNoteList.add(aNotes[i]);
			aNoteBuffer.append(aNotes[i] + " ");
		}

		SpannableString msp = new SpannableString(aNoteBuffer.toString());
		// Each note gets a green colour span and a click span over just its own characters. For
		// "Ann$Bob" the text is "Ann Bob ", with spans over 0–3 and 4–7, because start moves on by
		// the note length plus one for the joining space.
		int start = 0;
		for (int i = 0; i < aNoteList.size(); i++) {
			msp.setSpan(new ForegroundColorSpan(Color.GREEN), start, start
					+ aNoteList.get(i).toString().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			msp.setSpan(new AtSpanClickListener(MyAtMeActivity.this, aCodeList,
					i), start,
					start + aNoteList.get(i).toString().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			start += aNoteList.get(i).toString().length() + 1;
		}
		atText.setText(msp);
		atText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Flips the row's follow state locally first: 1 becomes 2, and 2 becomes 1 with IsCrossed
	 * reset to 1. Then it sets requestType and pendingPosition so the reply is routed to this row.
	 */
	final void toggleAmigo(int position, ImageView image, TextView tv_attt) {
		switch (talks.get(position).IsAmigoed) {
		case 1:// 关注
			talks.get(position).setIsAmigoed(2);
			break;
		case 2:
			// 取消关注
			talks.get(position).setIsAmigoed(1);
			talks.get(position).setIsCrossed(1);
			break;
		}

		WeiboAmigoWFormModel model = new WeiboAmigoWFormModel();
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		model.setAccountSN(talks.get(position).AccountSN);

		String params = JavaBeanToURLUtils.getParamToString(model);
		requestType = 11111;
		pendingPosition = position;
		// This comes after requestType is set, so a cached follow reply stored under
		// "WeiboAmigoWViewModel" goes through the 11111 branch. Its IsAmigoed and IsCrossed then
		// overwrite the local flip before the request is sent.
		String aJson = SharedPreferencesUtil.getString(
				MyAtMeActivity.this,
				"WeiboAmigoWViewModel", "");

		if (!StringUtils.isEmpty(aJson)) {
			parserJson(aJson);
		}
		request(model.getKey(), params);
		// Redraws the rows at once; the server's reply redraws them again later with its own
		// values.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected Runnable routing() {
		// Captures requestType, pendingPosition and position as they are now. Running the returned
		// Runnable puts all three back, so a reply handled after that reaches the branch and the
		// rows that were current at capture time.
		final int type = requestType, amigoRow = pendingPosition, niceRow = position;
		return () -> {
			requestType = type;
			pendingPosition = amigoRow;
			position = niceRow;
		};
	}

	public void request(String uri, String params) {
		this.httpNewGet(uri, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_image:
			// The back image finishes the activity directly rather than going through
			// onBackPressed.
			finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_at);
		bindViews();
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops ShareSDK when the screen is destroyed, because shareText may have used it.
		ShareSDK.stopSDK(MyAtMeActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String result) {
		WeiboNiceWViewModel model1 = null;
		WeiboAmigoWViewModel model2 = null;
		if (!StringUtils.isEmpty(result)) {
			if (requestType == 24) {
				LogUtils.i("=====AT=parserJson(String json)=====" + result);
				model = ParserJsonUtils.parserJson(result,
						WeiboTalkAtListViewModel.class,
						this.getApplication());
				if (model != null && model.getTalks() != null) {
					// An empty page ends paging and keeps the current list and adapter.
					if (model.getTalks().size() == 0) {
						hasMore = false;
						return;
					}
					talks = model.getTalks();
					// A full page holds 20 posts, so fewer than 20 marks this page as the last.
					if (talks.size() < 20)
						hasMore = false;
					adapter = new AtAdapter(MyAtMeActivity.this, talks,
							this.getApplication());
					listView.setAdapter(adapter);
				}
			} else if (requestType == 22222) {
				// The raw like reply is cached under "WeiboNiceWViewModel" before it is parsed.
				SharedPreferencesUtil.saveString(
						MyAtMeActivity.this,
						"WeiboNiceWViewModel", result);
				model1 = ParserJsonUtils.parserJson(result,
						WeiboNiceWViewModel.class, MyAtMeActivity.this);
				if (model1 != null) {
					// Only the like count is taken from the reply, and it is applied to the row at
					// position.
					talks.get(position).setNiceAmt(model1.getNiceAmt());
					adapter.notifyDataSetChanged();
				}

			} else if (requestType == 11111) {
				LogUtils.i("--talkitem1----AMIGO_MODEL----"+result);
				model2 = ParserJsonUtils.parserJson(result,
						WeiboAmigoWViewModel.class, MyAtMeActivity.this);
				if (model2 != null) {
					// The server's follow state replaces the local guess that toggleAmigo made.
					talks.get(pendingPosition).setIsAmigoed(model2
							.getIsAmigoed());
					talks.get(pendingPosition).setIsCrossed(model2
							.getIsCrossed());
					adapter.notifyDataSetChanged();
				}
			}

		}
	}
}
