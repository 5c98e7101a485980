/*
 * Shows the splash screen with the app version and adds a desktop shortcut once. Depending on the
 * stored update flag, it then either asks the server for a newer version or moves on after a
 * delay. The version check sends the platform and the current version name through BaseRequest and
 * passes the reply to WelcomeVersionCallBack. showUpdateDialog reads versionModel, so that field
 * must be set before it runs. The dialog buttons, the APK download and the delayed start all go
 * through helper classes that receive this activity.
 */
package com.renvovia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.formmodel.ManuVersionFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.viewmodel.ManuVersionViewModel;
import com.lidroid.xutils.HttpUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 欢迎界面
 * 
 */
public class WelcomeActivity extends Activity {
	private TextView versionLabel;
	TextView statusText;

	/**
	 * WelcomeHandler receives this activity; enterAfterDelay posts the start task on it.
	 */
	private Handler handler = new WelcomeHandler(this);
	AlertDialog updateDialog;
	/**
	 * Read by showUpdateDialog; if it is null there, a NullPointerException is thrown.
	 */
	ManuVersionViewModel versionModel;
	private Button updateButton;
	private Button laterButton;

	private void checkUpdate() {

		ManuVersionFormModel formModel = new ManuVersionFormModel();
		// The form carries PlatType 1 and the installed version name; it becomes the query string
		// and also supplies the request key.
		formModel.PlatType = 1;
		formModel.Version = getVersionName();

		String params = JavaBeanToURLUtils.getParamToString(formModel);
		// When offline, the activity shows a toast and closes without posting the delayed start
		// task.
		if (NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())) {
			BaseRequest.httpGet(formModel.getKey(), params,
					new WelcomeVersionCallBack(this));

		} else {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			finish();
		}

	}

	/**
	 * 显示版本信息提示框
	 */
	final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		View view = View.inflate(this, R.layout.dialog_update_v, null);
		TextView vTitle = (TextView) view.findViewById(R.id.dialog_update_v_t);
		vTitle.setText("版本号:" + versionModel.VersionTitle);
		ListView listView = (ListView) view.findViewById(R.id.dialog_update_v_l);

		// Notes are split on single spaces, so "fix login" becomes two rows, and two spaces in a
		// row produce an empty row.
		List<String> list = Arrays.asList(versionModel.VersionNote.split(" "));

		listView.setAdapter(new WelcomeStringAdapter(this, list, this));

		updateButton = (Button) view.findViewById(R.id.dialog_update_v_b_u);
		laterButton = (Button) view.findViewById(R.id.dialog_update_v_b_l);
		laterButton.setOnClickListener(new WelcomeDismissClickListener(this));
		updateButton.setOnClickListener(new WelcomeUpdateClickListener(this));

		// Not cancelable, so the back key and outside taps leave it open and one of the two
		// buttons must dismiss it.
		builder.setCancelable(false);

		updateDialog = builder.create();
		// Zero spacing lets the custom layout fill the dialog.
		updateDialog.setView(view, 0, 0, 0, 0);

		updateDialog.show();

	}

	/**
	 * 延迟1秒后执行启动任务
	 */
	protected void enterAfterDelay() {
		// The start task runs after 1000 ms on the handler's thread.
		handler.postDelayed(new WelcomeStartTask(this), 1000);

	}

	/**
	 * 下载APK
	 * 
	 * @param url
	 *            链接
	 * @param title
	 *            title
	 * @param context
	 *            上下文
	 */
	public void downloadApk(String url, String title, Context context,
			TextView info) {
		// SD卡可用时才下载
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// Runs only when external storage is mounted; otherwise the method returns with no
			// message. The file goes to the storage root as RenvoVia plus the title plus .apk, so
			// title 2.1 gives RenvoVia2.1.apk, and progress goes to ApkDownloadCallBack with the
			// given TextView.
			HttpUtils httpUtils = new HttpUtils();
			httpUtils.download(url,
					Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/RenvoVia" + title + ".apk",
					new ApkDownloadCallBack(this, context, info));

		}

	}

	/**
	 * 返回版本号
	 * 
	 * @return 版本号
	 */
	public String getVersionName() {
		PackageManager pm = getPackageManager();

		// Stays empty if the package lookup fails, so the label and the update request then carry
		// an empty version.
		String versionName = "";
		try {
			PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
			versionName = info.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 向桌面添加快捷方式
	 */
	public void createShortcut() {
		// The shortCut flag makes this run once for the stored preferences; it is set after the
		// broadcast whether or not the launcher adds the shortcut.
		boolean shortCut = SharedPreferencesUtil.getBoolean(this, "shortCut",
				false);
		if (!shortCut) {
			Intent shortcutIntent = new Intent();
			shortcutIntent
					.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			// 名称和图标
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
					getString(R.string.shortcut));
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapFactory
					.decodeResource(this.getResources(), R.drawable.icon));
			// 点击时干什么

			Intent intent = new Intent();
			// The shortcut starts this splash activity as a normal launcher entry.
			intent.setAction("android.intent.action.MAIN");
			intent.addCategory("android.intent.category.LAUNCHER");
			intent.setClassName(this.getPackageName(),
					WelcomeActivity.class.getName());

			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
			// 发送广播
			sendBroadcast(shortcutIntent);

			RenvoViaApplication.showToast("已创建快键方式");
			SharedPreferencesUtil.saveBoolean(this, "shortCut", true);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);

		StatService.setLogSenderDelayed(10);

		versionLabel = (TextView) findViewById(R.id.splash_version);
		versionLabel.setText("版本号:" + getVersionName());

		statusText = (TextView) findViewById(R.id.splash_status);

		// 从SharedPreferences获取是否需要更新的信息
		boolean update = SharedPreferencesUtil.getBoolean(this, "update", true);

		// 创建快捷方式
		createShortcut();

		// The update flag defaults to true, so a fresh install always checks for updates; with it
		// off, the app goes straight to the delayed start.
		if (update) {
			checkUpdate();// 检查更新
		} else {
			// 自动升级已关闭,延迟加载
			enterAfterDelay();

		}
		// Fades the splash layout from 30% to full opacity over 800 ms, whatever the update check
		// does.
		AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
		animation.setDuration(800);
		View mLayout = findViewById(R.id.splash_main);

		mLayout.startAnimation(animation);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
