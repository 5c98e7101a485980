/*
 * First step of password recovery: submitPhone checks that the number is filled in and passes
 * PhoneUtils.isMobile, saves it in RenvoViaApplication, and requestCode sends it in an
 * AccountLoss1FormModel through httpGet. parserJson keeps the returned Token, which
 * AccountLossCodePager later sends with the code, clears the input, shows which number got the SMS
 * and switches LoginActivity to page 3. requestCode is public and reads no view fields, so
 * AccountLossCodePager can call it on a new instance whose view was never built.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.LoginActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.AccountLoss1FormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.AccountLoss1ViewModel;

/**
 * 找回密码
 * 
 */
public class AccountLossPhonePager extends BasePager implements
		View.OnClickListener {
	private Button sendButton;
	private EditText phoneInput;
	private String phone;
	private ImageButton backButton;
	private TextView titleText;

	public AccountLossPhonePager(Context context) {
		super(context);
	}

	/**
	 * 提交手机号
	 */
	private void submitPhone() {
		// Stored in a field as well as the application, which also keeps the value after a format
		// failure.
		phone = phoneInput.getText().toString().trim();
		if (StringUtils.isEmpty(phone)) {
			RenvoViaApplication.showToast("请输入手机号");
			return;
		}
		if (!PhoneUtils.isMobile(phone)) {
			RenvoViaApplication.showToast("你输入的手机号有误");
			return;
		}
		// Saved before the request so the resend on the code page and the toast in parserJson can
		// read it.
		RenvoViaApplication.setPhone(phone);// 保存手机号
		requestCode(phone);
	}

	/**
	 * 请求验证码
	 * @param phone
	 */
	public void requestCode(String phone) {
		AccountLoss1FormModel fModel = new AccountLoss1FormModel();
		fModel.AccountID = phone;
		httpGet(fModel.getKey(), JavaBeanToURLUtils.getParamToString(fModel));
	}

	@Override
	public void initData() {
		LogUtils.i("=====页面一的initData()====");
	}

	@Override
	public View initView() {

		view = View.inflate(context, R.layout.pager_account_phone, null);
		phoneInput = (EditText) view.findViewById(R.id.et_phone);
		sendButton = (Button) view.findViewById(R.id.btn_send_phone);
		backButton = (ImageButton) view.findViewById(R.id.ib_main_top_back);
		sendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		titleText = (TextView) view.findViewById(R.id.tv_main_title);
		titleText.setText("找回密码");
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send_phone:
			submitPhone();
			break;
		// Back goes to page 1 of LoginActivity.
		case R.id.ib_main_top_back:
			((LoginActivity) context).setPage(1);
			break;

		}

	}

	@Override
	public void parserJson(String jsonResponse) {
		if (StringUtils.isEmpty(jsonResponse)) {
			return;
		}
		/***
		 * 验证码请求成功返回模型
		 */
		AccountLoss1ViewModel jmBean = ParserJsonUtils.parserJson(jsonResponse,
				AccountLoss1ViewModel.class, context);
		// A reply that does not parse leaves the token and page as they were.
		if (jmBean == null) {
			return;
		}
		// 保存Token
		RenvoViaApplication.setToken(jmBean.Token);
		// The input is cleared before moving on, so coming back shows an empty field.
		phoneInput.setText("");
		RenvoViaApplication
				.showToast("短信已发送至:" + RenvoViaApplication.getPhone());
		// 设置切换到验证码填写区
		((LoginActivity) context).setPage(3);
	}

}
