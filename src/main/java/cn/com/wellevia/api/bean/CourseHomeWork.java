/*
 * Serializable homework record that pairs a long id and a name with a list of Questions, each
 * carrying its own image list.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程作业: a homework of the course with its submitted questions.
 */
public class CourseHomeWork implements Serializable {
    private long id;
    private String name;
    /**
     * Held by reference: null when unset, and neither the getter nor the setter copies it.
     */
    private List<Questions> questions;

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

    public List<Questions> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }
}
