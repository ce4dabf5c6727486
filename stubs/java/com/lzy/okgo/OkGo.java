package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo 2.x's entry point: {@code OkGo.get(url)} starts a GET request that runs over
 * OkHttp 3 (callers also write {@code OkGo.<String>get(url)}, which compiles because the method is
 * not generic).
 */
public class OkGo {

    private static OkHttpClient client;

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** The one OkHttp client all requests share. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
