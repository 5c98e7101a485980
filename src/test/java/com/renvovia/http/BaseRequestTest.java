/*
 * Drives BaseRequest's GET and POST helpers against the test server from AppTestBase and records
 * every callback into got, in the order the calls were answered. record() tags each success with
 * whether it ran on the main looper, so the assertions check both the echoed envelope and the
 * delivery thread. Calling waitForNetwork() after each request keeps got's order fixed: index 0 is
 * the GET and index 1 is the POST.
 */
package com.renvovia.http;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.renvovia.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BaseRequestTest extends AppTestBase {
    private final List<String> got = new ArrayList<String>();

    private BaseRequest.MyBaseCallBack record() {
        return new BaseRequest.MyBaseCallBack() {
            public void onFailure(HttpException error, String msg) {
                got.add("failure " + msg);
            }

            public void onSuccess(ResponseInfo<String> info) {
                // The "main"/"worker" prefix is how the test proves that BaseRequest delivers
                // onSuccess on the main looper.
                got.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "worker ") + info.result);
            }
        };
    }

    @Test
    public void getAndPostReachTheServerAndAnswerOnMainThread() throws Exception {
        // The route answers with the request's own parameters, so Data shows what the server
        // decoded from the GET query and from the JSON body alike; the percent-encoded Name must
        // come back decoded.
        server.route("/test/echo", r -> r.params);
        BaseRequest.httpGet("/test/echo", "a=1&Name=%E5%A9%9A%E7%A4%BC", record());
        waitForNetwork();
        BaseRequest.httpPost("/test/echo", "{\"Name\":\"喜 宴\"}", record());
        waitForNetwork();
        assertEquals("main {\"Code\":\"OK\",\"Data\":{\"a\":\"1\",\"Name\":\"婚礼\"},\"Message\":\"\"}", got.get(0));
        assertEquals("main {\"Code\":\"OK\",\"Data\":{\"Name\":\"喜 宴\"},\"Message\":\"\"}", got.get(1));
    }

    @Test
    public void statusOutside2xxReachesOnFailure() throws Exception {
        BaseRequest.httpGet("/upload/none.jpg", null, record());
        waitForNetwork();
        // No route serves this path, so the server answers 404, and that status must reach
        // onFailure with the status line as msg rather than reaching onSuccess.
        assertEquals("failure 404 Not Found", got.get(0));
    }
}
