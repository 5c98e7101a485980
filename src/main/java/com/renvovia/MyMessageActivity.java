/*
 * Shows the message centre menu and opens one message screen per menu row. initData fills five
 * fixed labels and sends a stamp list request with the app's stamp and token. onResume sends the
 * same request again, so the first opening sends it twice. The adapter and the click listeners are
 * attached only in parserJson, once a response parses to a non-null WeiboStampListViewModel, so
 * the menu stays empty and the back button does nothing until then.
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
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboStampListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.WeiboStampListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息Activity
 *
 */
public class MyMessageActivity extends BaseInternetActivity implements OnClickListener,OnItemClickListener{
	
	private ListView listView;
	private ImageView backButton;
	private TextView actionView,titleView;
	
	private List<String> menuItems;
	private MessageMenuAdapter menuAdapter;
	WeiboStampListViewModel stampListModel;
	private Intent nextIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.mymessage);	
		initViews();
		initData();
	}
	
	private void initViews(){
		listView = (ListView)this.findViewById(R.id.listViewTag);
		backButton = (ImageView)this.findViewById(R.id.buttonBack);
		actionView = (TextView)this.findViewById(R.id.buttonAction);
		titleView=	(TextView)findViewById(R.id.viewTitle);
	}
	
	private void initData(){
		titleView.setText("我的消息");				
		
		//适配器，菜单列表
		menuItems = new ArrayList<String>();
		// Row order is the contract with onItemClick: index 0 "@ 我的" through index 4 "广播" must
		// stay aligned with its switch cases.
		menuItems.add("@ 我的");
		menuItems.add("评论");
		menuItems.add("申请加入");
		menuItems.add("邀请我的");
		menuItems.add("广播");

		WeiboStampListFormModel stampListFormModel = new WeiboStampListFormModel();
        stampListFormModel.Stamp = RenvoViaApplication.getStamp();
        stampListFormModel.Token = RenvoViaApplication.getToken();
        
		String params = JavaBeanToURLUtils.getParamToString(stampListFormModel);
		httpNewGet(stampListFormModel.getKey(), params);
	}
	
	//设置Badge样式、内容、及是否显示
	public void setBadge(int num, TextView tv){
		// Numbers above 9 get the wider double-digit background and 1 to 9 the single one: 12
		// shows "12" on nav_tip_double and 5 shows "5" on nav_tips. Zero or a negative number
		// hides the badge with INVISIBLE, which keeps its layout space.
		if (num > 9){
			tv.setText("" + num);
			tv.setBackgroundResource(R.drawable.nav_tip_double);
			tv.setVisibility(View.VISIBLE);
		}else if (num > 0){
			tv.setText("" + num);
			tv.setBackgroundResource(R.drawable.nav_tips);
			tv.setVisibility(View.VISIBLE);
		}else{
			tv.setVisibility(View.INVISIBLE);
		}		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonBack:
			finish();
			break;		
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0://@我的	
			nextIntent = new Intent(getApplicationContext(),MyAtMeActivity.class);
			break;
		case 1://评论
			nextIntent = new Intent(getApplicationContext(),MyReviewActivity.class);			
			break;
		case 2://申请加入
			nextIntent = new Intent(getApplicationContext(),MyApplyActivity.class);			
			break;
		case 3://邀请我的
			nextIntent = new Intent(getApplicationContext(),MyInviteActivity.class);			
			break;
		case 4://广播
			nextIntent = new Intent(getApplicationContext(),MyBroadcastActivity.class);			
			break;
		}
		// nextIntent is a field that is never reset, so a position outside 0 to 4 reopens the
		// screen picked last, and before any pick the null check skips starting anything.
		if(nextIntent != null)
			startActivity(nextIntent);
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
		
		// Repeats the initData request on every resume, including the first one right after
		// onCreate.
		WeiboStampListFormModel stampListFormModel = new WeiboStampListFormModel();
        stampListFormModel.Stamp = RenvoViaApplication.getStamp();
        stampListFormModel.Token = RenvoViaApplication.getToken();
		String params = JavaBeanToURLUtils.getParamToString(stampListFormModel);
		httpNewGet(stampListFormModel.getKey(), params);
	}



	@Override
	public void parserJson(String result) {
		// Only whether the parsed model is null is used here; each non-null result builds a fresh
		// adapter and registers the same listeners again.
		stampListModel = ParserJsonUtils.parserJson(result, WeiboStampListViewModel.class,this);
		if(stampListModel != null){
			//适配器，菜单列表
			menuAdapter = new MessageMenuAdapter(this, menuItems,this);
			listView.setAdapter(menuAdapter);	
			backButton.setOnClickListener(this);		
			listView.setOnItemClickListener(this);
			actionView.setOnClickListener(this);
		}
	}
}
