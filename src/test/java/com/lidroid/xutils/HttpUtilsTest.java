package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.entity.StringEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private HttpServer server;
    private String base;
    private final List<String> got = new ArrayList<String>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] out = (ex.getRequestMethod() + " " + ex.getRequestURI().getRawQuery() + " " + ex.getRequestHeaders().getFirst("Content-Type")
                    + " " + ex.getRequestHeaders().getFirst("cache-control") + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(path.equals("/fail") ? 500 : 200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private <T> RequestCallBack<T> record() {
        return new RequestCallBack<T>() {
            public void onSuccess(ResponseInfo<T> info) {
                got.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "worker ") + info.result);
            }

            public void onFailure(HttpException error, String msg) {
                got.add("failure " + msg);
            }
        };
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 1000 && HttpUtils.inFlight() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, HttpUtils.inFlight());
    }

    @Test
    public void getCarriesQueryAndAnswersOnMainThread() throws Exception {
        new HttpUtils("5000").send(HttpMethod.GET, base + "/api?a=1&name=婚 礼", record());
        await();
        assertEquals("main GET a=1&name=%E5%A9%9A%20%E7%A4%BC null no-cache ", got.get(0));
    }

    @Test
    public void postSendsJsonBodyWithHeaders() throws Exception {
        RequestParams params = new RequestParams();
        params.setHeader("cache-control", "no-cache");
        params.setContentType("application/json");
        params.setBodyEntity(new StringEntity("{\"Name\":\"喜\"}", "utf-8"));
        new HttpUtils("8000").send(HttpMethod.POST, base + "/api", params, record());
        await();
        assertEquals("main POST null application/json no-cache {\"Name\":\"喜\"}", got.get(0));
    }

    @Test
    public void statusOutside2xxIsFailure() throws Exception {
        new HttpUtils().send(HttpMethod.GET, base + "/fail", record());
        await();
        assertEquals("failure 500 Internal Server Error", got.get(0));
    }
}
