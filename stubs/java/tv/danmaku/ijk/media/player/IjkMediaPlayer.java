// Stand-in for ijkplayer 0.8.8's IjkMediaPlayer: no native library; options are kept (start-on-prepared read), speed drives the clock.
package tv.danmaku.ijk.media.player;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    private final Map<String, String> options = new HashMap<>();

    public IjkMediaPlayer() {
    }

    /** Nothing native to load. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, String.valueOf(value));
    }

    /** As ijkplayer does, a prepared source starts playing unless the player option start-on-prepared is 0. */
    @Override
    public void prepareAsync() {
        super.prepareAsync();
        if (!"0".equals(options.get("4:start-on-prepared"))) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(this::start);
        }
    }

    public void setOnNativeInvokeListener(OnNativeInvokeListener listener) {
    }

    public void setSpeed(float speed) {
        changeSpeed(speed);
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    /** Bytes fetched from the network: none, nothing is fetched. */
    public long getTrafficStatisticByteCount() {
        return 0;
    }

    public int getSelectedTrack(int trackType) {
        return -1;
    }

    public void selectTrack(int track) {
    }

    public void deselectTrack(int track) {
    }

    public interface OnNativeInvokeListener {
        boolean onNativeInvoke(int what, Bundle args);
    }
}
