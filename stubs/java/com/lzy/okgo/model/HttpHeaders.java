// Stands in for OkGo 3's HttpHeaders (com.lzy.net:okgo, not served by any registry).
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

import org.json.JSONObject;

/** Header names and values, in the order they were put; a second put of a name replaces its value. */
public class HttpHeaders {
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    public String toJSONString() {
        return new JSONObject(headersMap).toString();
    }
}
