/*
 * Describes one first-level picker entry, a named group, with coachSubjects as its second level.
 * Both classes are plain Serializable holders with no checks.
 */
package cn.com.wellevia.module.learnspace.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作业筛选条件: a coached date group and its subjects, for the two-level picker.
 */
public class QuestionConditions implements Serializable {
    private String name;
    /**
     * Stays null when absent; nothing here turns it into an empty list.
     */
    private List<Subject> coachSubjects;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Subject> getCoachSubjects() {
        return coachSubjects;
    }

    public void setCoachSubjects(List<Subject> coachSubjects) {
        this.coachSubjects = coachSubjects;
    }

    /**
     * A subject keeps its id as a String, not a number.
     */
    public static class Subject implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
