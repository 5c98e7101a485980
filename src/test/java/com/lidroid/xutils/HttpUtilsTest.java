/*
 * Posts a JSON body through HttpUtils to a local HTTP server that echoes the request's
 * Content-Type, its cache-control header and the body, joined by spaces. The test then checks that
 * the echo reached onSuccess unchanged.
 */
package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.entity.StringEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The request headers and body the app's JSON POST (http.BaseRequest.httpPost) sends. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Test
    public void postSendsJsonBodyWithHeaders() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            byte[] out = (ex.getRequestHeaders().getFirst("Content-Type") + " " + ex.getRequestHeaders().getFirst("cache-control")
                    + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        RequestParams params = new RequestParams();
        params.setHeader("cache-control", "no-cache");
        params.setContentType("application/json");
        // The non-ASCII character checks that the body goes out as UTF-8 and that the answer is
        // read back as UTF-8.
        params.setBodyEntity(new StringEntity("{\"Name\":\"喜\"}", "utf-8"));
        // A one-element array lets the anonymous callback store the result; a failure writes its
        // message here, so the reason shows in the failed assertion.
        final String[] got = {null};
        new HttpUtils("8000").send(HttpMethod.POST, "http://127.0.0.1:" + server.getAddress().getPort() + "/api", params,
                new RequestCallBack<String>() {
                    public void onSuccess(ResponseInfo<String> info) {
                        got[0] = info.result;
                    }

                    public void onFailure(HttpException error, String msg) {
                        got[0] = "failure " + msg;
                    }
                });
        // Callbacks run on the main looper, so it is idled while a request is out, for at most
        // 1000 rounds of 10 ms.
        for (int i = 0; i < 1000 && HttpUtils.inFlight() > 0; i++) {
            shadowMainLooper().idle();
            Thread.sleep(10);
        }
        // One more idle runs a callback posted just as the last request finished.
        shadowMainLooper().idle();
        server.stop(0);
        assertEquals("application/json no-cache {\"Name\":\"喜\"}", got[0]);
    }
}
