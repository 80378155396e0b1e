/*
 * Describes one submitted homework entry: ids for class, course, stage, group class and subject,
 * its title and image data, reply and evaluation counters, and the submitting Person. All state
 * lives in private fields behind getters and setters that store values unchanged and make no
 * cross-field checks. The image list reuses Dynamic.AppImages, and the nested Subject type carries
 * a subject's id, name, summary and title.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the identifier is computed from the class
 * structure and any field change alters it. Person, Dynamic.AppImages and Subject are each
 * Serializable, so the whole object graph can be written.
 */
public class HomeWork implements Serializable {
    private List<Dynamic.AppImages> appImages;
    private int classId;
    private int courseId;
    private String createAt;
    private boolean excellent;
    private int fromType;
    private int groupClassId;
    private int id;
    /**
     * This single image string is stored alongside the appImages list, and the two are not
     * synchronized.
     */
    private String image;
    private int no;
    private int replyCount;
    private int stageId;
    /**
     * subject and subjectId are separate fields, and setting one does not update the other.
     */
    private Subject subject;
    private int subjectId;
    /**
     * The score fields are stored independently: nothing here derives teacherAvgScore from
     * sumTeacherScore and teacherEvaCount. For example, setting a sum of 17 with a count of 2
     * leaves the average at whatever was set last, so a caller that changes one value must set the
     * related ones itself.
     */
    private int sumTeacherScore;
    private int sumTotalScore;
    private int teacherAvgScore;
    private int teacherEvaCount;
    /**
     * This flag is stored apart from teacherEvaCount, so a count above zero does not set it.
     */
    private boolean teacherEvaluated;
    private String title;
    private int totalEvaCount;
    private Person user;
    private int userId;

    public List<Dynamic.AppImages> getAppImages() {
        return appImages;
    }

    public int getClassId() {
        return classId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getFromType() {
        return fromType;
    }

    public int getGroupClassId() {
        return groupClassId;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getNo() {
        return no;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getStageId() {
        return stageId;
    }

    public Subject getSubject() {
        return subject;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getSumTeacherScore() {
        return sumTeacherScore;
    }

    public int getSumTotalScore() {
        return sumTotalScore;
    }

    public int getTeacherAvgScore() {
        return teacherAvgScore;
    }

    public int getTeacherEvaCount() {
        return teacherEvaCount;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalEvaCount() {
        return totalEvaCount;
    }

    public Person getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Boolean getters use the is prefix, which JavaBeans-style tools read as the excellent and
     * teacherEvaluated properties.
     */
    public boolean isExcellent() {
        return excellent;
    }

    public boolean isTeacherEvaluated() {
        return teacherEvaluated;
    }

    public void setAppImages(List<Dynamic.AppImages> appImages) {
        this.appImages = appImages;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setExcellent(boolean excellent) {
        this.excellent = excellent;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGroupClassId(int groupClassId) {
        this.groupClassId = groupClassId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSumTeacherScore(int sumTeacherScore) {
        this.sumTeacherScore = sumTeacherScore;
    }

    public void setSumTotalScore(int sumTotalScore) {
        this.sumTotalScore = sumTotalScore;
    }

    public void setTeacherAvgScore(int teacherAvgScore) {
        this.teacherAvgScore = teacherAvgScore;
    }

    public void setTeacherEvaCount(int teacherEvaCount) {
        this.teacherEvaCount = teacherEvaCount;
    }

    public void setTeacherEvaluated(boolean teacherEvaluated) {
        this.teacherEvaluated = teacherEvaluated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalEvaCount(int totalEvaCount) {
        this.totalEvaCount = totalEvaCount;
    }

    public void setUser(Person user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Being private, this type can be named only inside HomeWork, while the public getSubject and
     * setSubject still pass instances of it.
     */
    private static class Subject implements Serializable {
        private int id;
        private String name;
        private String summary;
        private String title;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
