/*
 * Registration step where the user picks a nickname and password. submit validates both, leaves
 * the name and the MD5 hash of the password on the LoginActivity intent for later pages, and posts
 * a person-create request as JSON with screen size, stored code and token. The reply is parsed as
 * a login result: the login is saved and the chat account stored, and the chat account is
 * registered unless the account type is 3.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.LoginActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.PersonCreateFormModel;
import com.renvovia.tool.HLSAPI;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.MD5;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.AccountLoginViewModel;

public class RegisterNamePager extends BasePager implements View.OnClickListener {

	private EditText nameEdit, passwordEdit;
	private Button submitButton;

	public RegisterNamePager(Context context) {
		super(context);
	}

	/**
	 * Nothing to load; the page is ready once initView has run.
	 */
	public void initData() {

	}

	/**
	 * Passes the page number to LoginActivity unchanged, with no offset.
	 */
	public void switchPage(int page) {
		LoginActivity activity = (LoginActivity) context;
		activity.setPage(page);
	}

	private ImageButton backButton;

	public View initView() {
		view = View.inflate(context, R.layout.fragment_register_p3, null);
		TextView title = (TextView) view.findViewById(R.id.textHeadleBar);
		title.setText("注册");
		nameEdit = (EditText) view.findViewById(R.id.et_name);
		passwordEdit = (EditText) view.findViewById(R.id.et_password);
		submitButton = (Button) view.findViewById(R.id.submitButton);
		backButton = (ImageButton) view.findViewById(R.id.ibtn_login_back);

		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		return view;
	}

	private String name, password;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_login_back:
			((LoginActivity) context).onBackPressed();
			break;
		case R.id.submitButton:
			submit();
			break;
		}
	}

	private void submit() {
		// The extras are set before the request so a later page can read name and hashed password
		// back from the activity's intent.
		if (validateInput()) {
			((LoginActivity) context)
					.getIntent()
					.putExtra("name",
							name).putExtra("password", MD5.encryptMD5(password));
			switch (1) {
			case 1:
				PersonCreateFormModel fModel = new PersonCreateFormModel();
				fModel.AccountType = 1;
				fModel.AliasName = name;
				fModel.Code = RenvoViaApplication.getCode();
				String result = PhoneUtils.getFen(((LoginActivity) context));
				// The result is split on '*' into two integers, so "1080*1920" gives Width 1080
				// and Height 1920.
				String fens[] = result.split("\\*");
				fModel.Width = Integer.valueOf(fens[0]);
				fModel.Height = Integer.valueOf(fens[1]);
				fModel.Password = MD5.encryptMD5(password);
				fModel.Token = RenvoViaApplication.getToken();
				String param = JavaBeanToJson.toJson(fModel);
				this.httpPost(fModel.getKey(), param);
				// The fields are cleared right after sending, whatever the reply turns out to be.
				nameEdit.setText("");
				passwordEdit.setText("");
				break;
			case 2:
				switchPage(8);
				break;
			case 3:
				switchPage(9);
				break;
			}
		}
	}

	/**
	 * Stops at the first failure with a toast: empty nickname, empty password, or a password
	 * shorter than 6 after trimming, so " abc12 " trims to 5 characters and is rejected.
	 */
	private boolean validateInput() {
		boolean result = true;
		name = nameEdit.getText().toString().trim();
		if (StringUtils.isEmpty(name)) {
			RenvoViaApplication.showToast("请输入昵称");
			return !result;
		}
		password = passwordEdit.getText().toString().trim();
		if (StringUtils.isEmpty(password)) {
			RenvoViaApplication.showToast("请输入密码");
			return !result;
		}
		if (password.length() < 6) {
			RenvoViaApplication.showToast("密码长度不能小于6位");
			return !result;
		}
		return result;
	}

	@Override
	public void parserJson(String json) {
		// Empty replies are ignored; a reply that does not parse into a login model shows a
		// generic error toast.
		if (!StringUtils.isEmpty(json)) {
			LogUtils.i("====RegisterPager3==parserJson========"+json);
			AccountLoginViewModel vModel = ParserJsonUtils.parserJson(json,
					AccountLoginViewModel.class, context);
			if (vModel != null) {
				LoginActivity.saveLoginAndEnter(vModel, context);
				// 保存登录账户信息
				ChatHelper.saveAccountInfo(context, vModel.AccountSN + "",
						HLSAPI.HXPASS, vModel.AliasName);
				// Account type 3 skips chat registration, although its account info is still saved
				// above.
				if (vModel.getAccountType() != 3) {
					ChatHelper.registerAccount(context);
				}
			} else {
				RenvoViaApplication.showToast("程序异常");
			}
		}
	}

}
