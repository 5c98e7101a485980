/*
 * Shows the user's broadcast notices in a swipe-menu list, where a row tap opens the notice in
 * PublishBroadcastActivity. List pages are fetched with a GET built from a form model. delete
 * sends a JSON body by POST and drops the row locally. requestType is set before each request, and
 * parserJson uses it to hand the reply to handleList or handleDelete. handleDelete only shows a
 * toast when the code is "OK".
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.MsgNotifyItemFormModel;
import com.renvovia.formmodel.MsgNotifyListFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.SwepRefreshListView;
import com.renvovia.viewmodel.MsgNotifyListViewModel;
import com.renvovia.viewmodel.MsgNotifyListViewModel.MsgNotifyPartModel;

import java.util.List;

/**
 * 我的广播
 */
public class MyBroadcastActivity extends BaseInternetActivity implements
		View.OnClickListener {

	private SwepRefreshListView listView;
	private MsgNotifyListViewModel notifyModel;
	List<MsgNotifyListViewModel.MsgNotifyPartModel> notifies;

	private BroadcastNotifyAdapter adapter;
	private ImageView backButton;
	private TextView titleView;
	int page = 1;

	boolean hasMore = true;
	/**0 列表页面 **/
	private int TYPE_LIST = 0;
	/**1 删除记录**/
	private int TYPE_DELETE = 1;
	/** 请求类型  **/
	private int requestType = TYPE_LIST;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_broadcast);
		initViews();
		initEvents();
	}

	private void initViews() {
		listView = (SwepRefreshListView) findViewById(R.id.broadcast_list_view);
		backButton = (ImageView) findViewById(R.id.im_fanhui);
		titleView = (TextView) findViewById(R.id.tv_title);
	}

	/**
	 * Passes the tapped notice's NotifySN and NotifyType as extras.
	 */
	void openDetail(int position) {
		Intent intent = new Intent(this, PublishBroadcastActivity.class);
		intent.putExtra("NotifySN", notifies.get(position).NotifySN);
		intent.putExtra("NotifyType", notifies.get(position).NotifyType);
		startActivity(intent);
	}

	private void initEvents() {
		titleView.setText("广播");
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(new BroadcastRefreshListener(this));
		listView.setOnItemClickListener(new BroadcastItemClickListener(this));
		// Init Menu
		BroadcastSwipeMenuCreator creator = new BroadcastSwipeMenuCreator(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new BroadcastSwipeMenuItemClickListener(
				this));
		loadFirstPage();

	}

	/**
	 * 加载 广播 列表数据
	 */
	final void loadFirstPage() {
		// Sends the current page field, which starts at 1, and resets requestType so the reply
		// goes to handleList.
		requestType = TYPE_LIST;
		MsgNotifyListFormModel model = new MsgNotifyListFormModel();
		String stamp = RenvoViaApplication.getStamp();
		String token=RenvoViaApplication.getToken();
		model.setStamp(stamp);
		model.setToken(token);
		model.setPage(page);
		String	params = JavaBeanToURLUtils.getParamToString(model);
		sendRequest(model.getKey(),params);
	}
	/**
	 * Gives feedback only on an "OK" code. A failed or unparsable reply shows nothing, and the row
	 * that delete already removed stays removed.
	 */
	public void handleDelete(String json){
		JsonpMsg msg = ParserJsonUtils.parserJson(json);
		if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
			RenvoViaApplication.showToast("删除成功");
		}
	}

	public void sendRequest(String uri, String params) {
		httpNewGet(uri, params);
	}


	public void handleList(String json){
		notifyModel = ParserJsonUtils.parserJson(json,
				MsgNotifyListViewModel.class, this);
		if (notifyModel != null && notifyModel.getNotifies() != null) {
			// Fewer than 20 notices ends paging: 5 notices gives hasMore false, while 20 gives
			// true.
			if (notifyModel.getNotifies().size() < 20
					|| notifyModel.getNotifies().size() == 0) {
				hasMore = false;
			} else {
				hasMore = true;
			}
			// The first load, or any load while page is 1, replaces the list and adapter; later
			// pages are appended to notifies.
			if (adapter == null || page == 1) {
				notifies = notifyModel.getNotifies();
				adapter = new BroadcastNotifyAdapter(this, notifies, this);
				listView.setAdapter(adapter);
			} else {
				notifies.addAll(notifyModel.getNotifies());
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void delete(int position) {
		MsgNotifyItemFormModel model = new MsgNotifyItemFormModel();
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();
		model.NotifySN = notifies.get(position).NotifySN;
		// Set before httpPost so the reply reaches handleDelete. It stays TYPE_DELETE until
		// loadFirstPage resets it.
		requestType = TYPE_DELETE;
		String json = JavaBeanToJson.toJson(model);
		httpPost(model.getKey(), json);
		// The row leaves the list right after the request is sent, without waiting for the
		// server's reply.
		notifies.remove(position);
		adapter.notifyDataSetChanged();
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
		LogUtils.i("=======parserJson========="+json);
		if (!StringUtils.isEmpty(json)) {
			
			// Cases 0 and 1 match TYPE_LIST and TYPE_DELETE; any other value is ignored.
			switch (requestType) {
			case 0:
				handleList(json);
				break;
			case 1:
				handleDelete(json);
				break;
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
