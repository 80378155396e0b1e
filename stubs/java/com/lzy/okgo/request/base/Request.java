// Stands in for OkGo 3's request base class (com.lzy.net:okgo, not served by any registry).
package com.lzy.okgo.request.base;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request: url, params, headers, cache mode and key, and the converter that makes its T.
 * execute() sends it through OkGo's OkHttpClient, retrying failed connections, and with
 * REQUEST_FAILED_READ_CACHE keeps each converted answer's body in a file cache under the cache key
 * and answers from it when the network or the HTTP status fails.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();
    private CacheMode cacheMode;
    private String cacheKey;
    private Converter<T> converter;
    private volatile Call rawCall;
    private volatile boolean canceled;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** Adds a param; with replace, any earlier values of the key go. */
    public R params(String key, String value, boolean replace) {
        if (key == null) return self();
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value == null ? "" : value);
        return self();
    }

    public R cacheMode(CacheMode mode) {
        cacheMode = mode;
        return self();
    }

    public R cacheKey(String key) {
        cacheKey = key;
        return self();
    }

    public R headers(HttpHeaders httpHeaders) {
        if (httpHeaders != null) headers.headersMap.putAll(httpHeaders.headersMap);
        return self();
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    public Observable<T> adapt(ObservableBody<T> adapter) {
        return adapter.adapt(this);
    }

    /** The OkHttp request without headers: url, method and body. */
    protected abstract okhttp3.Request.Builder newRequest();

    /** The cache key used when none was set. */
    protected String defaultCacheKey(okhttp3.Request request) {
        return request.url().toString();
    }

    public void cancel() {
        canceled = true;
        Call call = rawCall;
        if (call != null) call.cancel();
    }

    /** Sends the request on the calling thread and converts the answer (or the cached one). */
    public T execute() throws Throwable {
        if (converter == null) throw new IllegalStateException("no converter set for " + url);
        okhttp3.Request.Builder builder = newRequest();
        for (Map.Entry<String, String> h : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(h.getKey(), h.getValue());
        }
        for (Map.Entry<String, String> h : headers.headersMap.entrySet()) builder.header(h.getKey(), h.getValue());
        okhttp3.Request request = builder.build();
        CacheMode mode = cacheMode != null ? cacheMode : OkGo.getInstance().getCacheMode();
        boolean useCache = mode == CacheMode.REQUEST_FAILED_READ_CACHE;
        File cacheFile = useCache ? cacheFile(cacheKey != null ? cacheKey : defaultCacheKey(request)) : null;

        Response response;
        try {
            response = fetch(request);
        } catch (IOException e) {
            Response cached = useCache && !canceled ? readCache(cacheFile, request) : null;
            if (cached == null) throw e;
            return converter.convertResponse(cached);
        }
        // The converter consumes the body, so the bytes to cache are taken first.
        byte[] bytes = useCache ? response.peekBody(Long.MAX_VALUE).bytes() : null;
        T result = converter.convertResponse(response);
        if (useCache) writeCache(cacheFile, bytes, response.body().contentType());
        return result;
    }

    /** A 2xx response with its body read into memory; IOException for a failed connection or status. */
    private Response fetch(okhttp3.Request request) throws IOException {
        int retries = OkGo.getInstance().getRetryCount();
        for (int attempt = 0; ; attempt++) {
            if (canceled) throw new IOException("Canceled");
            Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
            rawCall = call;
            Response response;
            byte[] bytes;
            try {
                response = call.execute();
                try (ResponseBody body = response.body()) {
                    bytes = body == null ? new byte[0] : body.bytes();
                }
            } catch (IOException e) {
                if (canceled || attempt >= retries) throw e;
                continue;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + request.url());
            }
            MediaType type = response.body() == null ? null : response.body().contentType();
            return response.newBuilder().body(ResponseBody.create(bytes, type)).build();
        }
    }

    private static File cacheFile(String key) {
        Context context = OkGo.getInstance().getContext();
        File dir = new File(context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "okgo");
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** File layout: time saved (ms), content type ("" if none), body length, body bytes. */
    private static void writeCache(File file, byte[] bytes, MediaType type) {
        try {
            file.getParentFile().mkdirs();
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeLong(System.currentTimeMillis());
                out.writeUTF(type == null ? "" : type.toString());
                out.writeInt(bytes.length);
                out.write(bytes);
            }
        } catch (IOException e) {
            file.delete();
        }
    }

    /** The cached answer as a 200 response to the request, or null if none or expired. */
    private static Response readCache(File file, okhttp3.Request request) {
        if (!file.isFile()) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long savedAt = in.readLong();
            long cacheTime = OkGo.getInstance().getCacheTime();
            if (cacheTime >= 0 && System.currentTimeMillis() - savedAt > cacheTime) return null;
            String type = in.readUTF();
            byte[] bytes = new byte[in.readInt()];
            in.readFully(bytes);
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK (cache)")
                    .body(ResponseBody.create(bytes, type.isEmpty() ? null : MediaType.parse(type)))
                    .build();
        } catch (IOException e) {
            return null;
        }
    }
}
