/*
 * Sends only the url, the tag and the query parameters; the library's headers, cache modes and
 * retries have no counterpart in this stub.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x's BaseRequest: the url, a tag and the parameters of a request, and
 * {@code execute(callback)}, which sends it with OkHttp and reports to the callback on the main
 * thread: onBefore, then onSuccess or onError (an IO failure or a non-2xx status), then onAfter.
 * A request cancelled by its tag reports nothing after onBefore.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected Object tag;
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets a parameter; with {@code isReplace} given as false the value is added to earlier ones. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        List<String> values = params.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    /** Builds the OkHttp request this stands for. */
    protected abstract Request generateRequest(HttpUrl url);

    public <T> void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore(this);
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            final Exception e = new IllegalArgumentException("bad url: " + url);
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                    callback.onAfter(null, e);
                }
            });
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        // OkGo.cancelTag in this stub matches this tag by identity, so an equal but distinct tag
        // object cancels nothing, unlike the library, which compares tags with equals.
        Request request = generateRequest(builder.build()).newBuilder().tag(tag).build();
        Call sent = OkGo.getOkHttpClient().newCall(request);
        OkGo.getInstance().calls.add(sent);
        sent.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OkGo.getInstance().calls.remove(call);
                        if (call.isCanceled()) {
                            return;
                        }
                        callback.onError(call, null, e);
                        callback.onAfter(null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                T result = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        error = new IllegalStateException("HTTP " + response.code() + " " + response.message());
                    } else {
                        result = callback.convertSuccess(response);
                    }
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                final T t = result;
                final Exception e = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OkGo.getInstance().calls.remove(call);
                        if (call.isCanceled()) {
                            return;
                        }
                        if (e == null) {
                            callback.onSuccess(t, call, response);
                        } else {
                            callback.onError(call, response, e);
                        }
                        callback.onAfter(t, e);
                    }
                });
            }
        });
    }
}
