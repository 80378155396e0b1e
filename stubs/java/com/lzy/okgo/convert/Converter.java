// Stands in for OkGo 3's Converter (com.lzy.net:okgo, not served by any registry).
package com.lzy.okgo.convert;

import okhttp3.Response;

/** Turns the raw OkHttp response into the value a request delivers. */
public interface Converter<T> {
    T convertResponse(Response response) throws Throwable;
}
