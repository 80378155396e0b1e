/*
 * Ties a bought course to its purchase and expiry times, both kept as strings, plus its own id and
 * the course id, through plain accessors. The ids are Long wrappers and stay null until set. The
 * class is not Serializable and has no toString.
 */
package cn.com.wellevia.bean;

@SuppressWarnings("unused")
public class UserCourseVo {

    /**
     * 购买时间
     */
    private String buyAt;

    /**
     * 课程
     */
    private CourseVo course;

    /**
     * 课程ID
     */
    private Long courseId;

    /**
     * 到期时间
     */
    private String expiryAt;

    /**
     * ID
     */
    private Long id;

    public String getBuyAt() {
        return buyAt;
    }

    public CourseVo getCourse() {
        return course;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getExpiryAt() {
        return expiryAt;
    }

    public Long getId() {
        return id;
    }

    public void setBuyAt(String buyAt) {
        this.buyAt = buyAt;
    }

    public void setCourse(CourseVo course) {
        this.course = course;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setExpiryAt(String expiryAt) {
        this.expiryAt = expiryAt;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
