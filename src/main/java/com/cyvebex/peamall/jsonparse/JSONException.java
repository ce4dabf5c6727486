/*
 * Unchecked exception for parse and reflection failures; the cause form reuses the cause's
 * message, so getMessage shows the underlying error.
 */
package com.cyvebex.peamall.jsonparse;

/**
 * Json解析异常（运行时异常，调用方按需捕获）
 */
public class JSONException extends RuntimeException {

    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
