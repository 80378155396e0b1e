/*
 * Serializable class record holding an int count of valid days and a list of StagesBean, each of
 * which holds its own list of Courses.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学习班级: its stages, each with its courses, and the days the class can be learned.
 */
public class LearnClass implements Serializable {
    /**
     * An int with no lower bound here, so 0 or a negative value is stored as given.
     */
    private int validDays;
    private List<StagesBean> stages;

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public List<StagesBean> getStages() {
        return stages;
    }

    public void setStages(List<StagesBean> stages) {
        this.stages = stages;
    }

    public static class StagesBean implements Serializable {
        private List<Courses> courses;

        public List<Courses> getCourses() {
            return courses;
        }

        public void setCourses(List<Courses> courses) {
            this.courses = courses;
        }
    }
}
