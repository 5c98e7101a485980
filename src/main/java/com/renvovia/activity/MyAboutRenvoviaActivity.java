/*
 * About screen that shows the current version name and a two-item menu. Item 0 asks the server
 * whether a newer version exists, sending PlatType 1 and the current version name through
 * BaseRequest.httpGet with an AboutVersionCallback bound to this activity. Item 1 opens
 * WebGradeActivity. showVersionDialog builds its content from versionInfo, so that field must be
 * filled before the dialog is shown.
 */
package com.renvovia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.formmodel.ManuVersionFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.viewmodel.ManuVersionViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyAboutRenvoviaActivity extends Activity implements
		OnClickListener {
	private ListView menuListView;
	private ImageView backView;

	private VersionItemAdapter menuAdapter;
	private ArrayList<String> menuItems;
	private TextView titleView;
	private TextView versionView;

	private Intent targetIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_my_about);
		initViews();
		initData();
	}

	private void initViews() {
		backView = (ImageView) this.findViewById(R.id.imageview_title_back);
		titleView = (TextView) this.findViewById(R.id.tv_text_title_common);

		menuListView = (ListView) this.findViewById(R.id.listview_info);
		versionView = (TextView) this.findViewById(R.id.tv_info_about);
	}

	// 初始化数据
	private void initData() {
		titleView.setText("关于婚礼颂");
		backView.setOnClickListener(this);
		versionView.setText("当前版本  "
				+ RenvoViaApplication.getVersionName());

		menuItems = new ArrayList<String>();
		menuItems.add("版本更新");
		menuItems.add("评个分吧");
		// The listener gets this activity, and its position is handled by onMenuItemClick.
		menuListView.setOnItemClickListener(new MyAboutItemClickListener(this));
		// The adapter is created only once and reused if initData runs again.
		if (menuAdapter == null) {
			menuAdapter = new VersionItemAdapter(this, menuItems,
					getApplication());
		}
		menuListView.setAdapter(menuAdapter);
	}

	/**
	 * Positions follow the order menuItems were added: 0 checks the version and 1 opens the rating
	 * page. After the switch, targetIntent is also started when it is non-null.
	 */
	final void onMenuItemClick(int p) {
		switch (p) {
		case 0:
			checkVersion();
			break;
		case 1:
			this.startActivity(new Intent(this, WebGradeActivity.class));
			break;
		default:
			break;
		}

		if (targetIntent != null) {
			this.startActivity(targetIntent);
		}
	}

	/**
	 * Read by showVersionDialog for the title and the note rows.
	 */
	ManuVersionViewModel versionInfo;

	// 获取是否要更新版本
	private void checkVersion() {
		String versionName = RenvoViaApplication.getVersionName();
		LogUtils.i("=======versionName======="+versionName);
		ManuVersionFormModel model = new ManuVersionFormModel();
		model.PlatType = 1;
		model.Version = versionName;
		String content = JavaBeanToURLUtils.getParamToString(model);
		// The request is asynchronous; the callback receives this activity and the version name
		// that was sent.
		BaseRequest.httpGet(model.getKey(), content, new AboutVersionCallback(
				this, versionName));
	}

	AlertDialog versionDialog;
	private Button updateButton;
	private Button cancelButton;

	// 弹出版本提示
	final void showVersionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View v = View.inflate(this, R.layout.dialog_version, null);
		TextView titleView = (TextView) v.findViewById(R.id.tv_title_version);
		titleView.setText("版本号:" + versionInfo.VersionTitle);
		ListView listView = (ListView) v.findViewById(R.id.lv_listview_dialog);
		// The note is split on single spaces, one list row per piece, e.g. "Fix login Add map"
		// gives four rows: "Fix", "login", "Add", "map".
		List<String> dataList = Arrays.asList(versionInfo.VersionNote.split(" "));
		listView.setAdapter(new AboutItemAdapter(this, dataList,
				this));
		updateButton = (Button) v.findViewById(R.id.btn_ok_dialog);
		cancelButton = (Button) v.findViewById(R.id.btn_cancel_dialog);
		cancelButton.setOnClickListener(new AboutDismissClickListener(this));
		updateButton.setOnClickListener(new AboutShareClickListener(this));
		// Not cancelable, so back and outside touches leave it open and only the two dialog
		// buttons act on it.
		builder.setCancelable(false);
		versionDialog = builder.create();
		// Zero padding lets the inflated layout fill the dialog frame.
		versionDialog.setView(v, 0, 0, 0, 0);
		versionDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_title_back:
			this.onBackPressed();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);;
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);;
	}
}
