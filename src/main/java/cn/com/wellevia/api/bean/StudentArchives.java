/*
 * Holds one student's archive record as a plain serializable bean: identifiers, status and level
 * codes, string timestamps, leave and rebuild day counters, a tag, a coin balance, check-in data,
 * and lists of course states, leave records and rebuild records. Each field is read and written
 * only through its own accessor pair. No method derives one value from another or checks ranges,
 * so any consistency between related counters is left to whoever fills the object.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, every non-transient object it references (the Tag and each
 * element of the three lists) must also be serializable when non-null, or Java serialization of
 * the whole record fails with NotSerializableException.
 */
public class StudentArchives implements Serializable {

    /**
     * Timestamp fields are kept as plain strings with no parsing or format check, and they stay
     * null until set.
     */
    private String assignAt;
    /**
     * Numeric and boolean fields are primitives, so a value never set reads as 0, 0.0 or false and
     * cannot be told apart from an explicit zero or false.
     */
    private int classId;
    private String createAt;
    private String expiryAt;
    private String fromChannel;
    private int groupClassId;
    private int id;
    private boolean isLeave;
    private int level;
    private String no;
    private int remainLeaveDays;
    private int remainRebuildDays;
    private int stageId;
    private int status;
    private int totalLeaveDays;
    private int totalRebuildDays;
    private String updateAt;
    private int userId;
    private String companionStartAt;

    private Tag tag;
    private double userCoin;

    private boolean checkIn;
    private int continueCount;
    /**
     * List fields start as null, not empty, so callers must null-check before iterating.
     */
    private List<CourseStates> courseStates;

    /**
     * Only a getter is declared, so nothing in this class changes this flag from its default
     * false.
     */
    private boolean shouldShowPoster;

    private List<LeaveRecords> leaveRecords;
    private List<RebuildRecords> rebuildRecords;

    public String getCompanionStartAt() {
        return companionStartAt;
    }

    public void setCompanionStartAt(String companionStartAt) {
        this.companionStartAt = companionStartAt;
    }

    public boolean isShouldShowPoster() {
        return shouldShowPoster;
    }

    public String getAssignAt() {
        return assignAt;
    }

    public void setAssignAt(String assignAt) {
        this.assignAt = assignAt;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getExpiryAt() {
        return expiryAt;
    }

    public void setExpiryAt(String expiryAt) {
        this.expiryAt = expiryAt;
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public void setFromChannel(String fromChannel) {
        this.fromChannel = fromChannel;
    }

    public int getGroupClassId() {
        return groupClassId;
    }

    public void setGroupClassId(int groupClassId) {
        this.groupClassId = groupClassId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Named isIsLeave, together with setIsLeave, so bean introspection yields the property name
     * isLeave, matching the field.
     */
    public boolean isIsLeave() {
        return isLeave;
    }

    public void setIsLeave(boolean isLeave) {
        this.isLeave = isLeave;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getRemainLeaveDays() {
        return remainLeaveDays;
    }

    public void setRemainLeaveDays(int remainLeaveDays) {
        this.remainLeaveDays = remainLeaveDays;
    }

    public int getRemainRebuildDays() {
        return remainRebuildDays;
    }

    public void setRemainRebuildDays(int remainRebuildDays) {
        this.remainRebuildDays = remainRebuildDays;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalLeaveDays() {
        return totalLeaveDays;
    }

    public void setTotalLeaveDays(int totalLeaveDays) {
        this.totalLeaveDays = totalLeaveDays;
    }

    public int getTotalRebuildDays() {
        return totalRebuildDays;
    }

    public void setTotalRebuildDays(int totalRebuildDays) {
        this.totalRebuildDays = totalRebuildDays;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Tag getTag() {
        return tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public double getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(double userCoin) {
        this.userCoin = userCoin;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public void setCheckIn(boolean checkIn) {
        this.checkIn = checkIn;
    }

    public int getContinueCount() {
        return continueCount;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show through this
     * object; the list setters likewise keep the caller's list rather than a copy.
     */
    public List<CourseStates> getCourseStates() {
        return courseStates;
    }

    public void setCourseStates(List<CourseStates> courseStates) {
        this.courseStates = courseStates;
    }

    public List<LeaveRecords> getLeaveRecords() {
        return leaveRecords;
    }

    public void setLeaveRecords(List<LeaveRecords> leaveRecords) {
        this.leaveRecords = leaveRecords;
    }

    public List<RebuildRecords> getRebuildRecords() {
        return rebuildRecords;
    }

    public void setRebuildRecords(List<RebuildRecords> rebuildRecords) {
        this.rebuildRecords = rebuildRecords;
    }
}
