package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo 2.x's entry point: {@code OkGo.get(url)} starts a GET request that runs over
 * OkHttp 3 (callers also write {@code OkGo.<String>get(url)}, which compiles because the method is
 * not generic), and {@code OkGo.getInstance().cancelTag(tag)} cancels the requests given that tag.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private static OkHttpClient client;

    /** The calls sent and not yet reported to their callbacks. */
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Cancels the unreported requests tagged with {@code tag}; their callbacks don't run. */
    public void cancelTag(Object tag) {
        synchronized (calls) {
            for (Call call : calls) {
                if (call.request().tag() == tag) {
                    call.cancel();
                }
            }
        }
    }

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
