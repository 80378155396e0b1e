/*
 * Serializable course tag with a long id and a name, each set and read through plain accessors
 * without checks.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 课程分类.
 */
public class CourseTag implements Serializable {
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
