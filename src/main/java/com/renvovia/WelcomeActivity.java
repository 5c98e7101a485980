/*
 * Runs the splash screen. It shows the installed version name, fades in the logo and creates a
 * launcher shortcut once. It then either asks the server about a newer version or, after 2000 ms,
 * posts StartMainRunnable. Two SharedPreferences flags steer this: "shortCut" is set after the
 * first shortcut broadcast, and "update" (default true) decides whether the version check runs.
 * showUpdateDialog reads versionInfo, so that field must be set before the dialog is shown.
 */
package com.renvovia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.ManuVersionFormModel;
import com.renvovia.reflection.BaseRequest;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.viewmodel.ManuVersionViewModel;
import com.lidroid.xutils.HttpUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 欢迎页面类
 *
 */

public class WelcomeActivity extends BaseInternetActivity {

	private TextView versionText;
	TextView statusText;
	private Button cancelButton;
	private Button confirmButton;
	AlertDialog updateDialog;
	/**
	 * Must be non-null before showUpdateDialog runs; it is read there without a check.
	 */
	ManuVersionViewModel versionInfo;
	
	/**
	 * goToMain posts its delayed runnable on this handler.
	 */
	private Handler handler = new WelcomeHandler(this);
	
    // 获取版本信息并检测是否需要更新
	private void checkUpdate() {
		
		ManuVersionFormModel formModel = new ManuVersionFormModel();
		formModel.PlatType = 1;
		formModel.Version = getVersionName();
		
		// The form model's fields become the query string, and getKey supplies the request target;
		// the reply goes to VersionCallback, not to parserJson.
		String params = JavaBeanToURLUtils.getParamToString(formModel);
		BaseRequest.httpGet(formModel.getKey(), params, new VersionCallback(this));
	}

	// 显示更新对话框
	final void showUpdateDialog() {
		
		// 创建AlertDialog对象
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// 导入自定义布局
		View view = View.inflate(this, R.layout.update_dialog, null);

		// 设置显示版本号信息内容
		TextView versionTitle = (TextView) view
				.findViewById(R.id.update_version_title);
		versionTitle.setText("版本号:" + versionInfo.VersionTitle);

		ListView versionNoteList = (ListView) view
				.findViewById(R.id.update_version_note);
        
		// The note is split on single spaces, one list row per piece: "a b" gives two rows, and "a
		// b" gives three, the middle one empty.
		String[] noteList = versionInfo.VersionNote.split(" ");
		List<String> lists = Arrays.asList(noteList);
		ListAdapter adapter = new VersionNoteAdapter(this, lists, this); // 创建适配器
		versionNoteList.setAdapter(adapter);

		this.confirmButton = (Button) view.findViewById(R.id.update_confirm);
		this.cancelButton = (Button) view.findViewById(R.id.update_cancel);
		// 设置按钮监听
		this.cancelButton.setOnClickListener(new UpdateCancelListener(this));
		this.confirmButton.setOnClickListener(new UpdateConfirmListener(this));

		// 对话框不可取消
		builder.setCancelable(false);
		// Because setCancelable(false) is set, the back key cannot dismiss the dialog; only the
		// two button listeners act on it.
		updateDialog = builder.create();
		// 给对话框设置布局
		updateDialog.setView(view,0,0,0,0);
		// 显示对话框
		updateDialog.show();
		
	}
	
	/**
	 * Returns an empty string when the package lookup fails, so the version label then shows only
	 * its prefix.
	 */
	final String getVersionName() {
		// 获取包管理器
		PackageManager packageManager = this.getPackageManager();
		String versionName = "";
		try {
			// 获取当前软件包的版本信息
			PackageInfo packageInfo = packageManager.getPackageInfo(
					this.getPackageName(), 0);
			// 获取当前软件包的版本号
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return versionName;
	}
	
	// 当不用做版本更新时，自动进入主界面
	protected void goToMain() {
		// The delay is 2000 ms and the handler is created with the activity, so the switch happens
		// on that handler's thread.
		handler.postDelayed(new StartMainRunnable(this), 2000);
	}
	
	// 下载apk文件
	public void downloadApk(String url, String title, Context context, TextView textView) {
		// 判断SD卡是否存在并且可读写
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// 此处谨记，如果访问sdcard，必须在manifest里添加  访问sdcard的权限

			// 获取路径
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleApp" + title + ".apk";
			// The title is appended with no separator, so a title "2" gives ".../ExampleApp2.apk"
			// under the external storage root.
			String target = path;

			// The download runs asynchronously; nothing happens at all when storage is not
			// mounted.
			new HttpUtils().download(url, target, new DownloadCallback(this, context, textView));
		}
	}

	/**
	 * The flag is saved only after the broadcast is sent, so every later launch returns at the
	 * first check, whether or not the launcher made the shortcut.
	 */
	public void createShortcut() {
		// 如果尚未创建过快捷方式，则创建桌面快捷方式
		boolean hasShortCut = SharedPreferencesUtil.getBoolean(this,"shortCut", false);
		if(hasShortCut) {
			return;
		}		
		// 利用意图和桌面进行交互，给桌面发送广播请求创建快捷方式
		Intent intent = new Intent();
		intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		// 给intent设置title和icon
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "ExampleApp");
		
		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.welcome1);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON,bitmap);
		
		// 快捷方式启动的意图
		Intent shortCut = new Intent();
		
		shortCut.setAction(Intent.ACTION_MAIN);
		shortCut.addCategory(Intent.CATEGORY_LAUNCHER);
		// The shortcut reopens this splash activity, not the main screen.
		shortCut.setClassName(getPackageName(), WelcomeActivity.class.getName());
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortCut);
		sendBroadcast(intent);
		Toast.makeText(this, "已创建快键方式", Toast.LENGTH_SHORT).show();

		SharedPreferencesUtil.saveBoolean(this,"shortCut", true);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_welcome);
		
		// 设置统计日志发送延迟
        StatService.setLogSenderDelayed(10);
        
		// 显示版本号
		versionText = (TextView) findViewById(R.id.version_number);
		this.versionText.setText("版本号:" + this.getVersionName());
		statusText = (TextView) findViewById(R.id.loading_status);
		
		// 判断是否需要检查更新
		boolean isUpdate = SharedPreferencesUtil.getBoolean(this, "update", true);

		// Runs before either branch, so the shortcut attempt happens whether or not an update
		// check follows.
		createShortcut();

		// 如果需要检测更新
		if (isUpdate) {
			this.checkUpdate();
		} else {
			// 不用做版本检测的话，直接跳转到主界面
			this.goToMain();
		}
		
		// The logo fades from 30% to full opacity over 800 ms, while the check or the 2000 ms
		// delay runs.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1);
		alphaAnimation.setDuration(800);
		
		
		findViewById(R.id.iv_welcomelogo).startAnimation(alphaAnimation);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Each onPause report is paired with the onResume report below.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		StatService.onResume(this);
	}


	/*
     * 解析数据
     * 异步请求完毕后，调用该函数
     */
	@Override
	public void parserJson(String json) {
        
	}
	
	

	
}
