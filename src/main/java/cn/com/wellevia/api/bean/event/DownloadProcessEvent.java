/*
 * Event carrying a download's progress value and status for one pid within a course; only the
 * course id can be changed after construction.
 */
package cn.com.wellevia.api.bean.event;

public class DownloadProcessEvent {
    private long pid;
    private int process;
    private DownloadStatus status;
    private long courseId;

    /**
     * Argument order is course id, pid, progress, status; the status may be any enum constant or
     * null.
     */
    public DownloadProcessEvent(long courseID, long pid, int process, DownloadStatus downloadStatus) {
        this.pid = pid;
        this.process = process;
        this.status = downloadStatus;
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

    public int getProcess() {
        return process;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public enum DownloadStatus {
        DOWNLOADING,
        FAILED,
        SUCCESS,
        PAUSE,
        PAUSEALL,
        ADD,
        DELETE
    }
}
