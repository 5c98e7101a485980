/*
 * Shows the public talk feed in a pull-to-refresh list and applies replies to three kinds of
 * request, told apart by the currentIndex tag. requestTalks tags a list request with 0x37; replies
 * tagged 0x56CE and 0x2B67 update one row's NiceAmt or amigo flags at the saved row positions.
 * routing snapshots the tag and both row positions into a Runnable that writes them back.
 * parserJson relies on this to see the values that were current when the request was sent. The
 * feed reloads page 1 in onCreate and in every onResume.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mobstat.StatService;
import com.renvovia.adapter.TalkListAdapter;
import com.renvovia.formmodel.WeiboTalkAllListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.WeiboAmigoWViewModel;
import com.renvovia.viewmodel.WeiboNiceWViewModel;
import com.renvovia.viewmodel.WeiboTalkAllListViewModel;
import com.renvovia.viewmodel.WeiboTalkListViewModel;
import com.renvovia.viewmodel.WeiboTalkListViewModel.WeiboTalkDetailPartModel;

import java.util.List;

/**
 * @function：广场
 */
public class SquareActivity extends CityAndSquareActivity implements
		View.OnClickListener {

	private RefreshListView listView;
	private ImageButton publishButton;

	private WeiboTalkAllListViewModel talkListModel;
	private TalkListAdapter talkAdapter;
	private List<WeiboTalkListViewModel.WeiboTalkDetailPartModel> talks;
	/**
	 * hasMore turns false once a reply brings fewer than 20 talks.
	 */
	int page = 1;
	boolean hasMore = true;

	private Intent intent;

	/**
	 * Row indexes used by the NiceAmt and amigo branches of parserJson; onPageChanged sets both to
	 * the same position.
	 */
	private int clickedPosition;
	private int amigoPosition;

	/**
	 * 绑定资源
	 */
	private void bindViews() {
		listView = (RefreshListView) findViewById(R.id.square_lv_dynamiclist);
		publishButton = (ImageButton) findViewById(R.id.square_ib_publish);
		publishButton.setOnClickListener(this);
		((ImageButton) findViewById(R.id.back)).setOnClickListener(this);

		// 设置刷新监听
		listView.setOnRefreshListener(new TalkRefreshListener(this));

	}

	/**
	 * 加载动态
	 */
	final void requestTalks(int page) {
		// The tag is set before sending, so a routing snapshot taken for this request carries the
		// list tag. The page argument shadows the page field, which this method never updates.
		currentIndex = 0x37;
		WeiboTalkAllListFormModel talksFormModel = new WeiboTalkAllListFormModel();
		talksFormModel.setPage(page);
		talksFormModel.setStamp(RenvoViaApplication.getStamp());
		talksFormModel.setToken(RenvoViaApplication.getToken());
		String params = JavaBeanToURLUtils.getParamToString(talksFormModel);
		requestGet(talksFormModel.getKey(), params);
	}

	public void refreshTalks() {
		// Always asks for the first page, and parserJson replaces the whole list with each list
		// reply rather than appending to it.
		requestTalks(1);
	}

	@Override
	public void onPageChanged(int position) {
		clickedPosition = position;
		amigoPosition = position;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		/* 返回 */
		case R.id.back: {
			onBackPressed();
			break;
		}
		/* 发布新说说 */
		case R.id.square_ib_publish: {
			intent = new Intent(this, PublishDynamicActivity.class);
			startActivity(intent);
			break;
		}
		/* 转发 */
		case R.id.dynamics_tv_retweet: {
			intent = new Intent(this, RetweetActivity.class);
			startActivity(intent);
			break;
		}
		}
	}

	// 生命周期
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 只显示内容没有标题
		setContentView(R.layout.activity_square);
		bindViews();
		refreshTalks();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		// This also runs after onCreate on the first start, so page 1 is requested twice at launch
		// and again on every return.
		refreshTalks();
		StatService.onResume(this);
	}

	@Override
	protected Runnable routing() {
		// Copies are taken into final locals now, and the lambda writes these copies back rather
		// than the fields' later values. For example, a captured tag 0x56CE with row 4 is restored
		// as 0x56CE and 4 even if a list request has since set the tag to 0x37.
		final int index = currentIndex, niceRow = clickedPosition, amigoRow = amigoPosition;
		return () -> {
			currentIndex = index;
			clickedPosition = niceRow;
			amigoPosition = amigoRow;
		};
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			// routing() has set back the tag and rows that were current when this request was sent.
			if (currentIndex == 0x37) {
				talkListModel = ParserJsonUtils.parserJson(json,
						WeiboTalkAllListViewModel.class, this);
				if (talkListModel == null || talkListModel.getTalks() == null) {
					return;
				}
				// An empty page keeps the current talks and adapter, while a page with 1 to 19
				// talks still replaces the list and marks it as the last page; for example, 13
				// talks gives hasMore false.
				if (talkListModel.getTalks().size() == 0) {
					hasMore = false;
				} else {
					talks = talkListModel.getTalks();
					if (talks.size() < 20) {
						hasMore = false;
					}
					// A new adapter is built for each list reply, so the NiceAmt and amigo
					// branches below update this latest talks list.
					talkAdapter = new TalkListAdapter(talks, this, this,
							new TalkActionListener(this));
					listView.setAdapter(talkAdapter);
				}
			} else if (currentIndex == 0x56CE) {
				WeiboNiceWViewModel model = ParserJsonUtils.parserJson(json,
						WeiboNiceWViewModel.class, this);
				if (model != null) {
					// Needs a list reply to have set talks and talkAdapter first; the row index is
					// whatever routing restored for this reply.
					talks.get(clickedPosition).setNiceAmt(model.getNiceAmt());
					talkAdapter.notifyDataSetChanged();
				}
			} else if (currentIndex == 0x2B67) {
				WeiboAmigoWViewModel model = ParserJsonUtils.parserJson(json,
						WeiboAmigoWViewModel.class, this);
				if (model != null) {
					// Both amigo flags are copied from the reply onto the same row before a single
					// redraw.
					talks.get(amigoPosition).setIsAmigoed(model.getIsAmigoed());
					talks.get(amigoPosition)
							.setIsCrossed(model.getIsCrossed());
					talkAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
