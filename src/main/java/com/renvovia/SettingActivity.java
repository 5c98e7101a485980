/*
 * Loads the user's default setup value into a toggle and saves the toggle state back to the server
 * when the user leaves. onCreate sends a GET for the current setting, and parserJson maps DefSetup
 * 2 to on and any other value to off. Back, whether from the system key or the back view, posts
 * the toggle as DefSetup 2 or 1 with a SettingSaveCallback instead of running the default back
 * handling. The other rows clear the bitmap cache or open the about and feedback screens.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboSetupDetailFormModel;
import com.renvovia.formmodel.WeiboSetupEditWFormModel;
import com.renvovia.reflection.BaseRequest;
import com.renvovia.tool.CreateThreadLoadBitMap;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.MyButton;
import com.renvovia.viewmodel.WeiboSetupDetailViewModel;

/**
 * @conment:设置
 */
public class SettingActivity extends BaseInternetActivity implements
		View.OnClickListener {

	private ImageView backView;
	private TextView titleView;
	private MyButton toggleButton;
	private TextView clearCacheView;
	private TextView aboutView;
	private TextView feedbackView;
	private WeiboSetupDetailViewModel setupModel;

	private int loaded = 0;

	private void bindViews() {
		backView = (ImageView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.back_text);
		toggleButton = (MyButton) findViewById(R.id.setting_ib_switch);
		clearCacheView = (TextView) findViewById(R.id.setting_tv_clearcache);
		aboutView = (TextView) findViewById(R.id.setting_tv_about);
		feedbackView = (TextView) findViewById(R.id.setting_tv_feedback);
		feedbackView.setOnClickListener(this);
		clearCacheView.setOnClickListener(this);
		aboutView.setOnClickListener(this);
		backView.setOnClickListener(this);
	}

	/**
	 * The title text is set here rather than in bindViews; the current setting is then requested
	 * with the application's stamp and token as URL parameters.
	 */
	private void loadSetup() {
		titleView.setText("设置");
		WeiboSetupDetailFormModel formModel = new WeiboSetupDetailFormModel();
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		String params = JavaBeanToURLUtils.getParamToString(formModel);
		httpNewGet(formModel.getKey(), params);
	}

	@Override
	public void onBackPressed() {
		WeiboSetupEditWFormModel formModel = new WeiboSetupEditWFormModel();
		// An on toggle is saved as 2 and an off toggle as 1, matching parserJson, which reads only
		// 2 as on.
		formModel.DefSetup = toggleButton.isState() ? 2 : 1;
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		// The save is sent as a JSON body through BaseRequest.httpPost, unlike the load in
		// loadSetup, which sends URL parameters.
		String params = JavaBeanToJson.toJson(formModel);
		LogUtils.i("=====SettingActivity===json===========" + params);
		BaseRequest.httpPost(formModel.getKey(), params,
				new SettingSaveCallback(this));
	}

	@Override
	public void onClick(View v) {
		// intent stays null for back and clear-cache, so only the about and feedback rows start
		// another activity.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.back: {
			onBackPressed();
			break;
		}
		case R.id.setting_tv_clearcache: {
			// clearCache runs on the click itself, and the toast is shown only after it returns.
			CreateThreadLoadBitMap.clearCache();
			RenvoViaApplication.showToast("清理完成");
			break;
		}
		case R.id.setting_tv_about: {
			intent = new Intent(getApplication(), MyAboutRenvoviaActivity.class);
			break;
		}
		case R.id.setting_tv_feedback: {
			intent = new Intent(getApplication(), MyFeedBackActivity.class);
			break;
		}
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 只显示内容没有标题
		setContentView(R.layout.fragment_setting);
		bindViews();
		loadSetup();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json) && loaded == 0) {
			setupModel = ParserJsonUtils.parserJson(json,
					WeiboSetupDetailViewModel.class, this);
			if (setupModel != null) {
				// Any DefSetup other than 2, including 0 or an unexpected value, shows the toggle
				// off.
				toggleButton.setState(setupModel.DefSetup == 2 ? true : false);
			}
		}
	}

}
