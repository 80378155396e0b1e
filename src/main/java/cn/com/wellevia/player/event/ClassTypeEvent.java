/*
 * Event payload carrying one mutable integer resource type.
 */
package cn.com.wellevia.player.event;

public class ClassTypeEvent {
    private int resType;

    public ClassTypeEvent(int resType) {
        this.resType = resType;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }
}
