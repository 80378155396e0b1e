// Stand-in for DanmakuFlameMaster's DanmakuContext: the style settings a DanmakuView draws with.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.GlobalFlagValues;

public class DanmakuContext {

    public static final int DANMAKU_STYLE_SHADOW = 1;
    public static final int DANMAKU_STYLE_STROKEN = 2;

    public final GlobalFlagValues mGlobalFlagValues = new GlobalFlagValues();
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);
    private final AndroidDisplayer displayer = new AndroidDisplayer();

    public int danmakuStyle = DANMAKU_STYLE_SHADOW;
    public float styleWidth = 2;
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public final Map<Integer, Integer> maximumLines = new HashMap<>();
    public final Map<Integer, Boolean> preventOverlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** style 1: shadow of values[0] px; style 2: outline of values[0] px, both in the danmaku's shadow colour. */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        // Only values[0] is read, and the library's projection style (3), with its x offset, y
        // offset and alpha, is drawn by this view as plain text.
        danmakuStyle = style;
        if (values.length > 0) {
            styleWidth = values[0];
        }
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    /** Greater is slower: scrolling danmaku stay on screen this many times the base duration. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        maximumLines.clear();
        if (maxLinesPair != null) {
            maximumLines.putAll(maxLinesPair);
        }
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPair) {
        preventOverlapping.clear();
        if (preventPair != null) {
            preventOverlapping.putAll(preventPair);
        }
        return this;
    }

    public AndroidDisplayer getDisplayer() {
        return displayer;
    }
}
