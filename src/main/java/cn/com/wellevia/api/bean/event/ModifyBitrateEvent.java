/*
 * Carries a single int bitrate, set at construction and replaceable through its setter, with no
 * range check.
 */
package cn.com.wellevia.api.bean.event;

/**
 * 修改清晰度
 */
public class ModifyBitrateEvent {
    private int bitrate;

    public ModifyBitrateEvent(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
