// Stand-in for xUtils 2.x HttpException: a failed request (a status outside 2xx, or an I/O error).
package com.lidroid.xutils.exception;

/**
 * Carries no exception code, unlike xUtils' getExceptionCode; a failed status is known only from
 * the message text.
 */
public class HttpException extends Exception {
    public HttpException(String msg) {
        super(msg);
    }

    public HttpException(Throwable cause) {
        super(cause.toString(), cause);
    }
}
