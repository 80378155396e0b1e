// Stand-in for Sophix's PatchLoadStatusListener (com.taobao.sophix, not served).
package com.taobao.sophix;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
