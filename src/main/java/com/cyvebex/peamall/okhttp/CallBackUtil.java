/*
 * Bridges OkHttp's background callbacks to the main thread. onSuccess parses on the calling thread
 * and posts the result, while onError posts the failure. Subclasses choose the result type only
 * through onParseResponse.
 */
package com.cyvebex.peamall.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * OkhttpUtil 的回调：在子线程解析响应，再把 onFailure / onResponse 发到主线程，回调里可以直接操作界面
 */
public abstract class CallBackUtil<T> {

    /**
     * 请求失败（网络错误或解析出错），主线程回调
     */
    public abstract void onFailure(Call call, Exception e);

    /**
     * 收到响应，主线程回调
     */
    public abstract void onResponse(T response);

    /**
     * 在子线程把响应转换成 T
     */
    protected abstract T onParseResponse(Call call, Response response) throws IOException;

    void onError(final Call call, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    void onSuccess(Call call, Response response) {
        final T result;
        try {
            // A parse exception is turned into onFailure instead of onResponse, so a bad body
            // still reaches the caller.
            result = onParseResponse(call, response);
        } catch (IOException | RuntimeException e) {
            onError(call, e);
            return;
        } finally {
            // The response is closed after parsing in every case, so onParseResponse must read the
            // body before it returns.
            response.close();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onResponse(result);
            }
        });
    }

    /**
     * 响应体按字符串返回
     */
    public static abstract class CallBackString extends CallBackUtil<String> {

        @Override
        protected String onParseResponse(Call call, Response response) throws IOException {
            // Reads the whole body into memory as one string.
            return response.body().string();
        }
    }
}
