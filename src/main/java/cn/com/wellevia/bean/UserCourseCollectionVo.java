/*
 * Links a collection record id and an objectId to a CourseVo, with plain accessors and a toString
 * that prints all three. The ids are Long wrappers, so they stay null until set, and the class is
 * not Serializable.
 */
package cn.com.wellevia.bean;

@SuppressWarnings("unused")
public class UserCourseCollectionVo {

    private Long id;

    private Long objectId;

    private CourseVo course;

    public CourseVo getCourse() {
        return course;
    }

    public Long getId() {
        return id;
    }

    public Long getObjectId() {
        return objectId;
    }

    public void setCourse(CourseVo course) {
        this.course = course;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    @Override
    public String toString() {
        return "UserCourseCollectionVo{" +
                "id=" + id +
                ", objectId=" + objectId +
                ", course=" + course +
                '}';
    }
}
