/*
 * Lists the posts for the city given by the "a2SN" intent extra. The inherited currentIndex
 * records which kind of request is in flight, and parserJson uses it to choose a handler: 44
 * replaces the list, 22222 updates one post's nice count, and 11111 updates one post's amigo
 * flags. onPageChanged records the row those updates apply to. routing captures currentIndex and
 * both row positions so they can be restored later.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mobstat.StatService;
import com.renvovia.adapter.TalkListAdapter;
import com.renvovia.formmodel.WeiboTalkCityListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.WeiboAmigoWViewModel;
import com.renvovia.viewmodel.WeiboNiceWViewModel;
import com.renvovia.viewmodel.WeiboTalkCityListViewModel;
import com.renvovia.viewmodel.WeiboTalkListViewModel.WeiboTalkDetailPartModel;

import java.util.List;

/**
 * 同城
 */
public class SameCityActivity extends CityAndSquareActivity implements OnClickListener {

	/**
	 * page is not changed in this class; hasMore becomes false when a response holds fewer than 20
	 * posts.
	 */
	int page = 1;// 从第一页开始
	boolean hasMore = true;
	private RefreshListView listView;
	private List<WeiboTalkDetailPartModel> talks;
	private TalkListAdapter talkAdapter;
	private WeiboTalkCityListViewModel cityModel;

	private ImageButton publishButton;
	private TextView titleText;
	private Intent intent;

	private void initViews() {
		listView = (RefreshListView) findViewById(R.id.activity_talk_city_list_listview);
		publishButton = (ImageButton) findViewById(R.id.widget_head_publish);
		publishButton.setOnClickListener(this);
		ImageButton backButton = (ImageButton) findViewById(R.id.widget_head_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.activity_talk_tab_item2_textview);

		listView.setOnRefreshListener(new RefreshListener(this));
	}

	final void loadTalks(int page) {
		// Set before the request so that the response is handled as a list, even when the missing
		// a2SN means nothing is sent.
		currentIndex = 44;
		WeiboTalkCityListFormModel form = new WeiboTalkCityListFormModel();
		int a2SN = getIntent().getIntExtra("a2SN", -1);
		if (a2SN != -1) {
			form.setPage(page);
			form.setStamp(RenvoViaApplication.getStamp());
			form.setToken(RenvoViaApplication.getToken());
			form.setA2SN(a2SN);
			String params = JavaBeanToURLUtils.getParamToString(form);
			requestGet(form.getKey(), params);
		}
	}

	/**
	 * Called from both onCreate and onResume, so opening the screen sends page 1 twice.
	 */
	public void reload() {
		titleText.setText("同城");
		loadTalks(1);
	}

	private int nicePosition;

	@Override
	public void onPageChanged(int position) {
		nicePosition = position;
		amigoPosition = position;
	}

	private int amigoPosition;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.widget_head_publish:
			intent = new Intent(this, PublishDynamicActivity.class);
			startActivity(intent);
			break;
		case R.id.widget_head_back:
			onBackPressed();
			break;
		case R.id.item_talk_comment_transpond_layout:
			intent = new Intent(this, RetweetActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_talk_city_list);
		initViews();
		reload();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 分享
		ShareSDK.stopSDK(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		reload();
		StatService.onResume(this);
	}

	@Override
	protected Runnable routing() {
		// For example, with currentIndex 44 and position 3, running the Runnable later sets 44, 3
		// and 3 again, whatever the fields held in between.
		final int index = currentIndex, niceRow = nicePosition, amigoRow = amigoPosition;
		return () -> {
			currentIndex = index;
			nicePosition = niceRow;
			amigoPosition = amigoRow;
		};
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			if (currentIndex == 44) {
				cityModel = ParserJsonUtils.parserJson(json, WeiboTalkCityListViewModel.class, this);
				// A null model or a null list leaves the current adapter and hasMore unchanged.
				if (cityModel == null || cityModel.getTalks() == null) {
					return;
				}
				if (cityModel.getTalks().size() == 0) {
					hasMore = false;
					return;
				}
				talks = cityModel.getTalks();
				// For example, 12 posts sets hasMore to false, while exactly 20 keeps it true.
				if (talks.size() < 20) {
					hasMore = false;
				}
				// A new adapter replaces the list each time instead of appending to it.
				talkAdapter = new TalkListAdapter(talks, this, this, new SameCityTalkActionListener(this));
				listView.setAdapter(talkAdapter);
			} else if (currentIndex == 22222) {
				// The raw response is stored before parsing, so it is saved even if parsing yields
				// null.
				SharedPreferencesUtil.saveString(this, "WeiboNiceWViewModel", json);
				WeiboNiceWViewModel model = ParserJsonUtils.parserJson(json, WeiboNiceWViewModel.class, this);
				if (model == null) {
					return;
				}
				// Requires that a list has already been loaded and that nicePosition is a valid
				// index into it.
				talks.get(nicePosition).setNiceAmt(model.getNiceAmt());
				talkAdapter.notifyDataSetChanged();
			} else if (currentIndex == 11111) {
				SharedPreferencesUtil.saveString(this, "WeiboAmigoWViewModel", json);
				WeiboAmigoWViewModel model = ParserJsonUtils.parserJson(json, WeiboAmigoWViewModel.class, this);
				if (model == null) {
					return;
				}
				talks.get(amigoPosition).setIsAmigoed(model.getIsAmigoed());
				talks.get(amigoPosition).setIsCrossed(model.getIsCrossed());
				talkAdapter.notifyDataSetChanged();
			}
		}
	}
}
