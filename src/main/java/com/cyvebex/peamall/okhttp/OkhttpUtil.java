/*
 * Both request builders end in request, which enqueues the call on the shared client and relays
 * OkHttp's two callbacks to the CallBackUtil.
 */
package com.cyvebex.peamall.okhttp;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 请求工具：GET 的参数拼在地址上，POST 以表单提交；结果经 CallBackUtil 回到主线程。
 * 值为 null 的参数不发送。
 */
public class OkhttpUtil {

    /**
     * A single client serves every call, so connections and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void okHttpGet(String url, CallBackUtil callBack) {
        okHttpGet(url, null, callBack);
    }

    public static void okHttpGet(String url, Map<String, String> paramsMap, CallBackUtil callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, on the caller's thread,
        // before anything is sent.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                if (entry.getValue() != null) {
                    // Query parameters are percent-encoded; for example, key "q" with value "a b"
                    // appends ?q=a%20b.
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        request(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    public static void okHttpPost(String url, Map<String, String> paramsMap, CallBackUtil callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                if (entry.getValue() != null) {
                    // Fields are URL-encoded into a form body, and an empty or null map still
                    // posts an empty form.
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        request(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    private static void request(Request request, final CallBackUtil callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any HTTP response, including a 404 or a 500, goes to onSuccess; only transport
                // errors reach onError.
                callBack.onSuccess(call, response);
            }
        });
    }
}
