// Stand-in for DanmakuFlameMaster's AndroidDisplayer: size and density of the DanmakuView.
package master.flame.danmaku.danmaku.model.android;

import android.content.res.Resources;

import master.flame.danmaku.danmaku.model.IDisplayer;

public class AndroidDisplayer implements IDisplayer {

    private int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    private int height = Resources.getSystem().getDisplayMetrics().heightPixels;
    private float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Takes the density too, which the library's displayer receives through its separate
     * setDensities call instead.
     */
    public void setSize(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDensity() {
        return density;
    }
}
