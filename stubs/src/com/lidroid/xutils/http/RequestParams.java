// Stand-in for xUtils 2.x RequestParams: the headers and body entity of one request.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * xUtils' form and query parameter methods such as addBodyParameter are absent; only headers and
 * one body entity are carried.
 */
public class RequestParams {
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private HttpEntity entity;

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setContentType(String contentType) {
        headers.put("Content-Type", contentType);
    }

    public void setBodyEntity(HttpEntity entity) {
        this.entity = entity;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpEntity getEntity() {
        return entity;
    }
}
