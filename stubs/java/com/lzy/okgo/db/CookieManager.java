// Stands in for OkGo 3's CookieManager (com.lzy.net:okgo, not served by any registry).
package com.lzy.okgo.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The persistent side of DBCookieStore: each cookie is one SharedPreferences entry
 * ("host|name|domain|path" -> Set-Cookie text), not an SQLite table as in OkGo.
 */
public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();
    private static final String PREFS = "okgo_cookie";
    private volatile SharedPreferences prefs;

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    /** Called by DBCookieStore; until then nothing is stored and queryAll() is empty. */
    public void init(Context context) {
        if (prefs == null) prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String key(String host, Cookie cookie) {
        return host + "|" + cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    public static String hostOf(String key) {
        return key.substring(0, key.indexOf('|'));
    }

    public void replace(String host, Cookie cookie) {
        if (prefs != null) prefs.edit().putString(key(host, cookie), cookie.toString()).apply();
    }

    public void delete(String host, Cookie cookie) {
        if (prefs != null) prefs.edit().remove(key(host, cookie)).apply();
    }

    /** Every stored cookie, keyed as above; entries that no longer parse are skipped. */
    public Map<String, Cookie> queryAllByKey() {
        Map<String, Cookie> all = new java.util.LinkedHashMap<>();
        if (prefs == null) return all;
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            HttpUrl url = HttpUrl.parse("http://" + hostOf(e.getKey()) + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(e.getValue()));
            if (cookie != null) all.put(e.getKey(), cookie);
        }
        return all;
    }

    public List<Cookie> queryAll() {
        return new ArrayList<>(queryAllByKey().values());
    }
}
