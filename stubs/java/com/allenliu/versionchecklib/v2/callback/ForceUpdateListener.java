// Stand-in for versionchecklib's ForceUpdateListener (com.allenliu.versionchecklib, not served).
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
