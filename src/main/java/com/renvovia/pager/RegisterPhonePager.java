/*
 * First step of phone registration inside LoginActivity. The user types a number and taps next;
 * submitPhone checks it and shows a confirm dialog. The dialog's buttons use
 * ConfirmPhoneClickListener and DismissDialogClickListener, which both reach back to the dialog
 * field. Confirming stores the number app-wide and calls requestVerificationCode, which sends a
 * GET with the number as AccountID. parserJson then saves the returned token, shows a toast with
 * the stored phone, and moves LoginActivity to page 6. The back button moves it to page 0.
 */
package com.renvovia.pager;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.LoginActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.AccountRegister1FormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.AccountRegister1ViewModel;

public class RegisterPhonePager extends BasePager implements OnClickListener {
	private EditText phoneInput;
	private Button nextButton;
	private ImageButton backButton;
	private TextView titleText;
	private String phone;
	private Button confirmButton;
	private Button cancelButton;
	/**
	 * Package-visible so the dialog's listeners can dismiss it. showConfirmDialog replaces it with
	 * a new dialog on each call.
	 */
	AlertDialog dialog;

	public RegisterPhonePager(Context context) {
		super(context);
	}

	/**
	 * Empty input and numbers that fail PhoneUtils.isMobile each get their own toast and stop
	 * here. Only a number that passes both checks reaches the dialog.
	 */
	private void submitPhone() {
		this.phone = this.phoneInput.getText().toString().trim();
		if (StringUtils.isEmpty(this.phone)) {
			RenvoViaApplication.showToast("请输入手机号");
		}
		else if (!PhoneUtils.isMobile(this.phone)) {
			RenvoViaApplication.showToast("请输入正确的手机号");
		}
		else{
			showConfirmDialog(this.phone);
		}

	}

	/**
	 * A new dialog and new listeners are built on every call. The number shown in the message is
	 * the same one given to the confirm listener.
	 */
	private void showConfirmDialog(String phoneNumber) {
		AlertDialog.Builder builder = new AlertDialog.Builder(super.context);
		View dialogView = View.inflate(super.context,
				R.layout.dialog_phone_confirm, null);
		((TextView) dialogView.findViewById(R.id.confirm_msg)).setText("确认手机号 "
				+ phoneNumber + "我们\n将发送短信验证码到上面的手机号");
		this.confirmButton = ((Button) dialogView.findViewById(R.id.ensure_btn));
		this.cancelButton = ((Button) dialogView.findViewById(R.id.cancel_btn));
		this.cancelButton
				.setOnClickListener(new DismissDialogClickListener(this));
		this.confirmButton.setOnClickListener(new ConfirmPhoneClickListener(
				this, phoneNumber));
		this.dialog = builder.create();
		// Zero spacing on every side lets the custom view fill the dialog.
		this.dialog.setView(dialogView, 0, 0, 0, 0);
		this.dialog.show();
	}

	public void requestVerificationCode(String phoneNumber) {
		AccountRegister1FormModel formModel = new AccountRegister1FormModel();
		// The form carries only the number, as AccountID.
		formModel.AccountID = phoneNumber;
		String str = JavaBeanToURLUtils.getParamToString(formModel);
		super.httpGet(formModel.getKey(), str);
		// The box is cleared after the request is sent. The number still lives in phone and in the
		// phone set by the confirm listener.
		this.phoneInput.setText("");
		
	}

	@Override
	public void initData() {		
		
	}

	@Override
	public View initView() {
		this.view = View.inflate(super.context, R.layout.pager_register_phone,
				null);
		this.phoneInput = (EditText) this.view
				.findViewById(R.id.register_phone_input);
		this.nextButton = (Button) this.view
				.findViewById(R.id.register_phone_next);
		this.backButton = (ImageButton) this.view
				.findViewById(R.id.title_left_button);
		this.nextButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		this.titleText = (TextView) this.view.findViewById(R.id.title_text);
		this.titleText.setText("注册");
		return this.view;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.register_phone_next:
			submitPhone();
			break;
		// The casts here and in parserJson need this pager's context to be a LoginActivity.
		case R.id.title_left_button:
			((LoginActivity) this.context).setPage(0);
			break;
		default:
	
		}
	}

	@Override
	public void parserJson(String str) {
		
		// The response carries the session token, so it is not logged
		LogUtils.i("=====zhuce=========");

		// A null reply is treated as a network failure and only shows a toast.
		if (str != null) {
			AccountRegister1ViewModel registerViewModel = ParserJsonUtils
					.parserJson(str, AccountRegister1ViewModel.class,
							this.context);
			// A reply that parses to null shows nothing and stays on this page.
			if (registerViewModel != null) {
				// The returned Token is kept for requests. The toast shows the phone, which
				// ConfirmPhoneClickListener set before the request.
				RenvoViaApplication.setToken(registerViewModel.Token);
				RenvoViaApplication.showToast("短信已发送至 "
						+ RenvoViaApplication.getPhone());
				((LoginActivity) this.context).setPage(6);
			}
		} else {
			RenvoViaApplication.showToast("网络异常");
		}
	}

}
