// Stand-in for DanmakuFlameMaster's DanmakuFactory: makes danmaku of a type with their on-screen duration.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;

public class DanmakuFactory {

    /** How long a danmaku stays on screen before the context's speed factor. */
    public static final long DANMAKU_DURATION = 3800;

    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        return createDanmaku(type, context);
    }

    /** Null for a type the view cannot draw. */
    public BaseDanmaku createDanmaku(int type, DanmakuContext config) {
        long duration;
        switch (type) {
            case BaseDanmaku.TYPE_SCROLL_RL:
            case BaseDanmaku.TYPE_SCROLL_LR:
                duration = (long) (DANMAKU_DURATION * config.scrollSpeedFactor);
                break;
            case BaseDanmaku.TYPE_FIX_TOP:
            case BaseDanmaku.TYPE_FIX_BOTTOM:
                duration = DANMAKU_DURATION;
                break;
            default:
                return null;
        }
        BaseDanmaku danmaku = new BaseDanmaku(type);
        danmaku.duration = new Duration(duration);
        danmaku.flags = config.mGlobalFlagValues;
        return danmaku;
    }
}
