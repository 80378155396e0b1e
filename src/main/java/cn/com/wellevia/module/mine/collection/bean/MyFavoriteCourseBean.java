/*
 * Plain holder for one favorited course: id, name and cover image URL, plus the teacher's name and
 * avatar URL, with getters and setters and no logic. It implements Serializable, so instances can
 * be put in a Bundle or an Intent extra.
 */
package cn.com.wellevia.module.mine.collection.bean;

import java.io.Serializable;

/**
 * 收藏的课程.
 */
public class MyFavoriteCourseBean implements Serializable {
    /**
     * A long, so ids beyond the int range fit; 0 until set.
     */
    private long id;
    private String name;
    private String coverImageUrl;
    private String teacherName;
    private String teacherFaceUrl;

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

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherFaceUrl() {
        return teacherFaceUrl;
    }

    public void setTeacherFaceUrl(String teacherFaceUrl) {
        this.teacherFaceUrl = teacherFaceUrl;
    }
}
