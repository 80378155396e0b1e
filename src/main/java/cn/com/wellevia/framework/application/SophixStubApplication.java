/*
 * Sets up Sophix hot patching before the real application runs. attachBaseContext calls the
 * superclass, installs MultiDex, and then configures and initializes SophixManager with the app
 * version and three credential strings. The nested stub class names QwkApplication through
 * @SophixEntry.
 */
package cn.com.wellevia.framework.application;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

public class SophixStubApplication extends SophixApplication {

    private final String TAG = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // This runs before initSophix, so secondary dex files are already loadable when the Sophix
        // setup executes.
        MultiDex.install(this);
        initSophix();
    }


    private void initSophix() {
        // "0.0.0" is used if the package lookup throws. The exception is only printed, and setup
        // continues.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final SophixManager instance = SophixManager.getInstance();
        // The status callback logs only codes 1 and 12; any other code passes without logging.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(getAppId(), getSecret(), getRsa())
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // 补丁加载回调通知
                    if (code == 1) {
                        // patch loaded
                        Log.i(TAG, "sophix load patch success!");
                    } else if (code == 12) {
                        // patch preloaded, takes effect after restart
                        Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                    }
                })
                .initialize();
    }

    private String getAppId() {
        return "YOUR_SOPHIX_APP_ID";
    }


    private String getRsa() {
        return "YOUR_SOPHIX_RSA_PRIVATE_KEY";
    }


    private String getSecret() {
        return "YOUR_SOPHIX_APP_SECRET";
    }


    @SophixEntry(QwkApplication.class)
    static class RealApplicationStub {
    }


}
