/*
 * Lists the accounts that follow the current user and opens the right detail screen for a tapped
 * row. loadFans sends a GET request for one page, with the stamp and token, and parserJson turns
 * the reply into rows. Page 1 is requested in onCreate and again in every onResume.
 * Pull-to-refresh is handled by a MyFansRefreshListener that receives this activity, and the
 * adapter receives this activity so that row taps can reach openAccount.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.AmigoAmigoListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.AmigoAmigoListViewModel;

import java.util.List;

/**
 * 我的粉丝界面
 * 
 */
public class MyFansActivity extends BaseInternetActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private RefreshListView listView;
	private MyFansListAdapter adapter;
	private AmigoAmigoListViewModel listViewModel;
	private ProgressBar loadingBar;
	private Intent intent;
	/**
	 * parserJson starts a new list when page is 1 and appends to the list otherwise. hasMore
	 * becomes false when a page holds fewer than 20 rows.
	 */
	int page = 1;
	boolean hasMore = true;
	/**
	 * This is the same list object the adapter holds, so addAll followed by notifyDataSetChanged
	 * is enough to show appended rows.
	 */
	List<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel> items;

	private void initViews() {
		listView = (RefreshListView) this.findViewById(R.id.list);
		backButton = (ImageView) this.findViewById(R.id.top_back_btn);
		titleView = (TextView) this.findViewById(R.id.top_title);
		loadingBar = (ProgressBar) this.findViewById(R.id.loading_progress);
	}

	/**
	 * 请求粉丝列表
	 */
	final void loadFans(int page) {
		AmigoAmigoListFormModel fm = new AmigoAmigoListFormModel();
		String stamp = RenvoViaApplication.getStamp();
		String token = RenvoViaApplication.getToken();
		fm.setStamp(stamp);
		fm.setToken(token);
		fm.setPage(page);
		String params = JavaBeanToURLUtils.getParamToString(fm);
		requestNet(fm.getKey(), params);
	}

	// 初始化组件数据和监听器
	private void initData() {
		titleView.setText("我的粉丝");
		backButton.setOnClickListener(this); // 返回
		this.listView.setOnRefreshListener(new MyFansRefreshListener(this)); // 下拉刷新数据
		this.loadFans(1);
	}

	/**
	 * 按用户类型打开对应的详情页
	 */
	final void openAccount(int index) {
		// Types 1 to 3 pass the serial as "accountSN". Type 4 passes it as "PlannerSN" together
		// with "AccountType". Any other type opens nothing. The index must be valid in items.
		int AccountType = items.get(index).getAccountType(); // 用户类型
		switch (AccountType) {
		case 1:
			intent = new Intent(this, MyDataActivity.class); // 个人主页
			intent.putExtra("accountSN", items.get(index).AccountSN);
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(this, SolorDetailActivity.class);
			intent.putExtra("accountSN", items.get(index).AccountSN);
			startActivity(intent);
			break;
		case 3:
			intent = new Intent(this, ServerDetailActivity.class);
			intent.putExtra("accountSN", items.get(index).AccountSN);
			startActivity(intent);
			break;
		case 4:
			intent = new Intent(this, PlannerDataActivity.class);
			intent.putExtra("PlannerSN", items.get(index).AccountSN);
			intent.putExtra("AccountType", items.get(index).AccountType);
			startActivity(intent);
			break;
		}
	}

	public void requestNet(String url, String params) {
		httpNewGet(url, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back_btn:
			this.finish();
			break;
		}
	}

	// 一般UI init-->initEvent-->initData
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 取消标题栏
		setContentView(R.layout.activity_other_msg);
		// UI
		initViews();
		// 事件数据
		initData();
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
		this.loadFans(1);
		//百度统计
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			// The spinner is hidden on any non-empty reply, even one that has no rows.
			loadingBar.setVisibility(View.GONE);
			listViewModel = ParserJsonUtils.parserJson(json, AmigoAmigoListViewModel.class, this); // 解析数据
			// 转码成实体数据
			if (listViewModel != null && listViewModel.getAmigos().size() > 0) {
				if (listViewModel.getAmigos().size() < 20) { // 获取 我的粉丝 List
																// 当前加载分页数据
					hasMore = false;
				} else {
					hasMore = true;
				}
				// A new adapter is built for the first load or for page 1, so a reload replaces
				// the rows instead of adding duplicates.
				if (adapter == null || page == 1) { // 第一次加载
					items = listViewModel.getAmigos();
					adapter = new MyFansListAdapter(this, items, this);
					this.listView.setAdapter(adapter);
				} else { // 分页加载
					items.addAll(listViewModel.getAmigos());
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
