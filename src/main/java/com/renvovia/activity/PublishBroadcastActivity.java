/*
 * Shows the detail of one broadcast notice: its title, text and picture. onCreate binds the views,
 * then initData reads the "NotifySN" extra. Only when that extra is present does it set the title
 * bar, wire the back button and send a GET request. parserJson fills the views from the reply and
 * makes the note clickable, so that a link can be handed to ActivityRouter through checkNotEmpty.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.MsgNotifyDetailFormModel;
import com.renvovia.router.ActivityRouter;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.MsgNotifyDetailViewModel;

public class PublishBroadcastActivity extends BaseInternetActivity implements View.OnClickListener {
	/** 返回按钮 */
	private ImageView backButton;
	private ImageView imageView;
	private TextView noteView;
	private TextView titleBarView;
	private Intent intent;
	
	private int notifyType;//通知类型
	private int notifySn;//通知SN
	private TextView notifyTitleView;
	MsgNotifyDetailViewModel notifyDetail;
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.plotDetailBackBtn);
		titleBarView = (TextView) findViewById(R.id.plotDetailTitle);
		imageView = (ImageView) findViewById(R.id.publishNotifyDetail_Img);
		notifyTitleView= (TextView) findViewById(R.id.tv_notifyDetail_Title);
		noteView= (TextView) findViewById(R.id.tv_notifyDetail_Note);
	}
	
	/**
	 * Routes only a non-empty resource; an empty or missing one does nothing.
	 */
	final void checkNotEmpty(String resource) {
		if(StringUtils.isEmpty(resource)){
		}else{
			ActivityRouter.route(resource, this);
		}
	}
	
	private void initData() {
		intent = getIntent();
		notifySn = intent.getIntExtra("NotifySN", -1);
		// -1 means the caller gave no serial; then no request is sent and the back button gets no
		// listener.
		if (notifySn != -1 ) {
			titleBarView.setText("广播详情");
			backButton.setOnClickListener(this);
			requestDetail();
		}
	}
	private void requestDetail() {
		MsgNotifyDetailFormModel formModel = new MsgNotifyDetailFormModel(this);
		if (notifySn != -1) {
			formModel.setNotifySN(notifySn);
			String url = JavaBeanToURLUtils.getParamToString(formModel);
			// The base-class GET delivers its reply to parserJson.
			sendRequest(formModel.getKey(), url);
		}
	}
	public void sendRequest(String key, String url) {
		httpNewGet(key, url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plotDetailBackBtn:
			onBackPressed();
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		setContentView(R.layout.activity_pushtion_detail);
		initViews();
		initData();
		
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
	public void parserJson(String json) {
		if(!StringUtils.isEmpty(json)){
			notifyDetail = ParserJsonUtils.parserJson(json, MsgNotifyDetailViewModel.class,this);
			// A "NotifyType" extra from the caller takes priority; the server's type is used only
			// when the extra is absent.
			notifyType = intent.getIntExtra("NotifyType", notifyDetail.getNotifyType());
			noteView.setVisibility(View.VISIBLE);
			noteView.setText(notifyDetail.getNote());
			notifyTitleView.setText(notifyDetail.NotifyTitle);
			// The picture is loaded only when ImageUrl is non-empty, and it is loaded from
			// NaturUrl.
			if (!StringUtils.isEmpty(notifyDetail.ImageUrl)) {
				LogUtils.i("======广播=viewModel.ImageUrl=========="+notifyDetail.NaturUrl);
				IVUtils.setPicture(imageView,notifyDetail.NaturUrl);
			}
			// Clicking the note hands a link to checkNotEmpty, which routes it through
			// ActivityRouter.
			noteView.setOnClickListener(new PublishLinkClickListener(this));
		}
		
	}
}
