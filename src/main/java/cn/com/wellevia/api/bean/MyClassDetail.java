/*
 * Aggregates the detail view of one class group as a serializable bean. It holds scalar facts such
 * as counts, dates and status, plus nested objects: the learning class, teachers, future
 * schedules, a top-student ranking, a work explanation, group solutions, a message and poster
 * images. Java serialization succeeds only if every non-null nested object is itself serializable,
 * otherwise writeObject throws NotSerializableException. Collections are stored and returned by
 * reference, so callers share and can mutate the lists held here.
 */
package cn.com.wellevia.api.bean;

import cn.com.wellevia.module.mine.bean.MessageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyClassDetail implements Serializable {

    /**
     * Each date-like field in this class, such as createAt, startAt and estimatedStartDate, is
     * kept as an unparsed string.
     */
    private String bannerImgUrl; //班级banner图片
    private String createAt; //创建时间
    private int finishedCount; //已布置课程数
    private int id; //班级id
    private LearnClass learnClass; //学习班级
    private int learnClassId; //学习班级Id
    private String learnClassName; //学习班级名字
    private String name; //班级名
    private String qq; //qq群号
    private String simpleWord;
    private String startAt; //开课时间
    private int status; //状态
    private int studentCount; //学生人数
    private List<Teachers> teachers; //老师们
    private List<FutureSchedules> futureSchedules;  //未来课程表
    private StudyBestRank studyBestRank; //学霸排行榜
    private Explains workExplain;  //课件讲解
    /**
     * Declared as ArrayList rather than List, so its setter accepts only ArrayList instances.
     */
    private ArrayList<AnswerQuestion> groupSolutions; //自主作答集合
    private MessageBean groupClassMessage;
    private String joinGroupLink; //qq群聊天跳转Url
    /**
     * Has a getter but no setter, so code in this class never assigns it. It stays null unless
     * written directly.
     */
    private ArrayList<String> posterImages; //海报
    /**
     * No setter or getter here relates it to startAt, so the two values are independent and
     * neither is derived from the other.
     */
    private String estimatedStartDate;
    /**
     * A plain int defaulting to 0. Nothing in this class increments or compares it.
     */
    private int version;

    public String getEstimatedStartDate() {
        return estimatedStartDate;
    }

    public void setEstimatedStartDate(String estimatedStartDate) {
        this.estimatedStartDate = estimatedStartDate;
    }

    /**
     * Returns the stored list itself, not a copy, so additions by the caller change this object's
     * state. It returns null when the list was never filled.
     */
    public ArrayList<String> getPosterImages() {
        return posterImages;
    }

    public String getJoinGroupLink() {
        return joinGroupLink;
    }

    public void setJoinGroupLink(String joinGroupLink) {
        this.joinGroupLink = joinGroupLink;
    }

    public MessageBean getGroupClassMessage() {
        return groupClassMessage;
    }

    public void setGroupClassMessage(MessageBean groupClassMessage) {
        this.groupClassMessage = groupClassMessage;
    }

    public ArrayList<AnswerQuestion> getGroupSolutions() {
        return groupSolutions;
    }

    public void setGroupSolutions(ArrayList<AnswerQuestion> groupSolutions) {
        this.groupSolutions = groupSolutions;
    }

    public Explains getWorkExplain() {
        return workExplain;
    }

    public void setWorkExplain(Explains workExplain) {
        this.workExplain = workExplain;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LearnClass getLearnClass() {
        return learnClass;
    }

    public void setLearnClass(LearnClass learnClass) {
        this.learnClass = learnClass;
    }

    public int getLearnClassId() {
        return learnClassId;
    }

    public void setLearnClassId(int learnClassId) {
        this.learnClassId = learnClassId;
    }

    public String getLearnClassName() {
        return learnClassName;
    }

    public void setLearnClassName(String learnClassName) {
        this.learnClassName = learnClassName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSimpleWord() {
        return simpleWord;
    }

    public void setSimpleWord(String simpleWord) {
        this.simpleWord = simpleWord;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public List<Teachers> getTeachers() {
        return teachers;
    }

    /**
     * Stores the caller's list reference directly. Later changes to that list are visible through
     * getTeachers.
     */
    public void setTeachers(List<Teachers> teachers) {
        this.teachers = teachers;
    }

    public List<FutureSchedules> getFutureSchedules() {
        return futureSchedules;
    }

    public void setFutureSchedules(List<FutureSchedules> futureSchedules) {
        this.futureSchedules = futureSchedules;
    }

    public StudyBestRank getStudyBestRank() {
        return studyBestRank;
    }

    public void setStudyBestRank(StudyBestRank studyBestRank) {
        this.studyBestRank = studyBestRank;
    }
}
