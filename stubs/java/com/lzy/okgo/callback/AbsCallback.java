package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x's AbsCallback, with its 2.x method forms. All but convertSuccess run on the
 * main thread: onBefore when the request starts, then onSuccess or onError, then onAfter.
 * onCacheSuccess is never called here: this stand-in keeps no cache.
 */
public abstract class AbsCallback<T> {

    /** Turns the body of a 2xx response into the result; runs on OkHttp's thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(T t, Call call, Response response);

    public void onCacheSuccess(T t, Call call) {
    }

    /** An IO failure (response null) or a non-2xx response. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** After onSuccess (e null) or onError (t null). */
    public void onAfter(T t, Exception e) {
    }
}
