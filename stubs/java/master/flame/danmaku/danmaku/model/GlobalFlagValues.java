// Stand-in for DanmakuFlameMaster's GlobalFlagValues: the flag set a context hands to each danmaku it makes.
package master.flame.danmaku.danmaku.model;

public class GlobalFlagValues {
}
