/*
 * Describes one course period: its ids, name, platform code, vid, a free flag, a download progress
 * counter and userPhotoNum. It can be built empty and filled by setters, or built in one step by
 * the eight-argument constructor, which assigns each argument to the field of the same name. It is
 * Serializable with a fixed serialVersionUID.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;

public class PeriodsVo implements Serializable {

    private static final long serialVersionUID = 7293489234L;

    private Long id;
    private Long courseId;
    /**
     * Starts at 0 under the no-argument constructor, which keeps this initializer. The full
     * constructor overwrites it with its argument.
     */
    private int downloadProcess=0;
    private boolean free;
    private String name;
    private int platform;
    private String vid;
    private String userPhotoNum;

    public PeriodsVo(){

    }

    /**
     * Arguments are stored as given, so passing null for id or courseId leaves those Long fields
     * null, and unboxing them later to long throws NullPointerException.
     */
    public PeriodsVo(Long id, Long courseId, int downloadProcess, boolean free, String name, int platform, String vid, String userPhotoNum) {
        this.id = id;
        this.courseId = courseId;
        this.downloadProcess = downloadProcess;
        this.free = free;
        this.name = name;
        this.platform = platform;
        this.vid = vid;
        this.userPhotoNum = userPhotoNum;
    }

    public Long getCourseId() {
        return courseId;
    }

    public int getDownloadProcess() {
        return downloadProcess;
    }

    /**
     * Returns the same field as isFree, so the two always agree.
     */
    public boolean getFree() {
        return free;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
    }

    public String getUserPhotoNum() {
        return userPhotoNum;
    }

    public String getVid() {
        return vid;
    }

    public boolean isFree() {
        return free;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setDownloadProcess(int downloadProcess) {
        this.downloadProcess = downloadProcess;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setUserPhotoNum(String userPhotoNum) {
        this.userPhotoNum = userPhotoNum;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * userPhotoNum is not printed.
     */
    @Override
    public String toString() {
        return "PeriodsVo{" +
                "id=" + id +
                ", courseId=" + courseId +
                ", downloadProcess=" + downloadProcess +
                ", free=" + free +
                ", name='" + name + '\'' +
                ", platform=" + platform +
                ", vid='" + vid + '\'' +
                '}';
    }
}
