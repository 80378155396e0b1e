// Stand-in for DanmakuFlameMaster's DanmakuUtils: sets a danmaku's text.
package master.flame.danmaku.danmaku.util;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public final class DanmakuUtils {

    private DanmakuUtils() {
    }

    public static void fillText(BaseDanmaku danmaku, CharSequence text) {
        danmaku.text = text;
    }
}
