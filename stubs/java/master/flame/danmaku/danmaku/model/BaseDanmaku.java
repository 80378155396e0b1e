// Stand-in for DanmakuFlameMaster's BaseDanmaku: one comment with its time, type, text and look.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;

    private final int type;
    private long time;
    private DanmakuTimer timer;

    public CharSequence text;
    public int padding;
    public int priority;
    public boolean isLive;
    public float textSize = -1;
    public int textColor;
    public int textShadowColor;
    public Duration duration;
    public GlobalFlagValues flags;
    public int index;

    /**
     * The type is a constructor argument on a concrete class, whereas the library's BaseDanmaku is
     * abstract, with one subclass per type.
     */
    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimer(DanmakuTimer timer) {
        this.timer = timer;
    }

}
