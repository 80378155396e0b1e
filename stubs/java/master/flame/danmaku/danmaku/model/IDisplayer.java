// Stand-in for DanmakuFlameMaster's IDisplayer: size and density of the surface danmaku are drawn on.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int getWidth();

    int getHeight();

    float getDensity();
}
