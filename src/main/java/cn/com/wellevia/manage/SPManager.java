/*
 * Holds three string preferences behind a lazily created singleton. These are a schedule unread
 * time, an upgrade check date and a launch advertisement value, each read and written through
 * SPUtils under a fixed key. Each getter casts the stored value to String.
 */
package cn.com.wellevia.manage;

import android.os.Environment;

import com.norrivio.baselib.util.SPUtils;

import java.io.File;

public class SPManager {

    private static SPManager instance;

    /**
     * The instance is created on first use. The second null check, made while holding the class
     * lock, stops two threads that race here from both constructing one.
     */
    public static SPManager getInstance() {
        if (instance == null) {
            synchronized (SPManager.class) {
                if (instance == null) {
                    instance = new SPManager();
                }
            }
        }
        return instance;
    }

    private static final String scheduleUnreadTimeKey = "SCHEDULE_UNREAD_TIME";

    public String getScheduleUnreadTime() {
        // Before reading, this makes sure the external storage root directory exists. The value
        // returned does not depend on that directory.
        String path = Environment.getExternalStorageDirectory().getPath();
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
        return (String) SPUtils.get(scheduleUnreadTimeKey, "");
    }

    public void setScheduleUnreadTime(String time) {
        SPUtils.put(scheduleUnreadTimeKey, time);
    }


    //版本更新检查
    private String upgradeCheckDateKey = "UPGRADE_CHECK_DATE";

    public String getUpgradeCheckDdate() {
        return (String) SPUtils.get(upgradeCheckDateKey, "");
    }

    public void setUpgradeCheckDdate(String date) {
        SPUtils.put(upgradeCheckDateKey, date);
    }


    //广告
    private String launchAdvertiseKey = "LAUNCH_ADVERTISE";

    public String getLaunchAdvertise() {
        return (String) SPUtils.get(launchAdvertiseKey, "");
    }

    public void setLaunchAdvertise(String advertise) {
        SPUtils.put(launchAdvertiseKey, advertise);
    }
}
