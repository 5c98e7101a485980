/*
 * Lists the invitations received by the current user and sends a response for one of them.
 * loadInvites and handleInvite both send GET requests and set requestType first. parserJson reads
 * requestType to decide whether the reply is a list page or a plain status message.
 * Pull-to-refresh uses MyInviteRefreshListener, and the adapter receives this activity so that
 * rows can call handleInvite. onResume makes sure the chat login is running and sets the contact
 * listener.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMContactManager;
import com.sydedex.CallManager;
import com.sydedex.listener.ContactListener;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.MsgHandleWFormModel;
import com.renvovia.formmodel.MsgInviteListFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.MsgInviteListViewModel;

import java.util.List;

/**
 * 邀请我的
 * 
 */
public class MyInviteActivity extends BaseInternetActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private RefreshListView listView;
	private MyInviteListAdapter adapter;
	private MsgInviteListViewModel listViewModel;
	/**
	 * parserJson replaces the rows when page is 1 and appends to them otherwise. hasMore is false
	 * when a page has fewer than 20 rows.
	 */
	int page = 1;
	boolean hasMore = true;
	List<MsgInviteListViewModel.MsgInviteListPartModel> items;
	private static int REQUEST_LIST = 1;
	static int REQUEST_HANDLE = 2;
	static int REQUEST_DELETE = 3;
	static int REQUEST_DETAIL = 9;
	// 0 列表请求，1 处理邀请请求
	private int requestType = 0;

	/**
	 * 请求邀请列表
	 */
	final void loadInvites(int page) {
		MsgInviteListFormModel fm = new MsgInviteListFormModel();
		String stamp = RenvoViaApplication.getStamp();
		String token = RenvoViaApplication.getToken();
		fm.setPage(page);
		fm.setStamp(stamp);
		fm.setToken(token);
		String params = JavaBeanToURLUtils.getParamToString(fm);
		// Resetting this value before sending makes sure the list reply is not read as a status
		// message.
		requestType = 0;
		requestNet(fm.getKey(), params); // 发送数据
	}

	
	/**
	 * 处理邀请
	 */
	void handleInvite(int position, int status) {
		// Sends the row's PlotSN, the logged-in account and the given status, then drops the row
		// before the server answers. The position must be valid in items.
		MsgHandleWFormModel fm = new MsgHandleWFormModel();
		String stamp = RenvoViaApplication.getStamp();
		String token = RenvoViaApplication.getToken();
		fm.setStamp(stamp);
		fm.setPlotSN(items.get(position).PlotSN);
		fm.setAccountSN(RenvoViaApplication.getAccountSN());
		fm.setToken(token);
		fm.setStatus(status);
		String params = JavaBeanToURLUtils.getParamToString(fm);
		requestType = 1;
		requestNet(fm.getKey(), params);
		// The row is removed only after its PlotSN has been read. Removing it first would send the
		// serial of the next row.
		items.remove(position);
		adapter.notifyDataSetChanged();
	}

	// 初始化UI组件
	private void initViews() {
		listView = (RefreshListView) this.findViewById(R.id.invite_list);
		backButton = (ImageView) this.findViewById(R.id.top_back_btn);
		titleView = (TextView) this.findViewById(R.id.top_title);
	}

	// 初始化组件数据和监听器
	private void initData() {
		titleView.setText("邀请我的");
		backButton.setOnClickListener(this); // 返回

		this.listView.setOnRefreshListener(new MyInviteRefreshListener(this)); // 下拉刷新数据
		this.loadInvites(1);
	}

	public void requestNet(String url, String params) {
		httpNewGet(url, params);
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back_btn:
			onBackPressed(); // 返回
			break;
		}
	}

	// 一般UI init-->initEvent-->initData
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 取消标题栏
		setContentView(R.layout.activity_invite);
		initViews(); // UI--控件组件
		initData(); // 事件--初始化数据
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 统计百度开发页面(结束)
		StatService.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//百度统计
		StatService.onResume(this);
		// 判断环信登陆是否成功
		if (!CallManager.getInstance().isLoggedIn()) {
			// The chat login is started only when CallManager reports that no session exists.
			ChatHelper.loginToChat(this);
		} else {
			LogUtils.i("环信已登陆");
		}
		// A new contact listener tagged "MyInvite" is set on every resume.
		EMContactManager.getInstance().setContactListener(new ContactListener(MyInviteActivity.this, "MyInvite"));
		EMChat.getInstance().setAppInited();
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			if (this.requestType == 0) {
				listViewModel = ParserJsonUtils.parserJson(json, MsgInviteListViewModel.class, this); // 解析数据
				// 转码成实体数据
				if (listViewModel != null && listViewModel.getMsgs() != null && listViewModel.getMsgs().size() > 0) {
					if (listViewModel.getMsgs().size() < 20) { // 当前加载分页数据
						hasMore = false;
					} else {
						hasMore = true;
					}
					// Both a missing adapter and page 1 start a new row list, so the old rows are
					// replaced.
					if (adapter == null || page == 1) { // 第一次加载
						items = listViewModel.getMsgs();
						adapter = new MyInviteListAdapter(this, items, this);
						listView.setAdapter(adapter);
					} else { // 分页加载
						items.addAll(listViewModel.getMsgs());
						adapter.notifyDataSetChanged();
					}
				}
			} else {
				// A status reply with Code "OK" shows a success toast. Any other code shows the
				// server's Message. A reply that cannot be parsed shows nothing.
				JsonpMsg result = ParserJsonUtils.parserJson(json);
				if (result != null) {
					if ("OK".equalsIgnoreCase(result.Code)) {
						RenvoViaApplication.showToast("成功处理");
					} else {
						RenvoViaApplication.showToast(result.Message);
					}
				}
			}
		}
	}
}
