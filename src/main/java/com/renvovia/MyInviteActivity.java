/*
 * Shows the invitations sent to the user in a pull-to-refresh list. initData first replays the
 * last cached response from SharedPreferences so the list can appear at once. It then requests
 * page 1 again with the app's stamp and token through the inherited httpNewGet. parserJson stores
 * every non-empty result string under the same preference key before parsing it, then replaces the
 * list adapter with a PlanAmigoMsgAdapter over the parsed messages.
 */
package com.renvovia;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlanAmigoMsgListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.PlanAmigoMsgListViewModel;

import java.util.List;

public class MyInviteActivity extends BaseInternetActivity implements OnClickListener{

	private static int FIRST_CODE=1;
	static int SECOND_CODE=2;
	static int THIRD_CODE=3;	
	static int NINTH_CODE=9;
	private RefreshListView refreshList;
	private PlanAmigoMsgListViewModel inviteModel;
	List<PlanAmigoMsgListViewModel.PlanAmigoMsgPartModel> msgs;
	private ImageView backButton;
	private TextView titleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.refreshlistview);
		initViews();
		initData();
	}
	
	
	private void initViews() {
		refreshList=(RefreshListView) findViewById(R.id.RefreshList); 
		backButton=(ImageView)findViewById(R.id.buttonBack);
		titleView=(TextView)findViewById(R.id.viewTitle);
	}
	
	private void initData() {
		titleView.setText("邀请我的");
		backButton.setOnClickListener(this);
		refreshList.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Pulling to refresh sends no new request here; it only closes the refresh header
				// through onRefreshComplete 1000 ms later, on a Handler tied to the Looper of the
				// thread running onRefresh.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						refreshList.onRefreshComplete();
					}
				}, 1000);
			}
		});
		// An empty string is both the default and the skip signal, so on a first run nothing is
		// replayed and only the network request below fills the list.
		String temp = SharedPreferencesUtil.getString(this, "PlanAmigoMsgListViewModel", "");
		if (!StringUtils.isEmpty(temp)) {
			parserJson(temp);
		}
		// Runs even when the cached list was shown, so a successful response replaces the cached
		// adapter.
		requestInvites();
	}
	
	/**
	 * 请求数据
	 */
	final void requestInvites() {
		PlanAmigoMsgListFormModel inviteListFormModel=new PlanAmigoMsgListFormModel();
		String stamp=RenvoViaApplication.getStamp();
		String token=RenvoViaApplication.getToken();
		inviteListFormModel.setPage(1);
		inviteListFormModel.setStamp(stamp);
		inviteListFormModel.setToken(token);
		String params=JavaBeanToURLUtils.getParamToString(inviteListFormModel);
		sendRequest(inviteListFormModel.getKey(), params);	
	}
	
	public void sendRequest(String url, String params) {
		LogUtils.i(url+"==uri");
		httpNewGet(url, params);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonBack:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
		if (!StringUtils.isEmpty(result)) {
			// The string is saved before parsing, so a result that fails to parse is still cached
			// and replayed by the next initData; replaying a cached string writes the same value
			// back.
			SharedPreferencesUtil.saveString(this, "PlanAmigoMsgListViewModel", result);
			inviteModel = ParserJsonUtils.parserJson(result, PlanAmigoMsgListViewModel.class,this);
			if (inviteModel!=null) {
				msgs=inviteModel.getMsgs();
				// A new adapter is built for each parsed result rather than updating the old one,
				// so the cached list is fully replaced by the network one.
				refreshList.setAdapter(new PlanAmigoMsgAdapter(this, msgs, this));
			}
		}
	}
}
