/*
 * Gives the stub server tests one way to reach it. call() opens a plain HttpURLConnection to
 * server.url() plus the path, writes a body only when one is given, and parses the JSON envelope.
 * ok() then insists on Code OK and hands back Data. Subclasses must set server before any call,
 * because call() reads it, and upload() builds multipart bodies on top of call().
 */
package com.renvovia.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** What the stand-in server's group tests share: the server, raw HTTP calls and the envelope check. */
abstract class ServerApiTestBase {
    /**
     * Null until a subclass assigns it, which here is always from StubServer.shared().
     */
    protected StubServer server;

    protected static JsonObject ok(JsonObject o) {
        // The envelope text is the assertion message, so a failed check shows the server's
        // Message.
        assertEquals(o.toString(), "OK", o.get("Code").getAsString());
        return o.getAsJsonObject("Data");
    }

    /** Sends body (a String or bytes) with the content type, or a GET when body is null; answers the envelope. */
    protected JsonObject call(String path, String type, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        if (body != null) {
            // With output enabled and the default method, HttpURLConnection sends a POST; without
            // a body the request stays a GET.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body instanceof String ? ((String) body).getBytes(StandardCharsets.UTF_8) : (byte[]) body);
            }
        }
        // The tests show that refusals still come with HTTP 200 and an ERROR envelope, so this
        // assertion only catches failures at the HTTP level, such as a missing route.
        assertEquals(200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** POSTs the text parts, the file parts (name, content pairs) and UploadKeys as UpLoadUtils does. */
    protected JsonObject upload(String path, Map<String, String> text, String... files) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        StringBuilder keys = new StringBuilder();
        // files holds name/content pairs, so the loop steps by 2. For example,
        // "ImageUrl1","pic1","ImageUrl2","pic2" gives UploadKeys "ImageUrl1,ImageUrl2". An odd
        // length makes files[i + 1] throw.
        for (int i = 0; i < files.length; i += 2) {
            keys.append(i == 0 ? "" : ",").append(files[i]);
            b.write(("--XyZ\r\nContent-Disposition: form-data; name=\"" + files[i] + "\"; filename=\"p.jpg\"\r\n\r\n"
                    + files[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        // Writes into the caller's map, so text must be mutable; the maps from
        // JavaBeanToMap.paramToMap are passed straight in.
        text.put("UploadKeys", keys.toString());
        for (Map.Entry<String, String> e : text.entrySet())
            b.write(("--XyZ\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n" + e.getValue() + "\r\n")
                    .getBytes(StandardCharsets.UTF_8));
        // The closing boundary comes after all file and text parts.
        b.write("--XyZ--\r\n".getBytes(StandardCharsets.UTF_8));
        return ok(call(path, "multipart/form-data; boundary=XyZ", b.toByteArray()));
    }
}
