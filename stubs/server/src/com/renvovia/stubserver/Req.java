// The stand-in server: one request, its parameters merged from the query, a JSON body or multipart.
package com.renvovia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class Req {
    /** Text parameters by name (names matched ignoring case). */
    public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** File parts (multipart parts with a filename) by part name, with their file names. */
    public final Map<String, byte[]> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, String> fileNames = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /** The JSON body, or an empty object (for arrays such as ImageSNs). */
    public JsonObject json = new JsonObject();
    public final Store db;

    Req(HttpExchange ex, Store db) throws IOException {
        this.db = db;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (text.startsWith("{")) {
            json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet())
                if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
        } else if (!text.isEmpty()) {
            form(text);
        }
    }

    private void form(String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = find(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            int next = find(body, delim, start);
            if (next < 0) break;
            int headEnd = find(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                files.put(name, content);
                fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int find(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The text parameter, or "" when absent. */
    public String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The parameter as an int (0 when absent or not a number; "12.0" gives 12). */
    public int num(String name) {
        try {
            return (int) Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The parameter, failing with message when it is empty. */
    public String need(String name, String message) {
        String v = str(name).trim();
        if (v.isEmpty()) throw new StubServer.Fail(message);
        return v;
    }

    /** The Page parameter, counted from 1 (0 is taken as 1). */
    public int page() {
        return Math.max(1, num("Page"));
    }

    /** The caller found by Token; fails with "请先登录" when there is none. */
    public Account caller() {
        Account a = callerOrNull();
        if (a == null) throw new StubServer.Fail("请先登录");
        return a;
    }

    /** The caller found by Token, or null. A Stamp that does not match is only logged. */
    public Account callerOrNull() {
        Store.Session s = db.sessions.get(str("Token"));
        if (s == null) return null;
        if (params.containsKey("Stamp") && !s.stamp.equals(str("Stamp")))
            System.out.println("[stub-server]   Stamp does not match the session of " + s.accountSN);
        return db.accounts.get(s.accountSN);
    }

    /** Stores the uploaded file of that part and returns its absolute URL, or null when none came. */
    public String upload(String part) {
        byte[] b = files.get(part);
        return b == null || b.length == 0 ? null : db.store(b, fileNames.get(part));
    }
}
