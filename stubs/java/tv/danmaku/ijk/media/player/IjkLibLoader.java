// Stand-in for ijkplayer 0.8.8's IjkLibLoader: how the native libraries would be loaded.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
