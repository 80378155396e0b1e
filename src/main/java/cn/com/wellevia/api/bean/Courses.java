/*
 * Holds one course entry with its counters and flags as a serializable bean of plain getters and
 * setters. No serialVersionUID is declared, so Java derives one from the class structure, and any
 * change to the fields or methods makes earlier serialized copies fail to deserialize.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

public class Courses implements Serializable {

    private int courseId;
    private String courseImageUrl;
    private String courseName;
    /**
     * The getter is isElective, following the JavaBeans convention for boolean properties.
     * Serializers that map fields by bean name therefore see the property as "elective".
     */
    private boolean elective;
    private int id;
    private int level;
    private int seq;
    private String simpleName;
    private int stageId;
    private int subjectCount;
    private String summary;
    private int validDayCount;
    /**
     * Unlike every other field, this one has a getter but no setter. Code in this class never
     * assigns it, so it reads 0 unless something writes the field directly.
     */
    private int totalCreationSubjectCount;
    private int unlockTotalQuestionCount;
    private int unlockQualifiedQuestionCount;
    private int totalSubjectCount;

    /**
     * Returns 0 for any instance filled only through setters, since no setter exists for this
     * value.
     */
    public int getTotalCreationSubjectCount() {
        return totalCreationSubjectCount;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public String getCourseImageUrl() {
        return courseImageUrl;
    }

    public void setCourseImageUrl(String courseImageUrl) {
        this.courseImageUrl = courseImageUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public boolean isElective() {
        return elective;
    }

    public void setElective(boolean elective) {
        this.elective = elective;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getValidDayCount() {
        return validDayCount;
    }

    public void setValidDayCount(int validDayCount) {
        this.validDayCount = validDayCount;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    public int getTotalSubjectCount() {
        return totalSubjectCount;
    }

    public void setTotalSubjectCount(int totalSubjectCount) {
        this.totalSubjectCount = totalSubjectCount;
    }

    public int getUnlockQualifiedQuestionCount() {
        return unlockQualifiedQuestionCount;
    }

    public void setUnlockQualifiedQuestionCount(int unlockQualifiedQuestionCount) {
        this.unlockQualifiedQuestionCount = unlockQualifiedQuestionCount;
    }

    public int getUnlockTotalQuestionCount() {
        return unlockTotalQuestionCount;
    }

    public void setUnlockTotalQuestionCount(int unlockTotalQuestionCount) {
        this.unlockTotalQuestionCount = unlockTotalQuestionCount;
    }
}
