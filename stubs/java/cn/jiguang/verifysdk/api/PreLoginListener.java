// Stand-in for JVerification's PreLoginListener (cn.jiguang.verifysdk, not served).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, JSONObject operatorReturn);
}
