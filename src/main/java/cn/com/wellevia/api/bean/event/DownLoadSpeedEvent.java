/*
 * Event value carrying a download speed for one pid within a course; all three values are set by
 * the constructor and can be changed afterward.
 */
package cn.com.wellevia.api.bean.event;

public class DownLoadSpeedEvent {
    private long pid;
    private int speed;
    private long courseId;

    /**
     * Takes the course id first, then pid and speed, unlike the field order.
     */
    public DownLoadSpeedEvent(long courseID, long pid, int speed) {
        this.pid = pid;
        this.speed = speed;
        this.courseId = courseID;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
