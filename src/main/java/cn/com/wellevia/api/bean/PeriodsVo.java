/*
 * Describes one video lesson (period) of a course together with its local download and cache
 * state, as a serializable bean. The two full constructors differ only in whether bitrate is
 * supplied. The first leaves bitrate at 0, and neither sets isCache or isDelete. The cache flag
 * can be reached through two accessor pairs, isCache/setCache and getIsCache/setIsCache, which
 * both read and write the same field. Likewise isFree and getFree both return free.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

public class PeriodsVo implements Serializable {

    /**
     * Fixed so that instances serialized earlier stay readable while the fields remain compatible.
     * Changing it breaks their deserialization.
     */
    private static final long serialVersionUID = 7293489234L;


    /**
     * Both ids are boxed, so they can be null, unlike the primitive sizes and states below.
     */
    private Long id;
    private Long courseId;    //课程id

    /**
     * The explicit 0 matches the Java default. Both full constructors overwrite it with their
     * argument.
     */
    private int downloadProcess = 0; //下载位置
    private boolean free;   //是否免费
    private String name;   //课时名称
    private int platform;    //平台
    private String vid;      //视频编号
    private String userPhotoNum;
    /**
     * Shared by both accessor pairs, so setting it through setCache is visible through getIsCache
     * and the other way round.
     */
    private boolean isCache;
    /**
     * An int flag rather than a boolean, with no allowed values enforced here. It is never set by
     * any constructor, so it is 0 unless setIsDelete is called.
     */
    private int isDelete;
    /**
     * videoSize and length are longs, so byte counts or durations above the int range fit without
     * overflow.
     */
    private long videoSize;  //视频大小
    private int downloadState;
    private long length;
    private int bitrate;
    public boolean isCache() {
        return isCache;
    }
    public void setCache(boolean cache) {
        isCache = cache;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }



    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }
    /**
     * Leaves ids, name, vid and userPhotoNum null and every number and flag at 0 or false.
     */
    public PeriodsVo() {
    }

    /**
     * Sets 11 fields but not bitrate, isCache or isDelete, which stay 0, false and 0.
     */
    public PeriodsVo(Long id, Long courseId, int downloadProcess, boolean free, String name, int platform, String vid, String userPhotoNum, long videoSize, int downloadState, long length) {
        this.id = id;
        this.courseId = courseId;
        this.downloadProcess = downloadProcess;
        this.free = free;
        this.name = name;
        this.platform = platform;
        this.vid = vid;
        this.userPhotoNum = userPhotoNum;
        this.videoSize = videoSize;
        this.downloadState = downloadState;
        this.length = length;
    }

    /**
     * Identical to the constructor above except that it also stores bitrate.
     */
    public PeriodsVo( Long id, Long courseId, int downloadProcess, boolean free, String name, int platform, String vid, String userPhotoNum, long videoSize, int downloadState, long length, int bitrate) {
        this.id = id;
        this.courseId = courseId;
        this.downloadProcess = downloadProcess;
        this.free = free;
        this.name = name;
        this.platform = platform;
        this.vid = vid;
        this.userPhotoNum = userPhotoNum;
        this.videoSize = videoSize;
        this.downloadState = downloadState;
        this.length = length;
        this.bitrate = bitrate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public int getDownloadProcess() {
        return downloadProcess;
    }

    public void setDownloadProcess(int downloadProcess) {
        this.downloadProcess = downloadProcess;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Prints only id, courseId, downloadProcess, free, name, platform and vid. The download state,
     * sizes, bitrate and cache flags are omitted.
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

    /**
     * Returns the same field as isFree. Both exist so either the is- or the get- accessor name
     * resolves to the flag.
     */
    public boolean getFree() {
        return this.free;
    }

    public String getUserPhotoNum() {
        return userPhotoNum;
    }

    public void setUserPhotoNum(String userPhotoNum) {
        this.userPhotoNum = userPhotoNum;
    }

    /**
     * Reads the same field as isCache(), paired with setIsCache below.
     */
    public boolean getIsCache() {
        return this.isCache;
    }

    public void setIsCache(boolean isCache) {
        this.isCache = isCache;
    }
}
