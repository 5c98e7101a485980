/*
 * Lets a user set a new password. initView wires the submit and back buttons, and submitPassword
 * checks the input and sends an AccountPassFormModel through httpGet. parserJson opens
 * MainActivity and closes the login screen when the reply code is OK. The context must be a
 * LoginActivity, because back navigation and finishing both cast it to one.
 */
package com.renvovia.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.LoginActivity;
import com.renvovia.activity.MainActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.AccountPassFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.MD5;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;

public class ChangePassPager extends BasePager implements OnClickListener {

	private ImageButton backButton;
	private Button submitButton;
	private EditText passwordEdit;
	private TextView titleText;
	
	public ChangePassPager(Context context)
	{
		super(context);		
	}

	private void submitPassword() {
		// The input is trimmed first, so leading or trailing spaces neither fill the field nor
		// count toward the length.
		String password=passwordEdit.getText().toString().trim();
		
		if(StringUtils.isEmpty(password))
		{
			RenvoViaApplication.showToast("请输入密码");
			return;
		}
		// Six characters is the minimum; for example, a trimmed input of 12345 is rejected with a
		// toast and nothing is sent.
		if(password.length()<6)
		{
			RenvoViaApplication.showToast("密码长度不能小于6");
			return;
		}
		
		AccountPassFormModel reqf =new AccountPassFormModel();
		reqf.Stamp=RenvoViaApplication.getStamp();
		reqf.Token=RenvoViaApplication.getToken();
			
		
		// Only the MD5.encryptMD5 result of the password goes into the request, next to the stamp
		// and token taken from RenvoViaApplication.
		reqf.Password=MD5.encryptMD5(password);
		
		String paramValue=JavaBeanToURLUtils.getParamToString(reqf);		
		String url=reqf.getKey();	

		httpGet(url, paramValue);
	}

	@Override
	public void initData() {

	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.changepass_pager, null);

		passwordEdit = (EditText) view.findViewById(R.id.edt_pass);
		submitButton = (Button) view.findViewById(R.id.btn_submit);
		backButton = (ImageButton) view.findViewById(R.id.ibtn_back);

		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		titleText = (TextView) view.findViewById(R.id.txt_title);
		titleText.setText("修改密码");
	
		return view;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_submit:
			submitPassword();
			break;
		case R.id.ibtn_back:
			((LoginActivity) context).setPage(3);
			break;
		default:
			break;
		}
	}

	@Override
	public void parserJson(String json) {
		LogUtils.i("ChangePassPager"+json);
			if(json!=null){
				
				JsonpMsg jm=ParserJsonUtils.parserJson(json);
				// Code is compared ignoring case, so ok and OK both count as success. Any other
				// parsed reply shows an error toast, and a null reply shows a separate one.
				if(jm!=null&&jm.getCode().equalsIgnoreCase("OK")){
					//成功后跳转到首页
					Intent intent=new Intent(context,MainActivity.class);
					context.startActivity(intent);
					((LoginActivity)context).finish();
				}
				else{

					RenvoViaApplication.showToast("页面跳转错误");
				}
				
			}
			else{
				RenvoViaApplication.showToast("程序异常");
			}
	}
}
