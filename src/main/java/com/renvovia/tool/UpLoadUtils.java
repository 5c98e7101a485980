/*
 * Sends a multipart POST built from string parameters and file paths, and hands the server's text
 * reply to an UpLoadResult. upload assembles the body, checks connectivity, then starts the
 * request on the shared AsyncHttpClient. Its callback wraps the outcome in a Message, so the
 * caller's methods run through the static handler rather than on the client's callback thread.
 */
package com.renvovia.tool;

import android.os.Handler;
import android.os.Message;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.BaseRequest;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpPost;
import com.koushikdutta.async.http.AsyncHttpResponse;
import com.koushikdutta.async.http.body.MultipartFormDataBody;
import android.os.Bundle;

import java.io.File;
import java.util.Map;

public class UpLoadUtils {
	/**
	 * Bound to the Looper of the thread that first loads this class. The HTTP callback passes its
	 * caller's callback and its result here by message. A response body equal to "error" is also routed to upLoadError.
	 */
	static Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			String str = msg.getData().getString("result");
			if ("error".equals(str)) {
				((UpLoadResult) msg.obj).upLoadError(str);
			} else {
				((UpLoadResult) msg.obj).upLoadSuccess(str);
			}
		};
	};

	public static void upload(String url, Map<String, String> paramsMap,
			Map<String, String> filesMap, final UpLoadResult result) {
		AsyncHttpPost post = new AsyncHttpPost(BaseRequest.getUrl(url));
		MultipartFormDataBody body = new MultipartFormDataBody();
		// Any caller-supplied UploadKeys entry is dropped, because that part is rebuilt from
		// filesMap below.
		for (String key : paramsMap.keySet()) {
			if (key.equalsIgnoreCase("UploadKeys"))
				continue;
			body.addStringPart(key, paramsMap.get(key));
		}

		// Only non-empty paths are attached and listed. For example, img1 "/a.jpg" and img2 ""
		// give one file part and UploadKeys "img1". With no usable paths UploadKeys is an empty
		// string, and with a null filesMap the part is left out.
		if (filesMap != null) {
			String fileKeys = "";
			for (String fileKey : filesMap.keySet()) {
				String fileValue = filesMap.get(fileKey);
				if (!StringUtils.isEmpty(fileValue)) {
					fileKeys += fileKey + ",";
					body.addFilePart(fileKey, new File(fileValue));
				}

			}

			// Strips the trailing comma, turning "img1,img2," into "img1,img2".
			body.addStringPart("UploadKeys",
					!StringUtils.isEmpty(fileKeys) ? fileKeys.substring(0,
							fileKeys.length() - 1) : fileKeys);
		}
		post.setBody(body);

		// Without a network, a toast is shown and the request is not sent; upLoadSuccess is called
		// at once with null on the calling thread.
		if (!NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())) {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
			result.upLoadSuccess(null);
			return;
		}

		AsyncHttpClient.getDefaultInstance().executeString(post,
				new AsyncHttpClient.StringCallback() {
					@Override
					public void onCompleted(Exception e,
							AsyncHttpResponse source, String responseText) {
						// On failure the bundle carries "error", which handleMessage routes to
						// upLoadError; the exception and responseText are only logged.
						if (e != null) {
							Message msg = new Message();
							msg.obj = result;
							Bundle data = new Bundle();
							data.putString("result", "error");
							msg.setData(data);
							LogUtils.i("========== error========" + responseText);
							LogUtils.i("========== e.getMessage()========"
									+ e.toString());
							handler.sendMessage(msg);
						} else {
							// On success the raw reply text goes to handleMessage, which passes it
							// to upLoadSuccess unless it is exactly "error".
							Message msg = new Message();
							Bundle data = new Bundle();
							data.putString("result", responseText);
							msg.setData(data);
							msg.obj = result;
							LogUtils.i("========== 异步执行========" + responseText);
							handler.sendMessage(msg);
						}
					}
				});
	}

	public interface UpLoadResult {

		void upLoadError(String result);

		void upLoadSuccess(String result);

	}
}
