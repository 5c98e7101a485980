/*
 * Lists the user's cases: onCreate binds the back button, title and pull-to-refresh list, then
 * requests page 1. requestCases fills a CaseListFormModel with the app's token, stamp and page,
 * sets requestType to 1002 and sends it through httpNewGet. parserJson branches on requestType;
 * for 1002 it caches the raw reply, parses it, shows that page in a new CaseListAdapter and
 * updates hasMore.
 */
package com.renvovia;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.CaseListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.CaseListViewModel;
import com.renvovia.viewmodel.CaseListViewModel.CaseInforPartModel;

import java.util.ArrayList;
import java.util.List;

public class CaseManagerActivity extends BaseInternetActivity implements View.OnClickListener{
	/* 导航按钮*/
	private ImageButton backButton;
	private TextView titleView;
	/**listview*/
	private CaseListAdapter adapter;
	private RefreshListView listView;

	/**dtos*/
	List<CaseListViewModel.CaseInforPartModel> cases;
	List<CaseListViewModel.CaseInforPartModel> pendingCases;
	
	//加载数据的页码
	int page=1;
	
	//是否还有更多默认有
	boolean hasMore=true;
	
	/**
	 * Tells parserJson how to read the next reply; it holds the type of the last request sent, so
	 * it must be set before requestGet.
	 */
	int requestType;

	
	private void initViews(){
		titleView=(TextView) findViewById(R.id.case_manager_title_text);
		listView=(RefreshListView) findViewById(R.id.case_manager_lsitview);
		backButton=(ImageButton)findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView.setText("案例管理");
		listView.setOnRefreshListener(new RefreshListener(this));
	}
	
	/**请求案例列表*/
	final void requestCases(int page2){
		CaseListFormModel listFormModel=new CaseListFormModel();
		// Token and stamp are read from the application on every request.
		String token=RenvoViaApplication.getToken();
		String stamp=RenvoViaApplication.getStamp();
		listFormModel.setToken(token);
		listFormModel.setStamp(stamp);
		listFormModel.setPage(page2);
		String url=JavaBeanToURLUtils.getParamToString(listFormModel);
		requestType=1002;
		requestGet(listFormModel.getKey(), url);
	}
	
	/**加载第一页*/
	private void loadFirstPage(){
		requestCases(1);
	}
	
	public void requestGet(final String key,final String  parmas) {
		httpNewGet(key, parmas);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_case_manager);
		pendingCases=new ArrayList<CaseListViewModel.CaseInforPartModel>();
		initViews();
		loadFirstPage();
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
	public void parserJson(String url) {
		if(!StringUtils.isEmpty(url)){
			// Only 1002 is set in this class; 1000, 1001 and 1003 just log the reply.
			switch (requestType) {
			case 1000:
				LogUtils.i("--json--"+url);
				break;
			case 1001:
				LogUtils.i("--json--"+url);
				break;
			case 1002:
				//case list
					SharedPreferencesUtil.saveString(this, "CaseListViewModel", url);
					CaseListViewModel model=ParserJsonUtils.parserJson(url, CaseListViewModel.class,this);
					if(model!=null){
						if(model.getCases()!=null){
							// An empty page sets hasMore false and leaves the list showing what it
							// already had.
							if (model.getCases().size()==0) {
								hasMore=false;
								return;
							}
							cases=model.getCases();
							// Fewer than 20 cases marks the last page: 20 keeps hasMore true, 13
							// sets it false.
							if(cases.size()<20){
								hasMore=false;
							}
							// Each reply gets a new adapter over only its own cases, so the list
							// shows just the latest page fetched.
							adapter=new CaseListAdapter(this, cases,this);
							listView.setAdapter(adapter);
						}
					}
				break;
			case 1003:
				LogUtils.i("--json--"+url);
				break;

			default:
				break;
			}
		}
	}
}
