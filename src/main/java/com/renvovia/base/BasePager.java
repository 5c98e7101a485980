/*
 * Base for pages shown inside a ViewPager. The constructor builds the page's view through the
 * subclass's initView. httpGet, httpPost and upload each check connectivity first, then hand the
 * response text to the subclass's parserJson. When the device is offline, the response has no body
 * or the request fails, parserJson is called with null, so every implementation must treat null as
 * the no-data case. initData is not called here but from outside, for example by TwoPagerBase's
 * adapter.
 */
package com.renvovia.base;

import android.content.Context;
import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.BaseRequest;
import com.renvovia.http.BaseRequest.MyBaseCallBack;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.UpLoadUtils;
import com.renvovia.tool.UpLoadUtils.UpLoadResult;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.Map;

/**
 * ViewPager 每个子页面的 基类
 */
public abstract class BasePager {
	public Context context;
	public View view;

	public BasePager(Context context) {
		this.context = context;
		// initView runs inside this constructor, before the subclass constructor body and its
		// field initializers, so it must not rely on subclass fields that are set there.
		view = initView();
	}

	/**
	 * 得到当前页面的view 对象
	 */
	public View getRootView() {
		return view;
	}

	/**
	 * 初始化 ui
	 */
	public abstract View initView();

	/**
	 * 给 ui设置数据
	 */
	public abstract void initData();

	/**
	 * json数据解析
	 */
	public abstract void parserJson(String json);

	public void httpGet(String key, String param) {
		if (!NetUtils.isNetworkConnected(context)) {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			parserJson(null);
		} else {
			BaseRequest.httpGet(key, param, new MyBaseCallBack() {
				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					if (arg0.result != null) {
						// Only this parse is guarded: an exception from parserJson on a real body
						// is logged and shown as a toast, while the parserJson(null) calls on the
						// other paths are not wrapped.
						try {
							parserJson(arg0.result);
						} catch (Exception e) {
							LogUtils.i("=========程序异常==========" + e.getMessage());
							RenvoViaApplication.showToast("程序异常");
						}
					} else {
						parserJson(null);
						RenvoViaApplication.showToast("访问异常");
					}
				}

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					parserJson(null);
					RenvoViaApplication.showToast("访问异常");
					LogUtils.i("====httpGet ERR===" + arg1);
				}
			});
		}
	}

	public void httpPost(String key, String param) {
		if (!NetUtils.isNetworkConnected(context)) {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			parserJson(null);
		} else {
			BaseRequest.httpPost(key, param, new MyBaseCallBack() {

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					if (arg0.result != null) {
						LogUtils.i("=======BaseRequest post==========" + arg0.result);
						// This differs from httpGet in two ways: the raw body is logged before
						// parsing, and a caught exception is not logged.
						try {
							parserJson(arg0.result);
						} catch (Exception e) {
							RenvoViaApplication.showToast("程序异常");
						}
					} else {
						parserJson(null);
						RenvoViaApplication.showToast("访问异常");
					}
				}

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					RenvoViaApplication.showToast("访问异常");
					parserJson(null);
					LogUtils.i("====httpPost ERR===" + arg1);
				}
			});
		}
	}

	/**
	 * 图片或文件上传
	 */
	public void upload(String url, Map<String, String> params, Map<String, String> files) {
		if (!NetUtils.isNetworkConnected(context)) {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			parserJson(null);
		} else {
			UpLoadUtils.upload(url, params, files, new UpLoadResult() {
				@Override
				public void upLoadSuccess(String result) {
					// The upload result is passed as it is, without the null check or try/catch
					// that httpGet and httpPost use.
					parserJson(result);
				}

				@Override
				public void upLoadError(String error) {
					LogUtils.i("====upLoadError========" + error);
					parserJson(null);
					RenvoViaApplication.showToast("访问异常");
				}
			});
		}

	}

}
