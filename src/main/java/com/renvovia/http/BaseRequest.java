/*
 * Central helper for HTTP calls through xUtils HttpUtils: it builds a full URL from a relative
 * uri, checks connectivity, and forwards the library's result to a MyBaseCallBack. IS_OUTTER_NET
 * chooses the external base URL or the internal one. GET adds an optional query string and POST
 * sends an optional JSON body. Each call makes a new HttpUtils and stores it in the static
 * httpUtils, so that field refers only to the last client made.
 */
package com.renvovia.http;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.StringUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.entity.StringEntity;

public class BaseRequest {

    /**
     * 内外网标识Flag IS_OUTTER_NET = false,表示内网 ， true为外网
     */
    public static boolean IS_OUTTER_NET = true;

    /**
     * Both methods are called from each request's anonymous RequestCallBack, so the caller gets
     * exactly what HttpUtils reported.
     */
    public static interface MyBaseCallBack {
        public void onFailure(HttpException error, String msg);

        public void onSuccess(ResponseInfo<String> responseInfo);
    }

    /**
     * Internal base URL, used only while IS_OUTTER_NET is false.
     */
    private static String URL = "http://192.168.1.109:8082";

    // The setting renvovia.server (a Java system property) points the app at another server.
    public final static String OUTTER_NET_URL = System.getProperty("renvovia.server", "http://m.app.example");


    /**
     * Reassigned by every request; it is only used to send the request just built.
     */
    public static HttpUtils httpUtils = null;

    /**
     * Plain concatenation: no separator is added between the base and uri.
     */
    public static String getUrl(String uri) {
        if (IS_OUTTER_NET) {
            return OUTTER_NET_URL + uri;

        } else {
            return URL + uri;
        }

    }

    /**
     * An empty parm leaves uri alone; otherwise parm follows a question mark, e.g. "/list" and
     * "p=1" give "/list?p=1" before the base is prefixed.
     */
    public static String getUrl(String uri, String parm) {
        if (!StringUtils.isEmpty(parm))
            uri = uri + "?" + parm;
        return getUrl(uri);
    }

    public static void httpGet(String uri, String parm, final MyBaseCallBack callBack) {
        // An empty uri or a missing network returns without calling callBack, so neither of its
        // methods runs.
        if (StringUtils.isEmpty(uri)) {
            return;
        }
        if (!NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            return;
        }
        httpUtils = new HttpUtils("5000");
        // The response cache is static and is cleared before each GET, so a repeated URL is
        // fetched again instead of being served from cache.
        HttpUtils.sHttpCache.clear();// 清除缓存
        String url = getUrl(uri, parm);
        LogUtils.i("===========url=" + url);
        httpUtils.send(HttpMethod.GET, url,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Failures are logged with their message before being passed on.
                        LogUtils.i("=======error=====" + msg);
                        callBack.onFailure(error, msg);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        callBack.onSuccess(responseInfo);
                    }
                });
    }

    /**
     * Unlike httpGet, no query string is added; the JSON string is the whole body.
     */
    public static void httpPost(String uri, String json, final MyBaseCallBack callBack) {
        if (StringUtils.isEmpty(uri)) {
            return;
        }
        if (StringUtils.isEmpty(uri)) {
            return;
        }
        String url = getUrl(uri);
        if (!NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext())) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            return;
        }
        try {
            httpUtils = new HttpUtils("8000");
            RequestParams params = null;
            // Any non-null json, even an empty string, becomes a UTF-8 application/json body with
            // a no-cache header; null sends a POST with no params or body.
            if (json != null) {
                params = new RequestParams();
                params.setHeader("cache-control", "no-cache");
                params.setContentType("application/json");
                StringEntity entity = new StringEntity(json, "utf-8");
                params.setBodyEntity(entity);
            }

            if (params != null) {
                LogUtils.i("=========url======" + url);
                httpUtils.send(HttpMethod.POST, url, params, new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        callBack.onFailure(error, msg);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        callBack.onSuccess(responseInfo);
                    }
                });
            } else {
                httpUtils.send(HttpMethod.POST, url,
                        new RequestCallBack<String>() {
                            @Override
                            public void onFailure(HttpException error, String msg) {
                                callBack.onFailure(error, msg);
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                callBack.onSuccess(responseInfo);
                            }
                        });
            }

        } catch (Exception e) {
            // Exceptions thrown while building or sending the request, such as from StringEntity,
            // are only logged, and callBack then receives nothing.
            LogUtils.e(e);
        }
    }


}
