/*
 * An OkHttp interceptor that lets each response through and swaps its body for a
 * ProgressResponseBody given the request's url; listeners live in a static map keyed by url.
 */
package com.norrivio.baselib.glide.progress;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the download progress of the urls that have a listener, through ProgressResponseBody.
 */
public class ProgressInterceptor implements Interceptor {
    /**
     * A plain HashMap keyed by the full url string; adding a second listener for the same url
     * replaces the first.
     */
    static final Map<String, ProgressListener> LISTENER_MAP = new HashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENER_MAP.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String url = request.url().toString();
        return response.newBuilder().body(new ProgressResponseBody(url, response.body())).build();
    }
}
