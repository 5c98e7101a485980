/*
 * Lists the accounts the user follows, loaded page by page into a RefreshListView through
 * AttentionItemAdapter. A progress bar shows from each list request until its reply is parsed. The
 * "flag" extra decides whether the title bar reads as a contact picker with a search icon or as
 * the followed list. Each onResume requests page 1 again and reconfigures the shared TitleBar
 * singleton for this activity, including its callback. parserJson dispatches on requestType: list
 * replies fill or extend amigos, and an unfollow reply refreshes the adapter when the server code
 * is "OK".
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.AmigoAmigoListFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.titlebar.TitleBar;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.AmigoAmigoListViewModel;
import com.renvovia.viewmodel.AmigoAmigoListViewModel.AmigoAmigoDetailPartModel;

import java.util.List;

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseInternetActivity {

	private RefreshListView listView;
	private Intent intent;
	private AmigoAmigoListViewModel amigoModel;
	AttentionItemAdapter adapter;

	List<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel> amigos;
	private ProgressBar progressBar;

	int page = 1;
	boolean hasMore = true;
	private static int TYPE_LIST = 0;
	static int TYPE_UNFOLLOW = 1;
	int requestType = 0;
	boolean fromSelect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_myattention);
		fromSelect = getIntent().getBooleanExtra("flag", false);
		initViews(); // 初始化View

		initEvents();
	}

	private void initViews() {
		listView = (RefreshListView) findViewById(R.id.myattention_list_view);
		progressBar = (ProgressBar) findViewById(R.id.pb_sd);
	}

	/**
	 * Chooses the detail screen by account type. Types 1, 2 and 3 open different detail activities
	 * with the SN under "accountSN". Type 4 opens the planner screen with the SN under "PlannerSN"
	 * plus the account type. Any other type does nothing.
	 */
	final void openDetail(int position) {
		switch (amigos.get(position).getAccountType()) {
		case 1:
			intent = new Intent(this, MyDataActivity.class);
			intent.putExtra("accountSN", amigos.get(position).AccountSN);
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(this, SolorDetailActivity.class);
			intent.putExtra("accountSN", amigos.get(position).AccountSN);
			startActivity(intent);
			break;
		case 3:
			intent = new Intent(this, ServerDetailActivity.class);
			intent.putExtra("accountSN", amigos.get(position).AccountSN);
			startActivity(intent);
			break;
		case 4:
			intent = new Intent(this, PlannerDataActivity.class);
			intent.putExtra("PlannerSN", amigos.get(position).AccountSN);
			intent.putExtra("AccountType", amigos.get(position).AccountType);
			// PlannerSN,AccountType
			startActivity(intent);
			break;
		}

	}

	private void initEvents() {
		listView.setOnRefreshListener(new AttentionRefreshListener(this));
		//加载
		loadPage(page);
	}

	/**
	 * Sets requestType to TYPE_LIST before sending so parserJson reads the reply as list data. It
	 * also shows the progress bar, which parserJson hides again.
	 */
	final void loadPage(int page) {
		AmigoAmigoListFormModel model = new AmigoAmigoListFormModel();
		String stamp = RenvoViaApplication.getStamp();
		String token = RenvoViaApplication.getToken();
		model.setStamp(stamp);
		model.setToken(token);
		model.setPage(page);
		String	params = JavaBeanToURLUtils.getParamToString(model);
		requestType = TYPE_LIST;
		progressBar.setVisibility(View.VISIBLE);
		sendRequest(model.getKey2(),params);
	}


	public void sendRequest(String uri, String params) {
		httpNewGet(uri, params);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is requested again each time the screen comes to the front. On a first start
		// this follows the request already made from initEvents.
		loadPage(1);
		StatService.onResume(this);
		if (fromSelect) {
			TitleBar.getInstance().configure("选择联系人",
					30,
					activity);
			TitleBar.getInstance().setRightIcon(R.drawable.serch);
		} else {
			TitleBar.getInstance().configure("我的关注",
					10, activity);
		}
		TitleBar.getInstance().setBackIcon(R.drawable.fan_hui);
		TitleBar.getInstance().setTargetClass(MyAttentionActivity.class);
		bindCallback();
	}
	
	private void bindCallback() {
		TitleBar.getInstance().setCallback(new AttentionAddFriendListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void parserJson(String json) {
		// Hidden before the empty check, so the bar also clears when the reply is empty.
		progressBar.setVisibility(View.GONE);
		if (!StringUtils.isEmpty(json)) {
			if (requestType == TYPE_LIST) {
				amigoModel = ParserJsonUtils.parserJson(json,
						AmigoAmigoListViewModel.class, this);
				if (amigoModel != null && amigoModel.getAmigos() != null) {
					// Fewer than 20 accounts ends paging: 7 accounts gives hasMore false, while 20
					// gives true.
					if (amigoModel.getAmigos().size() < 20
							|| amigoModel.getAmigos().size() == 0) {
						hasMore = false;

					} else {
						hasMore = true;
					}
					// Replaces the list and adapter on the first load or while page is 1;
					// otherwise appends the new page to amigos.
					if (adapter == null || page==1) {
						amigos = amigoModel.getAmigos();
						adapter = new AttentionItemAdapter(this, amigos, this);
						listView.setAdapter(adapter);
					} else {
						amigos.addAll(amigoModel.getAmigos());
						adapter.notifyDataSetChanged();
					}
				}

			}
			// 取消关注
			if (requestType == TYPE_UNFOLLOW) {
				// On an "OK" code the adapter is refreshed against amigos as it stands; no entry
				// is removed here.
				JsonpMsg msg = ParserJsonUtils.parserJson(json);
				if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

}
