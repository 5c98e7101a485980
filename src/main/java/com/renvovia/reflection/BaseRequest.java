/*
 * Builds request URLs from a base address picked by a static flag, then sends GET and POST
 * requests and passes the results to callbacks the caller supplies. The MyBaseCallBack methods
 * send through the xUtils HttpUtils client and forward its onSuccess and onFailure calls directly.
 * The NewMyBaseCallBack GET calls HttpHelper on a new thread and posts a Message to the static
 * handler, which runs result or error on the Looper it was bound to when the class loaded. Each
 * xUtils call replaces the shared httpUtils field.
 */
package com.renvovia.reflection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renvovia.tool.LogUtils;
import com.renvovia.tool.StringUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.entity.StringEntity;

/********************************
 * 简述:请求数据的基类
 ********************************/
public class BaseRequest {
   /**
    * Picks the base that getUrl prefixes: true uses OUTTER_NET_URL, false uses URL.
    */
   public static  boolean IS_OUTTER_NET =true;
   private static String URL = "http://192.168.1.109:8080";
	public static final String OUTTER_NET_URL= "http://m.wedding.example";
    private static String result=null;
	 public static HttpUtils  httpUtils;
	 /**
	  * These codes go in msg.arg1, and handleMessage reads 0 as failure and 1 as success.
	  */
	 private static final int GET_SUCCESS=1;
	 private static final int POST_SUCCESS=3;
	 private static final int GET_FAILURE=0;
	 private static final int POST_FAILURE=2;
	 // 在主线程中把后台线程的结果分发给发起请求的回调
	 static Handler handler =new Handler() {
		@Override
		public void handleMessage(Message msg) {
			 // The code comes from arg1 and the callback from obj, and the background GET sets
			 // both on every message it posts.
			 switch (msg.arg1) {
	        case 0:
	        	((NewMyBaseCallBack) msg.obj).error();
	            break;
	        case 1:
	       // The response body travels in the message's Bundle under the key "result", which is
	       // the same key the sender uses.
	       String result = msg.getData().getString("result");
	       ((NewMyBaseCallBack) msg.obj).result(result);
	        break;
			
			default:
				break;
			}
		}
	 };
	 Message msg =new Message();
	/** 重构URL
	 * @param servletUrl servletUrl
	 * @return url
	 */
	public static String getUrl(String servletUrl){
		// The base and servletUrl are joined with no separator added, so servletUrl supplies its
		// own leading slash.
		return (IS_OUTTER_NET?OUTTER_NET_URL:URL)+servletUrl;
	}
	/**重构url
	 * @param servletUrl servletUrl
	 * @param params 参数，格式需要与http协议一致
	 * @return url
	 */
	public static String getUrl(String servletUrl, String params) {
		String url = servletUrl;
		// The query string is added only when params is non-empty, so ("/a", "id=3") becomes
		// "/a?id=3" before the base is prefixed. Params are not encoded here.
		if (!StringUtils.isEmpty(params)) {
			url += "?" + params;
		}
		return getUrl(url);
	}
	public static void httpGet(String servletUrl, String params,
			final MyBaseCallBack back) {
		// An empty servletUrl sends nothing and never calls back.
		if (!StringUtils.isEmpty(servletUrl)) {
			result = null;
			httpUtils=new HttpUtils("5000");
			final String url = getUrl(servletUrl, params);
			LogUtils.i("===========url=" + url);
			httpUtils.send(HttpRequest.HttpMethod.GET, url,
					new RequestCallBack<String>() {
				@Override
				public void onFailure(HttpException error, String msg) {
					back.onFailure(error, msg);
				}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							LogUtils.i(responseInfo.result);
							back.onSuccess(responseInfo);
						}

			});
		}
	}
	public static void httpGet(String servletUrl, String params,
			final NewMyBaseCallBack  back) {
	
		// This overload has no empty check, and the URL is built on the calling thread before the
		// worker starts.
		final String url = getUrl(servletUrl, params);
		LogUtils.i("=======url==========" + url);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// A null HttpResult is reported to the callback as error().
				HttpHelper.HttpResult  hResult = HttpHelper.get(url);
				if(hResult!=null){
					String result = hResult.getString();
				 	// Each call builds a fresh Message with the callback in obj, so the handler
				 	// answers the request that sent it.
				 	Message msg =new Message();
				 	msg.arg1=GET_SUCCESS;
				 	msg.obj=back;
				 	Bundle bundle=new Bundle();
				 	 LogUtils.i("=======result======"+result);
				 	bundle.putString("result", result);
				 	msg.setData(bundle);
				 	handler.sendMessage(msg);
				 	
				}else{
				 Message msg =new Message();
				 	msg.arg1=GET_FAILURE;
				 	msg.obj=back;
				 	handler.sendMessage(msg);
				}
				
				
			}
		}).start();
		
	}


	public static void httpPost(String servletUrl, String json,
			final MyBaseCallBack back) {
		if (!StringUtils.isEmpty(servletUrl) ) {
			
			if ( !StringUtils.isEmpty(servletUrl)) {
				// Only the base is prefixed here, because any data goes in the body and not in the
				// URL.
				final String url = getUrl(servletUrl);
				try {
					httpUtils = new HttpUtils("8000");
					RequestParams params = null ;
					// A non-null json becomes a UTF-8 application/json body with a no-cache
					// header, and a null json sends a POST with no body.
					if(json!=null){
						params = new RequestParams();
						params.setHeader("cache-control",
								"no-cache");
						params.setContentType("application/json");
						params.setBodyEntity(new StringEntity(json, "utf-8"));
					}
					if(params!=null){
						LogUtils.i("=========url======" + url);
						httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
								new RequestCallBack<String>() {
									
									@Override
									public void onFailure(HttpException error, String msg) {
										back.onFailure(error, msg);
									}

									@Override
									public void onSuccess(
											ResponseInfo<String> responseInfo) {
										back.onSuccess(responseInfo);
									}

								
								});
					}else{
						httpUtils.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException error, String msg) {
								back.onFailure(error, msg);

							}

							@Override
							public void onSuccess(
									ResponseInfo<String> responseInfo) {
								back.onSuccess(responseInfo);

								
							}

						
						});
					}
				} catch (Exception e) {
					// Exceptions thrown while building the request, such as from the StringEntity
					// constructor, are only logged, so the callback is never called.
					LogUtils.e(e);
				}
			}
			
		}
	}

	/********************************
	 * 简述:根据自定义接口声明来处理业务逻辑
	 ********************************/
	public interface  MyBaseCallBack  {
		/**处理业务逻辑的方法，在onSuccess方法中处理业务逻辑
		 * @param responseInfo 请求返回的结果
		 */
		public abstract void onSuccess(ResponseInfo<String> responseInfo);
		/**处理业务逻辑的方法，在onFailure方法中处理业务逻辑
		 * @param error 请求异常
		 * @param msg 错误信息
		 */
		public  void onFailure(HttpException error, String msg);

	}

	/********************************
	 * 简述:根据自定义接口声明来处理业务逻辑
	 ********************************/
	public interface  NewMyBaseCallBack  {
		/**处理业务逻辑的方法，请求成功时调用
		 * @param res 请求返回的字符串
		 */
		public  void result(String res);
		/**处理业务逻辑的方法，请求失败时调用
		 */
		public  void error();

	}
	
}
