/*
 * Settings screen with three server-stored on/off switches, cache size display and clearing, and
 * links to the about and feedback pages. onCreate builds the views and requests the current switch
 * values; parserJson maps each returned value to a switch (2 means on). Leaving the screen through
 * back or the back button sends all three switch states to the server when a network is available.
 * In that branch the default back action is not called, so the screen stays open until
 * onRequestFinished performs it.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.SetupSwitchDetailFormModel;
import com.renvovia.formmodel.SetupSwitchEditWFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.DataCleanManager;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.MyButton;
import com.renvovia.viewmodel.SetupSwitchDetailViewModel;

import java.io.File;

public class SettingActivity extends BaseInternetActivity implements
		OnClickListener {

	private TextView titleView, cacheSizeView;
	private ImageView backButton;
	private TextView clearCacheView;
	private TextView aboutView;
	private TextView feedbackView;

	private MyButton planSwitch;
	private MyButton p2pSwitch;
	private MyButton centSwitch;

	private int pendingRequest = 0;
	private SetupSwitchDetailViewModel setupDetail;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.titleTextView);
		// Account types other than 1 hide the p2p switch row and its divider lines. p2pSwitch is
		// still looked up, and its state is still sent when leaving.
		if (RenvoViaApplication.getAccountType() != 1) {
			findViewById(R.id.line_as5).setVisibility(View.GONE);
			findViewById(R.id.p2p_switch_tit).setVisibility(View.GONE);
			findViewById(R.id.line_as10).setVisibility(View.GONE);
			findViewById(R.id.as5).setVisibility(View.GONE);
		}
		planSwitch = (MyButton) findViewById(R.id.planSwitchButton);
		p2pSwitch = (MyButton) findViewById(R.id.p2pSwithButton);
		centSwitch = (MyButton) findViewById(R.id.centSwitchButton);
		clearCacheView = (TextView) findViewById(R.id.clearCacheTextView);
		aboutView = (TextView) findViewById(R.id.aboutTextView);
		feedbackView = (TextView) findViewById(R.id.feedbackTextView);
		cacheSizeView = (TextView) findViewById(R.id.cacheSizeTextView);
		// The cache size is shown as soon as the label is found, before any click listeners are
		// attached.
		refreshCacheSize();

		feedbackView.setOnClickListener(this);
		clearCacheView.setOnClickListener(this);
		aboutView.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * Requests the stored switch values using the current stamp and token; the reply is applied in
	 * parserJson.
	 */
	private void loadSetupSwitches() {
		titleView.setText("设置");
		SetupSwitchDetailFormModel setupSwitchDetailFormModel = new SetupSwitchDetailFormModel();
		setupSwitchDetailFormModel.Stamp = RenvoViaApplication
				.getStamp();
		setupSwitchDetailFormModel.Token = RenvoViaApplication.getToken();
		String params = JavaBeanToURLUtils
				.getParamToString(setupSwitchDetailFormModel);
		httpNewGet(setupSwitchDetailFormModel.getKey(), params);
	}

	/**
	 * 刷新缓存大小
	 */
	public void refreshCacheSize() {
		try {
			// Size is measured over the app's internal cache directory. Zero shows a bare "0"
			// instead of a formatted size, and any exception only prints a stack trace and leaves
			// the label as it was.
			File file = new File(getCacheDir().getAbsolutePath());
			long size = DataCleanManager.getFolderSize(file);
			if (size == 0) {
				cacheSizeView.setText("0");
			} else
				cacheSizeView.setText(DataCleanManager.getFormatSize(size));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 开关保存请求结束后（成功或失败）离开设置页
	 */
	void onRequestFinished() {
		// Calls the superclass directly so the overriding onBackPressed, which would send the save
		// request again, is bypassed.
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// The save is attempted only with a connection. Offline, a toast is shown and the screen
		// closes at once without sending the switch states.
		if (NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())) {
			SetupSwitchEditWFormModel setupSwitchEditWFormModel = new SetupSwitchEditWFormModel();
			// Encoding: a switch that is on is sent as 2 and off as 1, the same meaning parserJson
			// reads. For example, plan on and p2p off give PlanSetup=2 and P2PSetup=1.
			setupSwitchEditWFormModel.P2PSetup = p2pSwitch.isState() ? 2 : 1;
			setupSwitchEditWFormModel.PlanSetup = planSwitch.isState() ? 2 : 1;
			setupSwitchEditWFormModel.CentSetup = centSwitch.isState() ? 2 : 1;
			setupSwitchEditWFormModel.Stamp = RenvoViaApplication
					.getStamp();
			setupSwitchEditWFormModel.Token = RenvoViaApplication
					.getToken();
			LogUtils.i("=========params===========");
			String params = JavaBeanToURLUtils
					.getParamToString(setupSwitchEditWFormModel);
			// This request is sent through BaseRequest with its own callback object rather than
			// through httpNewGet.
			BaseRequest.httpGet(setupSwitchEditWFormModel.getKey(), params,
					new SettingRequestCallBack(this));
		} else {
			RenvoViaApplication.showToast("状态保存失败");
			super.onBackPressed();
		}

	}

	@Override
	public void onClick(View v) {
		// intent stays null for the back and clear-cache cases, so only the about and feedback
		// rows start another activity.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.backButton:
			onBackPressed();
			break;
		case R.id.aboutTextView:
			intent = new Intent(getApplication(), MyAboutRenvoviaActivity.class);
			break;
		case R.id.feedbackTextView:
			intent = new Intent(getApplication(), MyFeedBackActivity.class);
			break;
		case R.id.clearCacheTextView:
			// The size is recomputed right after clearing so the label matches the emptied cache.
			DataCleanManager.cleanInternalCache(this);
			refreshCacheSize();
			RenvoViaApplication.showToast("清除完成");
			break;
		}
		if (intent != null)
			startActivity(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		initViews();
		// Must follow initViews, because it writes titleView, and the reply it triggers sets the
		// switch views.
		loadSetupSwitches();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this); // 日志统计,用于打开activity统计打开时长
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Recomputed on every resume so cache changes made while away are reflected.
		refreshCacheSize();
		// 日志统计,用于打开activity统计打开时长
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String dataSource) {
		// Empty responses are ignored, and a failed parse leaves the switches unchanged. Any value
		// other than 2, such as 1, turns the matching switch off.
		if (!StringUtils.isEmpty(dataSource) && (pendingRequest == 0)) {
			setupDetail = ParserJsonUtils.parserJson(dataSource,
					SetupSwitchDetailViewModel.class, this);
			if (setupDetail != null) {
				planSwitch.setState(setupDetail.PlanSetup == 2 ? true : false);
				p2pSwitch.setState(setupDetail.P2PSetup == 2 ? true : false);
				centSwitch
						.setState(setupDetail.CentSetup == 2 ? true : false);
			}
		}
	}

}
