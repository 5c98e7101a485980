/*
 * Shows one subject's detail as a list of layers. onCreate sets the layout and wires the share and
 * back buttons in initViews. initData then reads the subject serial, title and note from the
 * launching Intent and asks for the detail over HTTP through the base class. The base class hands
 * the response text to parserJson, which caches it, parses it and binds the layers to the list
 * through LayerListAdapter, passing this activity. The share button starts the share SDK and opens
 * a share dialog built from the subject note, and onDestroy stops that SDK.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;
import com.renvovia.router.ActivityRouter;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboSubjectDetailFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboSubjectDetailViewModel;

import java.util.List;

/**
 * 专题详情页面
 * */
public class SubjectDetailActivity extends BaseInternetActivity implements
		OnClickListener {

	private Intent intent;

	private TextView shareButton;
	private TextView titleView;
	private ImageButton backButton;

	/**
	 * Stays null until a response that contains layers is parsed; applyTextWeight indexes into it.
	 */
	List<WeiboSubjectDetailViewModel.WeiboLayerListPartModel> layers;

	/**
	 * Holds -1 when the Intent has no "subjectSN" extra, and requestDetail then sends nothing.
	 */
	private int subjectSn;
	private String subjectTitle;

	private ListView layerList;

	/**
	 * Used as the share text, and null when the Intent has no such extra.
	 */
	private String subjectNote;

	private void initViews() {
		shareButton = (TextView) findViewById(R.id.btn_right_pic);
		titleView = (TextView) findViewById(R.id.subject_detail_title);
		backButton = (ImageButton) findViewById(R.id.ib_brand_left);

		// 设置监听
		shareButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		layerList = (ListView) findViewById(R.id.lv_layer);
	}

	/**
	 * Builds the one-key share dialog with a fixed title, link and image, and appends the product
	 * link to the given text; a null text is concatenated as "null" before the link.
	 */
	private void shareSubject(String text) {
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle("示例应用");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://www.sampleapp.example/about/product/");
		// text是分享文本
		oks.setText(text + "http://www.sampleapp.example/about/product/");
		// imageUrl是图片的网络路径
		oks.setImageUrl("http://dashboard.mob.com/Uploads/d0aa089d7b8bda30150ce83bda4fb93e.png");


		oks.setUrl("http://www.sampleapp.example/about/product/");
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://www.sampleapp.example/about/product/");

		// 启动分享GUI
		oks.show(this);
	}

	/**
	 * Sends the request only when a serial was supplied. The form model is flattened into a query
	 * string and sent under its key, and the reply comes back through parserJson.
	 */
	private void requestDetail() {
		String param;
		WeiboSubjectDetailFormModel formModel = new WeiboSubjectDetailFormModel(
				this);
		if (subjectSn != -1) {
			formModel.setSubjectSN(subjectSn);
			param = JavaBeanToURLUtils.getParamToString(formModel);
			requestData(formModel.getKey(), param);
		}
	}

	// layerLink 跳转地址处理
	final void openLayerLink(String layerLink) {
		LogUtils.i("=========layerLink跳转地址============" + layerLink);

		ActivityRouter.route(layerLink, this);
	}

	public void initData() {
		intent = getIntent();
		subjectSn = intent.getIntExtra("subjectSN", -1);
		subjectTitle = intent.getStringExtra("SubjectTitle");
		subjectNote = intent.getStringExtra("subjectNote");
		titleView.setText(subjectTitle);
		requestDetail();
	}

	/**
	 * The int parameter is used as an index into layers, not as a weight. The view's paint is made
	 * fake-bold only when that layer's TextWeigh is 2, so layers must already be set and the index
	 * must be in range.
	 */
	public void applyTextWeight(TextView textView, int TextWeigth) {
		if(layers.get(TextWeigth).TextWeigh == 2){
			TextPaint tp = textView.getPaint();
			tp.setFakeBoldText(true);
		}
	}
	
	public void requestData(String actionKey, String actionParam) {
		httpNewGet(actionKey, actionParam);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right_pic: // 分享按钮
			// The SDK is initialized on each share tap, before shareSubject builds its dialog.
			ShareSDK.initSDK(this); // 初始化分享
			shareSubject(subjectNote);
			break;
		case R.id.ib_brand_left: // 返回上个页面
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_subject_detail);
		// initViews has to run first, because initData writes the title into titleView.
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止分享
		ShareSDK.stopSDK(this);
	}

	@Override
	protected void onPause() { // 百度统计分析backgroundTime 参数
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() { // 百度统计分析backgroundTime 参数
		super.onResume();
		StatService.onResume(this);
	}

	
	@Override
	public void parserJson(String actionJson) {
		// A null or empty response is ignored, so the list keeps whatever it showed before.
		if (!StringUtils.isEmpty(actionJson)) {
			// 保存json数据
			SharedPreferencesUtil.saveString(this,
					"WeiboSubjectDetailFormModel", actionJson);
			WeiboSubjectDetailViewModel weiboSubjectDetailViewModel = ParserJsonUtils
					.parserJson(actionJson,
							WeiboSubjectDetailViewModel.class, this);
			if (weiboSubjectDetailViewModel != null) {
				// A response without layers leaves the earlier adapter and layers in place.
				if (weiboSubjectDetailViewModel.getLayers() != null) {
					layers = weiboSubjectDetailViewModel.getLayers();
					
					layerList.setAdapter(new LayerListAdapter(this, layers, this));
				}
			}

		}
	}
}
