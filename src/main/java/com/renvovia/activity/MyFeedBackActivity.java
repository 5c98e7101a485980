/*
 * Collects feedback text and an optional contact number and posts them as a JSON body. initData
 * sets a 140-character limit through FeedBackTextWatcher and wires the back and submit buttons.
 * submitFeedback rejects empty content. parserJson treats a Code of "OK" (in any letter case) as
 * success, which clears the fields and closes the screen, and shows a failure toast for anything
 * else.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.ManuFeedbCreateWFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;

/**
 * 意见反馈
 */
public class MyFeedBackActivity extends BaseInternetActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private Button submitButton;
	EditText contentEdit;
	private EditText mobileEdit;
	private String content;
	private String mobile;
	TextView wordCountView;
	int maxLength;

	private void initViews() {

		backButton = (ImageView) this.findViewById(R.id.top_back_btn); // 返回
		titleView = (TextView) this.findViewById(R.id.top_title); // 标题
		contentEdit = (EditText) this.findViewById(R.id.edittext_feedback_content); // 反馈内容
		mobileEdit = (EditText) this.findViewById(R.id.contact_tel_edit); // 联系方式
		this.submitButton = (Button) this.findViewById(R.id.top_submit);
		this.submitButton.setVisibility(View.VISIBLE);// 提交按钮
		this.wordCountView = (TextView) this.findViewById(R.id.word_total_number);
	}

	/**
	 * 检查输入字实时数
	 */
	private void watchWordLimit(int count) {
		// Each call adds another watcher, so this is meant to be called once, from initData.
		contentEdit.addTextChangedListener(new FeedBackTextWatcher(this, count));
	}

	/** 初始化组件数据和监听器 */
	@SuppressWarnings("deprecation")
	private void initData() {
		watchWordLimit(140); // 初始化最大字符
		titleView.setText("意见反馈"); // 初始化标题
		submitButton.setTextSize(14);
		submitButton.setText("提交");

		backButton.setOnClickListener(this); // 返回
		submitButton.setOnClickListener(this); // 提交数据
	}

	// 提交
	private void submitFeedback() {
		this.content = contentEdit.getText().toString();
		this.mobile = mobileEdit.getText().toString();
		// Only the content is checked. The mobile field may be empty and is sent as it is.
		if (TextUtils.isEmpty(content)) { // 错误验证
			RenvoViaApplication.showToast("请输入您宝贵的意见");
			return;
		} else {
			ManuFeedbCreateWFormModel fm = new ManuFeedbCreateWFormModel();
			fm.setStamp(RenvoViaApplication.getStamp());
			fm.setToken(RenvoViaApplication.getToken());
			fm.setFeedbNote(content);
			fm.setMobile(mobile);
			// 转换json
			String params = JavaBeanToJson.toJson(fm);
			LogUtils.i("========提交========");
			super.httpPost(fm.getKey(), params);
		}
	}

	// 事件监听
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.top_back_btn:
			onBackPressed();
			// The fields are cleared after onBackPressed has been called.
			contentEdit.setText("");
			mobileEdit.setText("");
			break;
		case R.id.top_submit:
			submitFeedback(); // 提交数据
			break;
		}
	}

	// 一般UI init-->initEvent-->initData
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 取消标题栏
		setContentView(R.layout.activity_feedback);
		initViews();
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
		//百度统计
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String json) {
		LogUtils.i("========处理返回提交结果========"+json);
		// A null reply and a reply that cannot be parsed both end in the same failure toast.
		if (json != null) {
			JsonpMsg result = ParserJsonUtils.parserJson(json);
			// Calling equalsIgnoreCase on the constant "OK" means a null Code counts as failure
			// instead of throwing.
			if (result != null && "OK".equalsIgnoreCase(result.Code)) {
				contentEdit.setText("");
				mobileEdit.setText("");
				RenvoViaApplication.showToast("提交成功"); // 提交成功
				this.finish();
			} else {
				RenvoViaApplication.showToast("提交失败"); // 提交失败
			}
		} else {
			RenvoViaApplication.showToast("提交失败");
		}
	}
}
