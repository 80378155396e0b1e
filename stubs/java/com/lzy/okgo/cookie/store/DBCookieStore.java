// Stands in for OkGo 3's DBCookieStore (com.lzy.net:okgo, not served by any registry).
package com.lzy.okgo.cookie.store;

import android.content.Context;

import com.lzy.okgo.db.CookieManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by the host that set them, one table for every store of the process (as one database),
 * held in memory and kept across restarts through
 * CookieManager (SharedPreferences). An expired cookie, or one set with a past expiry, is dropped.
 */
public class DBCookieStore implements CookieStore {
    private static final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new ConcurrentHashMap<>();
    private final CookieManager db = CookieManager.getInstance();

    public DBCookieStore(Context context) {
        db.init(context);
        for (Map.Entry<String, Cookie> e : db.queryAllByKey().entrySet()) {
            String host = CookieManager.hostOf(e.getKey());
            hostCookies(host).put(nameKey(e.getValue()), e.getValue());
        }
    }

    private ConcurrentHashMap<String, Cookie> hostCookies(String host) {
        ConcurrentHashMap<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new ConcurrentHashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    private static String nameKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private static boolean expired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        ConcurrentHashMap<String, Cookie> map = hostCookies(url.host());
        for (Cookie cookie : list) {
            if (expired(cookie)) {
                map.remove(nameKey(cookie));
                db.delete(url.host(), cookie);
            } else {
                map.put(nameKey(cookie), cookie);
                db.replace(url.host(), cookie);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Map.Entry<String, ConcurrentHashMap<String, Cookie>> e : cookies.entrySet()) {
            for (Cookie cookie : e.getValue().values()) {
                if (expired(cookie)) {
                    e.getValue().remove(nameKey(cookie));
                    db.delete(e.getKey(), cookie);
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized List<Cookie> getAllCookie() {
        List<Cookie> result = new ArrayList<>();
        for (ConcurrentHashMap<String, Cookie> map : cookies.values()) result.addAll(map.values());
        return result;
    }

    @Override
    public synchronized boolean removeCookie(HttpUrl url, Cookie cookie) {
        ConcurrentHashMap<String, Cookie> map = cookies.get(url.host());
        if (map == null || map.remove(nameKey(cookie)) == null) return false;
        db.delete(url.host(), cookie);
        return true;
    }

    /** The live cookies, by host, then by name, domain and path. */
    public Map<String, ConcurrentHashMap<String, Cookie>> getCookies() {
        return cookies;
    }
}
