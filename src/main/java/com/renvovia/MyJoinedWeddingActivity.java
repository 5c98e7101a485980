/*
 * Lists the wedding plans the user has joined and opens one on tap. onCreate sends a page-1 plan
 * list request with the app's stamp and token through httpNewGet. parserJson parses a non-empty
 * result into a PlanListViewModel, binds a PlanListAdapter and sets the item click listener. A tap
 * turns the tapped plan's PlanSN into a long and starts MyWeddingActivity with it.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlanListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlanListViewModel;

import java.util.List;

public class MyJoinedWeddingActivity extends BaseInternetActivity implements OnClickListener{

	List<PlanListViewModel.PlanInforPartModel> plans;
	private ListView planList;
	private ImageView backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.myjoinedweddingactivity);
        initViews();
        loadData();
	}
	 /**
	  * 初始化
	  */
	 private void initViews() {
		backButton=(ImageView) findViewById(R.id.buttonBack);
    	planList = (ListView) this.findViewById(R.id.listDoing);
    	backButton.setOnClickListener(this);
	 }
	 
	 private void loadData() {
		 requestPlans();
	 }
	 
	 private void requestPlans() {
		 PlanListFormModel planListFormModel=new PlanListFormModel();
		 planListFormModel.setToken(RenvoViaApplication.getToken());
		 planListFormModel.setStamp(RenvoViaApplication.getStamp());
		 planListFormModel.setPage(1);
		 String params=JavaBeanToURLUtils.getParamToString(planListFormModel);
		 sendRequest(planListFormModel.getKey(), params);
	 }
	 
	public void sendRequest(String url, String params) {
		httpNewGet(url, params);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonBack:
			onBackPressed();
			break;

		default:
			break;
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


	@Override
	public void parserJson(String result) {
		if (!StringUtils.isEmpty(result)) {
			PlanListViewModel planListViewModel = ParserJsonUtils.parserJson(result, PlanListViewModel.class, this);
			if (planListViewModel!=null) {
				plans=planListViewModel.getPlans();
				planList.setAdapter(new PlanListAdapter(this, plans,this));
				// The listener is set again on every parsed response, and it reads the plans field
				// at click time, so it indexes the most recent list, the same list the adapter was
				// built from.
				planList.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// PlanSN arrives as a string; Long.parseLong throws NumberFormatException
						// for null or non-numeric text, so "1024" becomes 1024 but "" fails.
						Long planSn=Long.parseLong(plans.get(arg2).PlanSN);
						Intent intent=new Intent(getApplicationContext(), MyWeddingActivity.class);
						// Stored as a boxed Long under the key "PlanSN"; the receiving screen has
						// to read it with that key and type.
						intent.putExtra("PlanSN", planSn);
						startActivity(intent);
					}
				});
			}
		}
	}


}
