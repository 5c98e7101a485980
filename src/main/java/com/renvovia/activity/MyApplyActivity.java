/*
 * Shows the requests to join a group as a paged list in a RefreshListView, drawn by
 * ApplyItemAdapter. loadPage fills a form model with stamp, token and page number and turns it
 * into URL parameters. sendRequest then issues them as a GET through the base activity. The reply
 * arrives in parserJson, which branches on requestType: 0 means list data, while the accept,
 * reject and delete codes remove the row at position from applyList. requestType and position are
 * fields shared by the request and the reply, so they must describe the pending request when its
 * response comes back.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.MsgApplyListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.MsgApplyListViewModel;
import com.renvovia.viewmodel.MsgApplyListViewModel.MsgApplyListPartModel;

import java.util.List;

public class MyApplyActivity extends BaseInternetActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	/** 列表 */
	private RefreshListView listView;
	/** 列表适配器 */
	private ApplyItemAdapter adapter;
	/** 列表请求返回数据 */
	private MsgApplyListViewModel applyModel;
	/** 列表数据source */
	List<MsgApplyListViewModel.MsgApplyListPartModel> applyList;

	/**
	 * parserJson compares page with 1 to decide between replacing and appending the list. hasMore
	 * turns false when a reply holds fewer than 20 items.
	 */
	int page = 1;
	boolean hasMore = true;
	/** 接受:加入小组 **/
	static int TYPE_ACCEPT = 2;
	/**拒绝:加入小组**/
	static int TYPE_REJECT = 3;
	/**加载列表页 **/
	private static int TYPE_PAGE=1;
	/**删除记录**/
	static int TYPE_DELETE=9;
	/**加入or拒绝 列表项位置**/
	int position;
	/**0表示 服务器端返回的列表数据**/
	int requestType =0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_apply);
		initViews();
		initEvents();
	}

	private void initViews() {
		listView = (RefreshListView) findViewById(R.id.apply_list_view);
		backButton = (ImageView) findViewById(R.id.im_fanhui);
		titleView = (TextView) findViewById(R.id.tv_title);
	}

	private void initEvents() {
		titleView.setText("申请加入");
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(new ApplyRefreshListener(this));
		loadPage(TYPE_PAGE);

	}

	/**
	 * 加载 获取申请加入 列表数据
	 * 
	 * @param page
	 */
	final void loadPage(int page) {
		MsgApplyListFormModel model = new MsgApplyListFormModel();
		// Reset to 0 so the reply is parsed as list data and not as the result of an earlier
		// accept, reject or delete.
		requestType = 0;
		String stamp = RenvoViaApplication.getStamp();
		String token=RenvoViaApplication.getToken();
		model.setPage(page);
		model.setStamp(stamp);
		model.setToken(token);
		String	params = JavaBeanToURLUtils.getParamToString(model);
		sendRequest(model.getKey(),params);
	}

	public void sendRequest(String uri, String params) {
		// 9 is the TYPE_DELETE value.
		if(requestType ==9)
		{
			// params carry the stamp and token, so only the uri is logged
			LogUtils.i(uri+"==uri===========");
		}

		httpNewGet(uri, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.im_fanhui:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			// 删除并且接受拒绝之后
			if(requestType==TYPE_DELETE || requestType ==TYPE_ACCEPT || requestType ==TYPE_REJECT){
				// Removes by the stored position, so position must still point at the acted-on row
				// when this reply arrives.
				applyList.remove(position);
				adapter.notifyDataSetChanged();
			}

			// 列表 数据
			if (requestType == 0) {
				applyModel = ParserJsonUtils.parserJson(json,
						MsgApplyListViewModel.class,this);
				if (applyModel != null && applyModel.getMsgs() != null && applyModel.getMsgs().size() > 0) {

					// A full page is 20 items: 12 items sets hasMore false, while 20 sets it true.
					// An empty or missing list leaves hasMore and the shown list unchanged.
					if (applyModel.getMsgs().size()<20) {
						hasMore = false;

					}else{
						hasMore = true;
					}
					// The first reply, or any reply while page is 1, replaces both the list and
					// the adapter. Later pages are appended to the existing list and the adapter
					// is refreshed.
					if (adapter == null || page==1) {
						applyList = applyModel.getMsgs();
						adapter = new ApplyItemAdapter(this, applyList,this);
						listView.setAdapter(adapter);
					} else {
						applyList.addAll(applyModel.getMsgs());
						adapter.notifyDataSetChanged();
					}

				}
			}

		}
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
	


}
