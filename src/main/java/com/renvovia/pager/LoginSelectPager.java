/*
 * Entry choice on the login screen: two buttons switch the hosting LoginActivity to page 1 or page
 * 5, and the page loads no data.
 */
package com.renvovia.pager;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.renvovia.R;
import com.renvovia.activity.LoginActivity;
import com.renvovia.base.BasePager;

/**
 * 登录选择页面
 */
public class LoginSelectPager extends BasePager implements OnClickListener {

	private Button firstButton;
	private Button secondButton;

	public LoginSelectPager(Context context) {
		super(context);
	}

	@Override
	public void initData() {

	}

	@Override
	public View initView() {
		view = View.inflate(context, R.layout.login_select_pager, null);

		firstButton = (Button) view.findViewById(R.id.btn_first);
		secondButton = (Button) view.findViewById(R.id.btn_second);
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// The cast requires the context to be a LoginActivity; any other activity makes the click
		// throw ClassCastException.
		switch (v.getId()) {
		case R.id.btn_first:
			((LoginActivity) context).setPage(1);
			break;
		case R.id.btn_second:
			((LoginActivity) context).setPage(5);
			break;
		default:
			break;
		}

	}

	/**
	 * Left empty because this page sends no request.
	 */
	@Override
	public void parserJson(String json) {
	}
}
