/*
 * Shows the detail of one notification, identified by the "NotifySN" intent extra. onCreate binds
 * the views, then initData reads the extra and, if it is present, sends a GET built from a
 * WeiboNotifyDetailFormModel. The response text arrives in parserJson, which parses it into
 * detailModel, shows the note and, when the model has an ImageUrl, loads that picture into the
 * note view. The intent kept in a field connects the request side to the response side.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboNotifyDetailFormModel;
import com.renvovia.tool.CreateThreadLoadBitMap;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboNotifyDetailViewModel;

/**
 * 微博通知详情页
 * 
 */
public class PublishBroadcastActivity extends BaseInternetActivity implements OnClickListener {
	/**
	 * Kept so that parserJson can still read the "NotifyType" extra after the response arrives.
	 */
	private Intent intent;

	/** 微博通知序列号 **/
	private int notifySN;
	/** 微博通知类型 **/
	private int notifyType;
	WeiboNotifyDetailViewModel detailModel;

	private ImageView backButton;
	private TextView titleText;
	private TextView noteText;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.widget_head_back);
		titleText = (TextView) findViewById(R.id.widget_title_text);
		noteText = (TextView) findViewById(R.id.activity_weibo_notify_detail_note_text);
	}

	final void checkInput(String trim) {
		if (StringUtils.isEmpty(trim)) {
		}
	}

	/**
	 * -1 is the default returned when "NotifySN" is absent; in that case no title is set, the back
	 * button gets no listener and nothing is requested.
	 */
	private void initData() {
		intent = getIntent();
		notifySN = intent.getIntExtra("NotifySN", -1);
		if (notifySN != -1) {
			titleText.setText("活动详情");
			backButton.setOnClickListener(this);
			requestDetail();
		}
	}

	private void requestDetail() {
		// The form is given this activity; only its serial number is set here before it is turned
		// into a parameter string.
		WeiboNotifyDetailFormModel form = new WeiboNotifyDetailFormModel(this);
		if (notifySN != -1) {
			form.setNotifySN(notifySN);
			String params = JavaBeanToURLUtils.getParamToString(form);
			requestData(form.getKey(), params);
		}
	}

	/**
	 * The form's key and the parameter string are passed unchanged to the base class's httpNewGet.
	 */
	public void requestData(String key, String params) {
		httpNewGet(key, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.widget_head_back:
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
		setContentView(R.layout.activity_featured_detail);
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
		if (!StringUtils.isEmpty(json)) {
			detailModel = ParserJsonUtils.parserJson(json, WeiboNotifyDetailViewModel.class, this);
			// The intent extra takes precedence; the parsed model's type is used only when the
			// extra is absent.
			notifyType = intent.getIntExtra("NotifyType", detailModel.getNotifyType());
			noteText.setVisibility(View.VISIBLE);
			noteText.setText(detailModel.getNote());
			if (!StringUtils.isEmpty(detailModel.ImageUrl)) {
				// The placeholder background is set first, and setPicture then receives the same
				// view together with the image address.
				noteText.setBackgroundResource(R.drawable.default_image);
				CreateThreadLoadBitMap.setPicture(noteText, detailModel.ImageUrl);
			}
			noteText.setOnClickListener(new NoteClickListener(this));
		}
	}
}
