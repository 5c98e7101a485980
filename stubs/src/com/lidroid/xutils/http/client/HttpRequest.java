// Stand-in for xUtils 2.x HttpRequest: only the method names the app sends.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    /**
     * xUtils also lists PUT, DELETE, HEAD and other methods; only GET and POST exist here.
     */
    public enum HttpMethod {
        GET, POST
    }
}
