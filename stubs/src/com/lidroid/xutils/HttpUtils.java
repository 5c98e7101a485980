// Stand-in for xUtils 2.x HttpUtils (no registry serves it): real HTTP over HttpURLConnection,
// callbacks on the main thread, any status outside 2xx reported as a failure.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpCache;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUtils {

    public static final HttpCache sHttpCache = new HttpCache();

    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "xutils-http");
        t.setDaemon(true);
        return t;
    });

    /** Requests sent whose answer is not posted to the main thread yet (lets a test or the host wait for quiet). */
    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    private final String userAgent;

    public HttpUtils() {
        this(null);
    }

    public HttpUtils(String userAgent) {
        this.userAgent = userAgent;
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * Unlike xUtils 2.x, whose send returns an HttpHandler the caller can keep to cancel the
     * request, this stub returns nothing.
     */
    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        run(callBack, () -> {
            HttpURLConnection conn = open(url, method.name(), userAgent);
            HttpEntity entity = null;
            if (params != null) {
                for (Map.Entry<String, String> h : params.getHeaders().entrySet())
                    conn.setRequestProperty(h.getKey(), h.getValue());
                entity = params.getEntity();
            }
            if (entity != null) {
                if (conn.getRequestProperty("Content-Type") == null && entity.getContentType() != null)
                    conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    entity.writeTo(out);
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = body(conn)) {
                in.transferTo(body);
            }
            Matcher m = Pattern.compile("charset=([\\w-]+)").matcher(String.valueOf(conn.getContentType()));
            return (T) body.toString(m.find() ? m.group(1) : "UTF-8");
        });
    }

    /**
     * As with send, no HttpHandler is returned here, unlike the xUtils 2.x download.
     */
    public void download(String url, String target, RequestCallBack<File> callBack) {
        run(callBack, () -> {
            HttpURLConnection conn = open(url, "GET", userAgent);
            File file = new File(target);
            if (file.getParentFile() != null)
                file.getParentFile().mkdirs();
            try (InputStream in = body(conn); OutputStream out = new FileOutputStream(file)) {
                long total = conn.getContentLengthLong(), current = 0, shown = 0;
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    current += n;
                    if (current == total || System.currentTimeMillis() - shown > 100) {
                        shown = System.currentTimeMillis();
                        long now = current;
                        post(() -> callBack.onLoading(total, now, false));
                    }
                }
            }
            return file;
        });
    }

    static HttpURLConnection open(String url, String method, String userAgent) throws IOException {
        StringBuilder ascii = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            // Bytes not allowed in a URL as sent (spaces, Chinese text, quotes...) go out %-escaped.
            if (b <= ' ' || b >= 127 || "\"<>\\^`{|}".indexOf(b) >= 0)
                ascii.append(String.format("%%%02X", b & 0xff));
            else
                ascii.append((char) b);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(ascii.toString()).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        conn.setUseCaches(false);
        if (userAgent != null)
            conn.setRequestProperty("User-Agent", userAgent);
        return conn;
    }

    static InputStream body(HttpURLConnection conn) throws IOException, HttpException {
        int code = conn.getResponseCode();
        if (code < 200 || code >= 300)
            throw new HttpException(code + " " + conn.getResponseMessage());
        return conn.getInputStream();
    }

    /**
     * The callback only ever hears onLoading, onSuccess or onFailure from this stub, while xUtils
     * 2.x also calls onStart before the request goes out.
     */
    static <T> void run(RequestCallBack<T> callBack, Callable<T> job) {
        IN_FLIGHT.incrementAndGet();
        POOL.execute(() -> {
            Runnable done;
            try {
                ResponseInfo<T> info = new ResponseInfo<T>(job.call());
                done = () -> callBack.onSuccess(info);
            } catch (Exception e) {
                HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
                done = () -> callBack.onFailure(error, error.getMessage());
            }
            post(done);
            // Counted out once the answer is posted, so a test that ended before it ran can't
            // leave the count up for the next one.
            IN_FLIGHT.decrementAndGet();
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
