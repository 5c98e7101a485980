/*
 * Screen where the user enters the SMS verification code. initData disables the request button and
 * starts a CountdownThread, which posts one message per second to a CountdownHandler that rewrites
 * the button text and re-enables it at the last tick. The counting flag is how stopCountdown or
 * the handler ends the thread. Submitting stores the code on the application and sends it with the
 * token, and a successful reply stores the new token and moves to the next page.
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

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.LoginActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.AccountRegister2FormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.AccountRegister2ViewModel;

/**
 * 注册：输入验证码
 */
public class RegisterCodePager extends BasePager implements
        View.OnClickListener {

    public EditText codeEdit;
    public Button getCodeButton;
    public Button submitButton;
    public ImageButton backButton;
    public TextView titleText;
    /**
     * Read by CountdownThread's loop on a background thread and written on the UI thread; setting
     * it false ends the loop at its next condition check.
     */
    boolean counting = true;

    public RegisterCodePager(Context context) {
        super(context);
    }

    /**
     * Clears counting so the thread ends at its next check, and drops the thread reference so a
     * second call does nothing.
     */
    public void stopCountdown() {
        if (countdownThread != null) {
            counting = false;
            countdownThread = null;
            getCodeButton.setText("重新获取验证码");
        }
    }

    /**
     * 跳转到另一个界面
     *
     * @param page 要跳转的界面编号
     */
    public void switchPage(int page) {
        LoginActivity activity = (LoginActivity) this.context;
        // Adds 5 before calling LoginActivity.setPage, so switchPage(2) opens activity page 7.
        activity.setPage(page + 5);
    }


    private static Thread countdownThread;

    /**
     * The code is kept on RenvoViaApplication because RegisterNamePager and MarriageRegisterPager
     * read it back with getCode for their own requests; the input field is cleared after sending.
     */
    public void submitVerifyCode(String code) {
        AccountRegister2FormModel fModel = new AccountRegister2FormModel();
        fModel.Code = code;
        fModel.Token = RenvoViaApplication.getToken();
        RenvoViaApplication.setCode(code);
        httpGet(fModel.getKey(), JavaBeanToURLUtils.getParamToString(fModel));
        codeEdit.setText("");
    }

    @Override
    public void initData() {
        // Each call starts a new 120-second countdown; counting is set true first so the new
        // thread's loop condition holds.
        counting = true;
        getCodeButton.setEnabled(false);
        getCodeButton.setBackgroundColor(Color.parseColor("#d8d7d7"));
        countdownThread = new CountdownThread(this);
        countdownThread.start();
    }

    @Override
    public View initView() {
        view = View.inflate(context, R.layout.fragment_register_code, null);
        codeEdit = (EditText) view.findViewById(R.id.et_code);
        getCodeButton = (Button) view.findViewById(R.id.btn_getcode);
        backButton = (ImageButton) view.findViewById(R.id.ibtn_login_back);
        submitButton = (Button) view.findViewById(R.id.btn_verify_code);
        getCodeButton.setEnabled(false);
        submitButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        titleText = (TextView) view.findViewById(R.id.textHeadleBar);
        titleText.setText("注册");
        return view;
    }

    /**
     * A Handler built with no Looper binds to the thread that creates the pager, so
     * CountdownThread's messages change the button on that thread.
     */
    Handler handler = new CountdownHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getcode:
                // Asks a fresh RegisterPhonePager to request a new code for the stored phone, then
                // restarts the countdown.
                new RegisterPhonePager(this.context).requestVerificationCode(RenvoViaApplication.getPhone());
                initData();
                break;
            case R.id.ibtn_login_back:
                stopCountdown();
                ((LoginActivity) context).onBackPressed();
                break;
            case R.id.btn_verify_code:
                String code = codeEdit.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    RenvoViaApplication.showToast("请输入验证码");
                } else if (code.length() < 6) {
                    RenvoViaApplication.showToast("验证码错误");
                } else
                    submitVerifyCode(code);
                break;
        }
    }

    @Override
    public void parserJson(String json) {
        if (!StringUtils.isEmpty(json)) {
            // Success needs Code equal to OK in any letter case and a non-null Data; the countdown
            // then stops and the reply's token replaces the stored one before moving on. An ERROR
            // reply shows the server message, and any other reply is ignored.
            JsonpMsg msg = ParserJsonUtils.parserJson(json);
            if (msg != null && "OK".equalsIgnoreCase(msg.Code)
                    && msg.Data != null) {
                stopCountdown();
                AccountRegister2ViewModel vModel = ParserJsonUtils
                        .parserJson(json, AccountRegister2ViewModel.class,
                                this.context);
                if (vModel != null) {
                    if (vModel.Token != null) {
                        RenvoViaApplication.setToken(vModel.Token);
                        switchPage(2);
                    } else {
                        RenvoViaApplication.showToast("程序异常");
                    }
                } else {
                    RenvoViaApplication.showToast("程序异常");
                }
            } else if (msg != null && "ERROR".equalsIgnoreCase(msg.Code)) {

                RenvoViaApplication.showToast(msg.Message);
            }
        }
    }

}
