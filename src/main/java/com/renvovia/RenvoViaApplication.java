/*
 * Holds process-wide session and user state in static fields, reached through static getters and
 * setters, and sets up shared services when the process starts. onCreate installs a CrashHandler
 * on the creating thread, fills the city code list, captures the application context, main thread,
 * looper and a handler, stores the instance, turns on EMChat auto login, then initializes
 * huanxinManager and the image loader. getUserName, showToast and getVersionName read appContext,
 * so they only work once onCreate has run. A list of activities supports closing screens by class
 * and keeping one instance per class.
 */
package com.renvovia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.sydedex.CallManager;
import com.sydedex.domain.User;
import com.renvovia.tool.SharedPreferencesUtil;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RenvoViaApplication extends Application {

	public static int accountSN;
	public static String imageUrl;
	public static String signNote;
	public static int versionCode;
	public static int pageSize;
	public static int pageIndex;
	/**
	 * Replaced with a new list each time initCityCodes runs.
	 */
	public static List<Integer> cityCodes;

	private static String token;

	private static String stamp;
	private static int accountType;

	private static String cateXName;
	/**
	 * Starts as an empty string, unlike versionTitle, which stays null until setVersionTitle is called.
	 */
	private static String sessionCookie = new String();
	private static String versionTitle;

	private static String aliasName;

	private static String code;

	private static String phone;

	private static int citySN;
	private static int jump;

	/**
	 * Null until onCreate assigns it; every static helper that takes a Context passes this value.
	 */
	private static Context appContext;

	private static int mainThreadId;

	private static Thread mainThread;

	private static Looper mainLooper;

	private static Handler mainHandler;

	private static RenvoViaApplication instance;

	/**
	 * Created when the class loads, but only given a context by init in onCreate; the chat calls
	 * below all delegate to it.
	 */
	public static CallManager huanxinManager = new CallManager();

	public final String userKey = "username";

	/**
	 * Filled only through pushActivity, which is also the only place entries are removed;
	 * finishActivity finishes entries but leaves them listed.
	 */
	private List<Activity> activityStack = new ArrayList<Activity>();

	/**
	 * Carries the result of the scan in pushActivity to the removal step and is reset once the old
	 * entry is removed.
	 */
	private boolean pendingRemove = false;

	public static String getSessionCookie() {
		return sessionCookie;
	}

	public static void setJump(int jump) {
		RenvoViaApplication.jump = jump;
	}

	public static void setSessionCookie(String sessionCookie) {
		RenvoViaApplication.sessionCookie = sessionCookie;
	}

	public static int getJump() {
		return jump;
	}

	public static void setVersionTitle(String versionTitle) {
		RenvoViaApplication.versionTitle = versionTitle;
	}

	public static void setCitySN(int citySN) {
		RenvoViaApplication.citySN = citySN;
	}

	public static int getCitySN() {
		return citySN;
	}

	public static void setImageUrl(String imageUrl) {
		RenvoViaApplication.imageUrl = imageUrl;
	}

	public static void setAccountSN(int accountSN) {
		RenvoViaApplication.accountSN = accountSN;
	}

	public static String getVersionTitle() {
		return versionTitle;
	}

	public static void setSignNote(String signNote) {
		RenvoViaApplication.signNote = signNote;
	}

	public static void setVersionCode(int versionCode) {
		RenvoViaApplication.versionCode = versionCode;
	}

	public static int getAccountSN() {
		return accountSN;
	}

	public static void setAliasName(String aliasName) {
		RenvoViaApplication.aliasName = aliasName;
	}

	public static void setPageSize(int pageSize) {
		RenvoViaApplication.pageSize = pageSize;
	}

	public static String getImageUrl() {
		return imageUrl;
	}

	public static void setCateXName(String cateXName) {
		RenvoViaApplication.cateXName = cateXName;
	}

	public static void setPageIndex(int pageIndex) {
		RenvoViaApplication.pageIndex = pageIndex;
	}

	public static int getPageSize() {
		return pageSize;
	}

	public static void setPhone(String phone) {
		RenvoViaApplication.phone = phone;
	}

	public static void setAccountType(int accountType) {
		RenvoViaApplication.accountType = accountType;
	}

	public static String getAliasName() {
		return aliasName;
	}

	public static void setCode(String code) {
		RenvoViaApplication.code = code;
	}

	public static String getCateXName() {
		return cateXName;
	}

	public static void setToken(String token) {
		RenvoViaApplication.token = token;
	}

	public static int getAccountType() {
		return accountType;
	}

	public static void setStamp(String stamp) {
		RenvoViaApplication.stamp = stamp;
	}

	public static String getPhone() {
		return phone;
	}

	private static int a1SN;
	private static int a2SN;
	private static int a3SN;

	public static void setA1SN(int a1) {
		a1SN = a1;
	}

	public static void setA2SN(int a2) {
		a2SN = a2;
	}

	public static void setA3SN(int a3) {
		a3SN = a3;
	}

	/** The account the user signed in with, else the alias. */
	public static String getUserName() {
		// Needs appContext, so it must not be called before onCreate.
		return SharedPreferencesUtil.getString(appContext, "AccountID", aliasName);
	}

	public static void showToast(String message) {
		Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
	}

	public static String getCode() {
		return code;
	}

	public static String getToken() {
		return token;
	}

	public static String getStamp() {
		return stamp;
	}

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * Returns the empty string when the package lookup throws, otherwise the versionName from the
	 * package info.
	 */
	public static String getVersionName() {
		PackageManager manager = appContext.getPackageManager();
		String versionName = "";
		PackageInfo packageInfo;
		try {
			packageInfo = manager.getPackageInfo(appContext.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static RenvoViaApplication getInstance() {
		return instance;
	}

	/**
	 * Decodes to memory at most 480x800, uses 3 loader threads at priority NORM_PRIORITY - 2 = 3,
	 * a weak-reference memory cache of 5 * 1024 * 1024 = 5,242,880 bytes and a disk cache of
	 * 52,428,800 bytes capped at 100 files.
	 */
	public void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(480, 800).threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache()).memoryCacheSize(5 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100)
				.defaultDisplayImageOptions(createDisplayImageOptions()).build();
		ImageLoader.getInstance().init(config);
	}

	public void logout(EMCallBack callBack) {
		huanxinManager.logout(callBack);
	}

	/**
	 * 根据类关闭Activity
	 */
	public void finishActivity(Class<?> cls) {
		// Matches on exact class equality, so a subclass of cls is not finished; every matching
		// entry is finished.
		for (Activity a : activityStack) {
			if (a.getClass().equals(cls)) {
				a.finish();
			}
		}
	}

	public void setContactMap(Map<String, User> contacts) {
		huanxinManager.setContacts(contacts);
	}

	/**
	 * Keeps the last index whose class equals a's, appends a, then removes that older entry;
	 * appending at the end leaves earlier indices unchanged, so removeIndex stays valid. Example:
	 * [A1, B, A2] plus A3 gives removeIndex 2, then [A1, B, A2, A3], then [A1, B, A3]; only one
	 * older instance is removed, so A1 stays.
	 */
	public boolean pushActivity(Activity a) {
		int removeIndex = 0;
		for (int i = 0; i < activityStack.size(); i++) {
			if (activityStack.get(i).getClass().equals(a.getClass())) {
				pendingRemove = true;
				removeIndex = i;
			}
		}
		if (activityStack.add(a)) {
			if (pendingRemove) {
				pendingRemove = false;
				activityStack.remove(removeIndex);
			}
			return true;
		}
		return false;
	}

	public void setChatUser(String acountName) {
		huanxinManager.setUserName(acountName);
	}

	public void setChatToken(String token) {
		huanxinManager.setToken(token);
	}

	/**
	 * Four fixed codes, stored in this order.
	 */
	public void initCityCodes() {
		cityCodes = new ArrayList<Integer>();
		cityCodes.add(110100);
		cityCodes.add(310100);
		cityCodes.add(440100);
		cityCodes.add(440300);
	}

	@Override
	public void onCreate() {
		// Set before super.onCreate and only on the thread running onCreate, so exceptions on
		// other threads do not reach CrashHandler.
		Thread.currentThread().setUncaughtExceptionHandler(new CrashHandler(this));
		super.onCreate();
		initCityCodes();
		// Must be assigned before huanxinManager.init and initImageLoader, which both receive it.
		appContext = getApplicationContext();
		mainThreadId = Process.myTid();
		mainLooper = getMainLooper();
		mainThread = Thread.currentThread();
		// A Handler made with no Looper binds to the current thread's looper, which here is the
		// main thread.
		mainHandler = new Handler();
		instance = this;
		EMChat.getInstance().setAutoLogin(true);
		huanxinManager.init(appContext);
		initImageLoader(appContext);
	}

	/**
	 * RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888; loading waits 100 ms and the
	 * view is cleared first, then images fade in over 100 ms.
	 */
	public DisplayImageOptions createDisplayImageOptions() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).delayBeforeLoading(100)
				.resetViewBeforeLoading(true).displayer(new FadeInBitmapDisplayer(100)).build();
		return options;
	}

	/**
	 * 返回好友列表对象
	 * 
	 * @return 返回好友列表对象
	 */
	public Map<String, User> getContactMap() {
		return huanxinManager.getContacts();
	}

	/**
	 * 返回当前聊天用户
	 * 
	 * @return 当前聊天用户
	 */
	public String getChatUserName() {
		return huanxinManager.getUserName();
	}

}
