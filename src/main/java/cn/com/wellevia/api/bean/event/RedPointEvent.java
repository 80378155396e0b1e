/*
 * Event carrying a type and a count; type is meant to be one of SYSTEM (0), DYNAMIC (1) or
 * MYCOURSE (2), but the constructor and setter store any int unchanged.
 */
package cn.com.wellevia.api.bean.event;

/**
 * 红点更新通知
 */
public class RedPointEvent {

    private int type;

    public RedPointEvent(int type, int num) {
        this.type = type;
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    private int num;

    public final static int SYSTEM = 0;
    public final static int DYNAMIC = 1;
    public final static int MYCOURSE = 2;
}
