/*
 * Builds the phone-and-password login screen, checks the input locally, then sends a GET request
 * whose response comes back through parserJson. login() keeps the submitted form in loginForm, and
 * parserJson reads it again when saving credentials, so login() must run before a response is
 * handled. A parsed reply saves the account id and hashed password to shared preferences, logs
 * into the chat service if no session exists, and hands over to LoginActivity.saveLoginAndEnter.
 * The progress dialog opened in login() is closed on every response, whether or not it parsed.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sydedex.CallManager;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.LoginActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.AccountLoginFormModel;
import com.renvovia.tool.HLSAPI;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.MD5;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.MyProgressDialog;
import com.renvovia.viewmodel.AccountLoginViewModel;

/**
 * 用户登录
 *
 */
public class AccountLoginPager extends BasePager implements
		android.view.View.OnClickListener {

	// 手机号
	private EditText etPhone;
	// 密码
	private EditText etPassword;
	// 登录按钮
	private Button loginButton;
	// 返回按钮
	private ImageButton backButton;
	// 注册按钮
	private TextView registerButton;
	// 标题栏
	private TextView titleView;
	// 进度框
	private MyProgressDialog progressDialog;
	// 登录表单提交类
	private AccountLoginFormModel loginForm;

	public AccountLoginPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {

	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.pager_account_login, null);

		// 查找控件
		etPhone = (EditText) view.findViewById(R.id.et_phone);
		etPassword = (EditText) view.findViewById(R.id.et_passworld);
		loginButton = (Button) view.findViewById(R.id.bt_sign_in);
		backButton = (ImageButton) view.findViewById(R.id.backButton);
		registerButton = (TextView) view.findViewById(R.id.bt_register);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		titleView.setText("登录");

		// All three buttons share this pager as listener, so onClick tells them apart by view id.
		loginButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);

		return view;
	}

	/**
	 * 控件的点击事件
	 */
	@Override
	public void onClick(View v) {
		// The context is cast to LoginActivity, so this pager only works hosted there; back goes
		// to page 0 of that activity and register to page 2.
		switch (v.getId()) {
		case R.id.backButton:
			((LoginActivity) context).setPage(0);
			break;
		case R.id.bt_sign_in:
			// 登录
			login();
			break;
		case R.id.bt_register:
			((LoginActivity) context).setPage(2);
			break;
		}
	}

	/**
	 * 登录
	 * 
	 */
	private void login() {
		// Both fields are trimmed, so surrounding spaces never count toward the 6 to 20 character
		// password range; the first failing check shows a toast and returns before any request is
		// built.
		String phone = etPhone.getText().toString().trim();
		String password = etPassword.getText().toString().trim();

		if (StringUtils.isEmpty(phone)) {
			RenvoViaApplication.showToast("请输入手机号");
			return;
		} else {
			if (!PhoneUtils.isMobile(phone)) {
				RenvoViaApplication.showToast("请输入正确的手机号");
				return;
			}
		}

		if (StringUtils.isEmpty(password)) {
			RenvoViaApplication.showToast("请输入密码");
			return;
		} else {
			if (password.length() < 6 || password.length() > 20) {
				RenvoViaApplication.showToast("密码错误");
				return;
			}
		}

		// 实例化表单类
		loginForm = new AccountLoginFormModel();
		loginForm.AccountID = phone;
		// Only the MD5 digest of the password goes into the form, and the same digest is what
		// parserJson later saves.
		loginForm.Loginpass = MD5.encryptMD5(password);
		// The screen size string is split on '*', so it must hold two integers: "720*1280" gives
		// Width 720 and Height 1280.
		String[] px = PhoneUtils.getFen((LoginActivity) context).split("\\*");
		loginForm.Width = Integer.valueOf(px[0]);
		loginForm.Height = Integer.valueOf(px[1]);

		String pamars = JavaBeanToURLUtils.getParamToString(loginForm);
		// The dialog is created on the first attempt and reused on later ones.
		if (progressDialog == null) {
			progressDialog = new MyProgressDialog(context);
		}
		progressDialog.changeDialog("登录中...");
		progressDialog.showDialog();

		httpGet(loginForm.getKey(), pamars);
	}

	/**
	 * 返回结果集
	 */
	@Override
	public void parserJson(String json) {
		LogUtils.i("-----登录json---" + json);

		if (!StringUtils.isEmpty(json)) {

			AccountLoginViewModel accountLoginViewModel = ParserJsonUtils
					.parserJson(json, AccountLoginViewModel.class, context);

			// When parsing yields null, nothing is saved and the user stays on this page; only the
			// dialog is closed below.
			if (accountLoginViewModel != null) {

				LogUtils.i("accountsn:::" + accountLoginViewModel.AccountSN);

				SharedPreferencesUtil.saveString(context, "AccountID",
						loginForm.AccountID);
				SharedPreferencesUtil.saveString(context, "Loginpass",
						loginForm.Loginpass);

				// 环信登陆
				String account = accountLoginViewModel.AccountSN + "";
				ChatHelper.saveAccountInfo(context, account, HLSAPI.HXPASS,
						accountLoginViewModel.AliasName);
				// The chat account uses AccountSN with the fixed HLSAPI.HXPASS, and a second chat
				// login is skipped when the client already reports a session.
				if (!CallManager.getInstance().isLoggedIn()) {
					LogUtils.i("环信登陆中，请稍后...");

					ChatHelper.loginToChat(context);
				} else {
					LogUtils.i("环信已登陆");
				}

				LoginActivity.saveLoginAndEnter(accountLoginViewModel, context);
			}

			if (progressDialog != null) {
				progressDialog.closeDialog();
			}

		} else {
			if (progressDialog != null) {
				progressDialog.closeDialog();
			}
		}

	}
}
