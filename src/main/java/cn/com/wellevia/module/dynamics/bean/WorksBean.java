/*
 * Holds one item of the community feed as a plain set of fields with a getter and setter each,
 * plus two nested types, SchoolClass and SubjectBean. Nothing here computes or checks values:
 * counts, flags and ids are stored exactly as set, and every object or list field stays null until
 * a setter fills it. The numeric fields use mixed widths, so callers comparing ids across beans
 * have to mind the types.
 */
package cn.com.wellevia.module.dynamics.bean;

import cn.com.wellevia.api.bean.AppImages;
import cn.com.wellevia.api.bean.Tag;
import cn.com.wellevia.bean.AccountVo;
import java.io.Serializable;
import java.util.List;

/**
 * 作品/作业/提问: one work of the community feed, with its author, images, class and subject.
 */
public class WorksBean implements Serializable {
    /**
     * The work's own id is a long, while userId below is an int; CommentBean and RangKing keep
     * their userId as long, so comparing them widens the int.
     */
    private long id;
    private int userId;
    /**
     * type, resourceType and status are raw ints; this class defines no constants for them, so
     * their values are interpreted only by the code that reads them.
     */
    private int type;
    private long objectId;
    private long resourceId;
    private int resourceType;
    private String title;
    private String content;
    /**
     * pureContent is a separate field from content; neither is derived from the other here, so
     * setting one leaves the other unchanged.
     */
    private String pureContent;
    private String description;
    private String createAt;
    private int status;
    private int no;
    /**
     * classId is an int, but SchoolClass.id is a long, so matching classId against schoolClass or
     * groupClasses needs a widening comparison.
     */
    private int classId;
    private int subjectId;
    /**
     * groupClassName is stored apart from groupClasses; it is not joined from their names, so the
     * two can disagree.
     */
    private String groupClassName;
    /**
     * likeNum is a String while coinNum is an int and replyCount a long; counting a like up means
     * parsing likeNum first, which fails on non-numeric text.
     */
    private String likeNum;
    /**
     * like is independent of likeNum; changing one does not update the other.
     */
    private boolean like;
    private int coinNum;
    private long replyCount;
    /**
     * A float average, whereas ScoreBean holds single scores as Strings.
     */
    private float teacherAvgScore;
    private boolean modifiable;
    private boolean own;
    private List<SchoolClass> groupClasses;
    /**
     * width and height are doubles with no unit given here; a ratio such as height / width is
     * infinite or NaN when width is 0.
     */
    private double width;
    private double height;
    /**
     * user and author are both AccountVo and are set separately; this class does not say which one
     * to show or fall back to.
     */
    private AccountVo user;
    private AccountVo author;
    private List<AppImages> appImages;
    private List<Tag> contentTags;
    private SubjectBean subject;
    private SchoolClass schoolClass;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPureContent() {
        return pureContent;
    }

    public void setPureContent(String pureContent) {
        this.pureContent = pureContent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getGroupClassName() {
        return groupClassName;
    }

    public void setGroupClassName(String groupClassName) {
        this.groupClassName = groupClassName;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public long getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(long replyCount) {
        this.replyCount = replyCount;
    }

    public float getTeacherAvgScore() {
        return teacherAvgScore;
    }

    public void setTeacherAvgScore(float teacherAvgScore) {
        this.teacherAvgScore = teacherAvgScore;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public void setModifiable(boolean modifiable) {
        this.modifiable = modifiable;
    }

    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }

    public List<SchoolClass> getGroupClasses() {
        return groupClasses;
    }

    public void setGroupClasses(List<SchoolClass> groupClasses) {
        this.groupClasses = groupClasses;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public AccountVo getUser() {
        return user;
    }

    public void setUser(AccountVo user) {
        this.user = user;
    }

    public AccountVo getAuthor() {
        return author;
    }

    public void setAuthor(AccountVo author) {
        this.author = author;
    }

    public List<AppImages> getAppImages() {
        return appImages;
    }

    public void setAppImages(List<AppImages> appImages) {
        this.appImages = appImages;
    }

    public List<Tag> getContentTags() {
        return contentTags;
    }

    public void setContentTags(List<Tag> contentTags) {
        this.contentTags = contentTags;
    }

    public SubjectBean getSubject() {
        return subject;
    }

    public void setSubject(SubjectBean subject) {
        this.subject = subject;
    }

    public SchoolClass getSchoolClass() {
        return schoolClass;
    }

    public void setSchoolClass(SchoolClass schoolClass) {
        this.schoolClass = schoolClass;
    }

    /**
     * A class as id and name; used both for the single schoolClass and for each entry of
     * groupClasses.
     */
    public static class SchoolClass implements Serializable {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Only a subject's title and description; the work's subjectId is kept outside it, on
     * WorksBean.
     */
    public static class SubjectBean implements Serializable {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
