// Stands in for OkGo 3's CacheMode (com.lzy.net:okgo, not served by any registry).
package com.lzy.okgo.cache;

/** How a request uses the response cache kept under its cache key. */
public enum CacheMode {
    /** Never read nor write the cache. */
    NO_CACHE,
    /** Ask the network; keep each good answer; when the request fails, answer from the cache if it holds one. */
    REQUEST_FAILED_READ_CACHE
}
