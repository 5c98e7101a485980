/*
 * Second step of password recovery inside LoginActivity: the user types the SMS code, submitCode
 * sends it with the saved token and screen size through httpGet, and parserJson handles the reply.
 * initData greys out the resend button and starts an AccountLossCountdownThread built with this
 * pager, and stopCountdown clears the flag and restores the button text. On an OK reply with data,
 * the login fields are copied into RenvoViaApplication, the chat account is saved, and
 * LoginActivity switches to page 4. Resend reuses AccountLossPhonePager.requestCode with the
 * stored phone and restarts the countdown.
 */
package com.renvovia.pager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.LoginActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.AccountLoss2FormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.HLSAPI;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.AccountLoginViewModel;

public class AccountLossCodePager extends BasePager implements View.OnClickListener {
	private EditText codeInput;
	Button codeButton;
	private Button submitButton;
	private ImageButton backButton;
	private TextView titleText;
	private Thread countdownThread;
	/**
	 * Set true before each countdown start and false by stopCountdown; it is package-visible, like
	 * codeButton and countdownHandler, and the countdown thread and handler receive this pager.
	 */
	boolean countingDown = true;
	Handler countdownHandler = new AccountLossCountdownHandler(this);

	public AccountLossCodePager(Context context) {
		super(context);
	}

	/**
	 * 提交验证码
	 */
	private void submitCode() {

		String code = codeInput.getText().toString().trim();

		if (StringUtils.isEmpty(code)) {
			RenvoViaApplication.showToast("请输入验证码");
			return;
		} else {
			AccountLoss2FormModel fModel = new AccountLoss2FormModel();
			fModel.Code = code;
			// The token here is the one AccountLossPhonePager.parserJson stored from the
			// code-request reply.
			fModel.Token = RenvoViaApplication.getToken();

			// 获取设备宽度和高度
			String fen2 = PhoneUtils.getFen((LoginActivity) context);
			// Expects "width*height", e.g. "1080*1920" gives Width 1080 and Height 1920; a string
			// without "*" makes split2[1] throw, and a non-numeric part makes Integer.valueOf
			// throw NumberFormatException.
			String[] split2 = fen2.split("\\*");

			fModel.Width = Integer.valueOf(split2[0]);
			fModel.Height = Integer.valueOf(split2[1]);

			httpGet(fModel.getKey(), JavaBeanToURLUtils.getParamToString(fModel));

		}
	}

	/**
	 * 停止倒计时
	 */
	public void stopCountdown() {

		// No countdown is running, or it was already stopped, so the button text is left as it is.
		if (countdownThread == null) {
			return;
		}
		countingDown = false;
		// Clearing the reference makes a second call return early at the null check.
		countdownThread = null;
		codeButton.setText("重新获取验证码");

	}

	/**
	 * 保存登录信息
	 * 
	 * @param loginBean
	 */
	public void saveLoginInfo(AccountLoginViewModel loginBean) {
		RenvoViaApplication.setAliasName(loginBean.getAliasName());
		RenvoViaApplication.setToken(loginBean.Token);
		RenvoViaApplication.setStamp(loginBean.Stamp);
		RenvoViaApplication.setSignNote(loginBean.SignNote);
		RenvoViaApplication.setImageUrl(loginBean.ImageUrl);
		RenvoViaApplication.setAccountSN(loginBean.AccountSN);
		RenvoViaApplication.setAliasName(loginBean.AliasName);
		RenvoViaApplication.setA1SN(loginBean.A1SN);
		RenvoViaApplication.setA2SN(loginBean.A2SN);
		RenvoViaApplication.setA3SN(loginBean.A3SN);
		RenvoViaApplication.setCateXName(loginBean.CateXName);
		RenvoViaApplication.setAccountType(loginBean.AccountType);
		RenvoViaApplication.setJump(loginBean.Jump);

	}

	@Override
	public void initData() {

		countingDown = true;
		// The button is disabled and greyed before the thread starts, so it cannot be tapped
		// during the countdown.
		codeButton.setEnabled(false);
		codeButton.setBackgroundColor(Color.parseColor("#d8d7d7"));
		countdownThread = new AccountLossCountdownThread(this);
		countdownThread.start();

	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.pager_account_code, null);
		codeInput = (EditText) view.findViewById(R.id.et_code);
		codeButton = (Button) view.findViewById(R.id.btn_code);
		backButton = (ImageButton) view.findViewById(R.id.ib_main_top_back);
		submitButton = (Button) view.findViewById(R.id.btn_user_submit);
		// Disabled from the start, so resend cannot be tapped until the countdown code enables it.
		codeButton.setEnabled(false);

		submitButton.setOnClickListener(this);
		codeButton.setOnClickListener(this);

		backButton.setOnClickListener(this);

		titleText = (TextView) view.findViewById(R.id.tv_main_title);
		titleText.setText("找回密码");

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_user_submit:
			submitCode();
			break;
		case R.id.btn_code:
			// 重新请求验证码
			AccountLossPhonePager lossPhonePager = new AccountLossPhonePager(
					context);
			// A fresh pager is enough because requestCode uses no view fields; the phone was saved
			// by AccountLossPhonePager.submitPhone.
			lossPhonePager.requestCode(RenvoViaApplication.getPhone());
			// Restarts the countdown and disables the button again after each resend.
			initData();
			break;
		case R.id.ib_main_top_back:
			// The countdown is stopped before leaving for page 2.
			stopCountdown();
			((LoginActivity) context).setPage(2);
			break;
		}

	}

	@Override
	public void parserJson(String jsonResponse) {
		
		LogUtils.i("========parserJson============" + jsonResponse);
		
		if (StringUtils.isEmpty(jsonResponse)) {
			return;
		}

		JsonpMsg jm = ParserJsonUtils.parserJson(jsonResponse);
		// ERROR shows the server's Message; OK is handled only when Data is present, and a null
		// result or any other code does nothing.
		if (jm != null && "ERROR".equalsIgnoreCase(jm.Code)) {
			// 异常情况
			Toast.makeText(context, jm.Message, Toast.LENGTH_LONG).show();
			return;
		} else if (jm != null&&"OK".equalsIgnoreCase(jm.Code)&& jm.Data != null) {
			// 正常情况
			// 停止倒计时
			stopCountdown();
			// Data is converted into the login model; a null result falls through to the generic
			// error toast.
			AccountLoginViewModel loginBean = ParserJsonUtils.parserJson2(jm,
					AccountLoginViewModel.class);

			if (loginBean != null) {

				// 保存登陆信息
				saveLoginInfo(loginBean);
				// getAccountSN is passed as a string; getAliasName reads what saveLoginInfo just
				// stored.
				ChatHelper.saveAccountInfo(
						context,
						new StringBuilder(String.valueOf(RenvoViaApplication
								.getAccountSN())).toString(), HLSAPI.HXPASS,
						RenvoViaApplication.getAliasName());
				// 设置显示主页
				((LoginActivity) context).setPage(4);
			} else {
				// The countdown was already stopped above, so the user can request a new code.
				RenvoViaApplication.showToast("出现异常");
			}
		}
	}

}
