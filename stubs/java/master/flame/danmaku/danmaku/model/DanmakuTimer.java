// Stand-in for DanmakuFlameMaster's DanmakuTimer: the danmaku clock, in milliseconds of the video.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long passed = curr - currMillisecond;
        currMillisecond = curr;
        return passed;
    }
}
