/*
 * Shows one discussion subject. onCreate binds the title bar and list, then readIntentExtras reads
 * the subject serial number, title and note from the launching intent and sends a GET for the
 * subject's details. parserJson caches the raw reply and parses it into
 * WeiboSubjectDetailViewModel. It hands the model's layers, together with this activity, to
 * WeiboLayerListAdapter; boldLayerTitle later indexes that same list. The share button starts
 * ShareSDK just before opening the share panel, and onDestroy stops it.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboSubjectDetailFormModel;
import com.renvovia.router.ActivityRouter;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboSubjectDetailViewModel;
import com.renvovia.viewmodel.WeiboSubjectDetailViewModel.WeiboLayerListPartModel;

import java.util.List;

/**
 * 展示话题的详细信息
 */
public class SubjectDetailActivity extends BaseInternetActivity implements
		OnClickListener {

	private int subjectSN;

	private String subjectTitle;

	private String subjectNote;

	private Intent intent;

	private TextView titleView;
	private ImageButton backButton;
	private Button shareButton;

	List<WeiboLayerListPartModel> layers;

	/**
	 * Logs the link and, when it is non-empty, lets ActivityRouter pick the screen to open; an
	 * empty or null link is only logged.
	 */
	final void logLayerLink(String layerLink) {
		LogUtils.i("=========layerLink跳转地址============" + layerLink);
		if (!StringUtils.isEmpty(layerLink)) {
			ActivityRouter.route(layerLink, this);
		}
	}

	private ListView layerListView;
	private void bindViews() {
		// The title bar's submit button is reused as the share button and made visible here.
		shareButton = (Button) findViewById(R.id.submitButton);
		shareButton.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.titleTextView);
		backButton = (ImageButton) findViewById(R.id.backButton);
		shareButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		layerListView = (ListView) findViewById(R.id.layerListView);
	}

	// 分享某个话题
	private void shareSubject(String subjectNote) {
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle("喜事通");
		oks.setTitleUrl("http://www.app-site.example/about/product/");
		oks.setText(subjectNote
				+ "http://www.app-site.example/about/product/");
		// 添加图片路径
		oks.setImageUrl("http://dashboard.mob.com/Uploads/d0aa089d7b8bda30150ce83bda4fb93e.png");
		oks.setUrl("http://www.app-site.example/about/product/");
		oks.setSiteUrl("http://www.app-site.example/about/product/");
		// 启动分享GUI
		oks.show(SubjectDetailActivity.this);

	}

	private void loadSubjectDetail() {
		WeiboSubjectDetailFormModel form = new WeiboSubjectDetailFormModel(this);
		// -1 is the default readIntentExtras uses when the intent carries no subjectSN, so no
		// request is sent and the list stays empty.
		if (subjectSN != -1) {
			form.setSubjectSN(subjectSN);
			// The form model is flattened into a query string and sent with the form's key as the
			// request path.
			String params = JavaBeanToURLUtils.getParamToString(form);
			requestGet(form.getKey(), params);
		}
	}

	public void readIntentExtras() {
		intent = getIntent();
		subjectSN = intent.getIntExtra("subjectSN", -1);
		subjectTitle = intent.getStringExtra("SubjectTitle");
		subjectNote = intent.getStringExtra("subjectNote");
		// titleView is bound in bindViews, so this method must run after it, as onCreate does.
		titleView.setText(subjectTitle);
		loadSubjectDetail();
	}

	public void boldLayerTitle(TextView theLayerTitle, int i) {
		// Reads the layer at index i from the list set by parserJson, so it may only be called
		// after a reply has arrived and with i inside that list. A weight of 2 turns on fake bold;
		// any other value leaves the paint as it is.
		int TextWeigh = layers.get(i).TextWeigh;
		if (TextWeigh == 2) {
			theLayerTitle.getPaint().setFakeBoldText(true);
		}

	}

	public void requestGet(String url, String params) {
		this.httpNewGet(url, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			onBackPressed();
			break;
		case R.id.submitButton:
			// ShareSDK is initialised on each tap before the share panel opens; onDestroy stops
			// it.
			ShareSDK.initSDK(this);
			shareSubject(subjectNote);
			break;
		default:
			break;
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.weibo_detail_layout);
		bindViews();
		readIntentExtras();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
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
		if (StringUtils.isEmpty(json)) {
			return;
		}
		// The raw JSON is stored under a fixed preferences key before parsing, so it is kept even
		// when parsing yields null.
		SharedPreferencesUtil.saveString(this, "WeiboSubjectDetailFormModel",
				json);
		WeiboSubjectDetailViewModel model = ParserJsonUtils.parserJson(json,
				WeiboSubjectDetailViewModel.class, this);
		if (model != null) {
			// A reply without layers leaves any adapter already set in place.
			if (model.getLayers() != null) {
				layers = model.getLayers();
				layerListView.setAdapter(new WeiboLayerListAdapter(this, layers, SubjectDetailActivity.this));
			}
		}
	}

}
