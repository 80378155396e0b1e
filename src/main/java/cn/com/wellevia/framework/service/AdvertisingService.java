/*
 * Runs a two-phase popup schedule on an RxTimer while the app is in use. The config objects in the
 * static fields noVipNoSchool and vipNoSchool must be set before the service is started, and
 * onDestroy clears them. In the first phase each tick opens DialogActivity. This phase is capped
 * by a popup count kept in SPUtils under "pop_times" and checked against the config's times. In
 * the second phase each tick posts ShowConsultWindowEvent on EventBus. The static isOpen flag is
 * shared with DialogActivity, which sets it back to false when its dialog closes; while it is
 * true, ticks do nothing.
 */
package cn.com.wellevia.framework.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.com.wellevia.api.bean.AdvConfig;
import cn.com.wellevia.api.bean.event.ShowConsultWindowEvent;
import cn.com.wellevia.module.adversiting.activity.DialogActivity;
import cn.com.wellevia.module.common.ui.activity.WebActivity;
import cn.com.wellevia.player.ui.PlayerActivity;
import cn.com.wellevia.ui.MainActivity;

import com.norrivio.baselib.util.ActivityJumpUtils;
import com.norrivio.baselib.util.AppManager;
import com.norrivio.baselib.util.RxTimer;
import com.norrivio.baselib.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class AdvertisingService extends Service implements RxTimer.RxAction{

    public static boolean isOpen;
    public static AdvConfig.NoVipNoSchool noVipNoSchool;
    public static AdvConfig.VipNoSchool vipNoSchool;
    private RxTimer timer;
    private boolean stopped;
    private int popTimes=0; // 非Vip无学校弹出次数
    private boolean isPop=false;
    private boolean isVip; //用户是否是VIP标记  用于改变定时器间隔时间
    private int  noVipIntervalPos =0;
    private int vipIntervalPos =0;
    private int noVipPopsLeft ;
    private int vipPopsLeft;
    private boolean isNoVip=true;





    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is used only as a started service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all setup below, so the timer and counters keep whatever state they
        // had.
        if (intent != null){
            // This is the persisted count of first-phase popups, read once per start; it defaults
            // to 0.
            popTimes = (int) SPUtils.get("pop_times", 0);
            isVip=intent.getBooleanExtra("isVip",false);
            stopped =false;
            // Clearing isOpen here stops a flag left over from an earlier run from blocking every
            // tick.
            isOpen=false;
            noVipIntervalPos=0;
            vipIntervalPos=0;
            // The old timer is cancelled first so that a second start does not leave two schedules
            // calling action.
            if (timer!=null){
                timer.cancel();
                timer=null;
            }
            timer=new RxTimer();
            if (noVipNoSchool !=null){
                // One pop per interval entry, so noVipPopsLeft counts the first-phase pops still left.
                noVipPopsLeft = noVipNoSchool.getInterval().size();
                // With times=3 and a stored pop_times of 3, the first phase is skipped and the
                // service goes straight to the VIP phase.
                if (popTimes < noVipNoSchool.getTimes() && noVipNoSchool.isEnable()){
                    scheduleInterval(noVipNoSchool.getInterval().get(0));
                }else {
                    isVip=true;
                    isNoVip = false;
                }
                // When the first phase is enabled, the VIP config is switched on as well, so the
                // second phase follows it.
                if(noVipNoSchool.isEnable() && vipNoSchool!=null){
                    vipNoSchool.setEnable(true);
                }
            }
            if (vipNoSchool !=null){
                vipPopsLeft =vipNoSchool.getInterval().size();
                // The VIP phase is scheduled at start only when the first phase was skipped above;
                // otherwise it is scheduled from action after the last first-phase pop.
                if (!isNoVip && vipNoSchool.isEnable()){
                    scheduleInterval(vipNoSchool.getInterval().get(0));
                }
            }


        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting stopped makes any tick that is already queued return at the first check in
        // action.
        stopped=true;
        if (timer!=null)timer.cancel();
        timer=null;
        // action also calls this method directly, which halts the schedule and drops both configs
        // without stopping the service.
        noVipNoSchool =null;
        vipNoSchool=null;
    }

    @Override
    public void action(long number) {
        // While a popup is showing, the tick is ignored but the timer keeps running.
        if (stopped || isOpen) return;

        if (vipNoSchool==null && noVipNoSchool==null){
            onDestroy();
            return;
        }

        // Once in the VIP phase, a missing or disabled VIP config ends the schedule.
        if (isVip && (vipNoSchool==null || !vipNoSchool.isEnable())){
            onDestroy();
            return;
        }


        // Popups appear only over these four screens; on any other screen the tick is skipped and
        // the next tick tries again.
        if (AppManager.getAppManager().currentActivity() == null) return;
        Class<?> aClass = AppManager.getAppManager().currentActivity().getClass();
        if (aClass!= MainActivity.class && aClass!= WebActivity.class
                && aClass!= DialogActivity.class && aClass!= PlayerActivity.class){
            return;
        }

        if (!isVip){
            ActivityJumpUtils.toActivity(AppManager.getAppManager().currentActivity(),
                    DialogActivity.class,false,"isOne","one");
            isOpen=true;
            // isPop limits the stored count to one increment per service instance: it writes
            // popTimes+1, the value read at start plus one.
            if (!isPop){
                SPUtils.put("pop_times",popTimes + 1);
                isPop=true;
            }
            // noVipIntervalPos indexes the next interval. With intervals [30,60,90], noVipPopsLeft starts at 3. After
            // the first pop noVipPopsLeft=2 and noVipIntervalPos=1, so the next wait is 60s.
            if (noVipPopsLeft<=0) return;
            noVipPopsLeft--;
            noVipIntervalPos++;
            // After the last first-phase pop the service switches to the VIP phase. If the VIP
            // config is absent or disabled, the next tick ends the schedule at the isVip check.
            if (noVipPopsLeft==0){
                isVip=true;
                if (vipNoSchool!=null&&vipNoSchool.isEnable()){
                    scheduleInterval(vipNoSchool.getInterval().get(0));
                }
            }else {
                if (noVipNoSchool == null) return;
                scheduleInterval(noVipNoSchool.getInterval().get(noVipIntervalPos));
            }
        }else {
            // With intervals [10,20], ticks 1 and 2 bring vipPopsLeft to 0, and tick 3 ends the
            // schedule here.
            if (vipPopsLeft==0){
                onDestroy();
                return;
            }
            // Nothing in this class resets isOpen after the event is posted, so later ticks return
            // early until other code clears it.
            isOpen=true;
            EventBus.getDefault().post(new ShowConsultWindowEvent());
            if (vipPopsLeft>0){
                vipPopsLeft--;
                if (vipNoSchool==null) return;
                // No reschedule after the last count, so the next tick arrives at the old interval
                // and ends at vipPopsLeft==0.
                if (vipPopsLeft==0) return;
                vipIntervalPos++;
                // This stops the index from running past the end of the interval list.
                if (vipIntervalPos >= vipNoSchool.getInterval().size()) {
                    onDestroy();
                    return;
                }
                scheduleInterval(vipNoSchool.getInterval().get(vipIntervalPos));
            }

        }
    }

    /**
     * Does nothing if the timer is null, as it is after onDestroy. Otherwise it restarts the timer
     * at the new period, for example 30 seconds becomes 30000 ms, with action as the callback.
     */
    private void scheduleInterval(int seconds) {
        if (timer!=null){
            timer.cancel();
            timer.interval(seconds*1000,this);
        }
    }
}
