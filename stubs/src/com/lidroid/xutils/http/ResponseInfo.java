// Stand-in for xUtils 2.x ResponseInfo: the result of a request (body text or downloaded file).
package com.lidroid.xutils.http;

/**
 * Holds only the result, unlike xUtils, whose ResponseInfo also gives the status code and headers.
 */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
