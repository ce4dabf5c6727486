package com.lzy.okgo.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Stand-in for OkGo 2.x's GetRequest: a GET whose parameters go into the query string.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(HttpUrl url) {
        return new Request.Builder().url(url).get().build();
    }
}
