/*
 * Shows a topic's talks in a pull-to-refresh list. initData reads the topic title and serial, and
 * requestTopic asks for a page of talks with the application's stamp and token. Every response
 * arrives in parserJson, which picks how to read it from the shared requestType field. Type 33
 * binds the talks. Type 22222 updates the nice count of the talk at position. Type 11111 updates
 * the amigo flags of the talk at amigoPosition. routing() captures requestType and both positions
 * so they can be restored later, and onResume calls initData again, which reloads page 1.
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
import com.renvovia.formmodel.WeiboTopicDetailFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.WeiboAmigoWViewModel;
import com.renvovia.viewmodel.WeiboNiceWViewModel;
import com.renvovia.viewmodel.WeiboTalkListViewModel;
import com.renvovia.viewmodel.WeiboTopicDetailViewModel;

import java.util.List;

/**
 * 话题详情页面
 * */
public class TopicActivity extends CityAndSquareActivity implements
		OnClickListener {

	private RefreshListView listView;

	private TalkListAdapter talkAdapter;
	private List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> talks;

	private WeiboTopicDetailViewModel topicDetail;

	// 当前请求类型
	int requestType;

	private Intent retweetIntent;

	private int topicSn;

	private TextView titleView;

	private String topicTitle;

	private ImageButton hiddenButton;

	// 页码
	int page = 1;

	/**
	 * Row in talks whose nice count the next 22222 response updates.
	 */
	private int position;

	// 点击的第几个Amigo
	private int amigoPosition;

	// 是否还有更多数据
	boolean hasMore = true;
 

	private void initViews() {
		listView = (RefreshListView) findViewById(R.id.lv_talks);
		hiddenButton = (ImageButton) findViewById(R.id.btn_huati);
		hiddenButton.setVisibility(View.GONE);

		ImageButton backButton = (ImageButton) findViewById(R.id.ib_brand_left);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tv_toptitle);

		listView.setOnRefreshListener(new TopicRefreshListener(this));

	}

	final void requestTopic(int page) {
		// parserJson decides how to read a response from requestType, as it was when the request
		// was sent.
		requestType = 33;
		String param;
		WeiboTopicDetailFormModel formModel = new WeiboTopicDetailFormModel();
		if (topicSn != -1) {
			formModel.setPage(page);
			formModel.setTopicSN(topicSn);
			formModel.setStamp(RenvoViaApplication.getStamp());
			formModel.setToken(RenvoViaApplication.getToken());
			param = JavaBeanToURLUtils.getParamToString(formModel);
			requestGet(formModel.getKey(), param);
		}
	}

	public void initData() {
		// 取得传递过来的Intent 对象
		Intent intent = getIntent();
		topicTitle = intent.getStringExtra("topicTitle");
		// Defaults to -1, which makes requestTopic send nothing.
		topicSn = intent.getIntExtra("topicSN", -1);
		titleView.setText(topicTitle);
		requestTopic(1);
	}
 

	// 记录当前操作的条目位置
	@Override
	public void onPageChanged(int position) {
		// Both fields get the same index, so nice and amigo updates target the same row.
		this.position =  position;
		this.amigoPosition =  position;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_brand_left:
			onBackPressed();
			break;
		case R.id.btn_retweet:

			retweetIntent = new Intent(this, RetweetActivity.class);
			startActivity(retweetIntent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_topic);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止分享
		ShareSDK.stopSDK(this);
	}

	@Override
	protected void onPause() { // 百度统计分析backgroundTime 参数
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() { // 百度统计分析backgroundTime 参数
		super.onResume();
		// Reloads the title and page 1 every time the activity comes back to the foreground, in
		// addition to the load started in onCreate.
		initData();
		StatService.onResume(this);
	}

	 

	@Override
	protected Runnable routing() {
		// Captures the values at the moment routing() is called. Running the Runnable puts them
		// back; for example, if 22222 and row 4 were captured and a later topic request set 33,
		// running it restores 22222 and row 4.
		final int type = requestType, niceRow = position, amigoRow = amigoPosition;
		return () -> {
			requestType = type;
			position = niceRow;
			amigoPosition = amigoRow;
		};
	}

	@Override
	public void parserJson(String actionJson) {
		if (!StringUtils.isEmpty(actionJson)) {
			if (requestType == 33) {
				// 保存json数据
				SharedPreferencesUtil.saveString(this,
						"WeiboTopicDetailViewModel", actionJson);
				topicDetail = ParserJsonUtils.parserJson(actionJson,
						WeiboTopicDetailViewModel.class, this);
				if (topicDetail != null) {
					if (topicDetail.getTalks() != null) {

						// An empty page leaves talks and the adapter from the previous response
						// unchanged.
						if (topicDetail.getTalks().size() == 0) {
							hasMore = false;
						} else {
							talks = topicDetail.getTalks();

							// Fewer than 20 talks counts as the last page. For example, 12 talks
							// set hasMore to false, while exactly 20 leave it true.
							if (talks.size() < 20) {
								hasMore = false;
							}

							// A new adapter replaces the list's contents rather than adding to
							// them.
							talkAdapter = new TalkListAdapter(talks, this,
									this, new TopicTalkActionListener(this));
							listView.setAdapter(talkAdapter);

						}

					}
				}
			} else if(requestType == 22222){
				// 保存json数据
				SharedPreferencesUtil.saveString(this, "WeiboNiceWViewModel",
						actionJson);
				// Needs talks and talkAdapter from an earlier type 33 response, with position
				// inside talks.
				WeiboNiceWViewModel weiboNiceWViewModel = ParserJsonUtils
						.parserJson(actionJson, WeiboNiceWViewModel.class,
								this);
				//如果点赞成功
				if (weiboNiceWViewModel != null) {
					talks.get(position).setNiceAmt(weiboNiceWViewModel.getNiceAmt());
					talkAdapter.notifyDataSetChanged();
				}
			}else if(requestType  == 11111){
				WeiboAmigoWViewModel weiboAmigoWViewModel = ParserJsonUtils.parserJson(actionJson,
						WeiboAmigoWViewModel.class, this);
				if(weiboAmigoWViewModel != null){
					// Copies both the amigo flag and the crossed flag from the response onto the
					// same talk.
					talks.get(amigoPosition).setIsAmigoed(
							weiboAmigoWViewModel.getIsAmigoed());
					talks.get(amigoPosition).setIsCrossed(
							weiboAmigoWViewModel.getIsCrossed());
					talkAdapter.notifyDataSetChanged();
				}
			}
		}
		  
	}
}
