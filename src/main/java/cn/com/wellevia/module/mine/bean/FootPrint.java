/*
 * Records learning progress for one course. The nested Course gives its id, name, cover and period
 * count. The outer fields hold the last period learned and how far it was watched.
 */
package cn.com.wellevia.module.mine.bean;

import java.io.Serializable;

/**
 * 学习足迹: a course and the last period learned in it, with where it was left.
 */
public class FootPrint implements Serializable {
    private Course course;
    /**
     * lastLearnPeriodId is a long while Course.id is an int; both read 0 when unset.
     */
    private long lastLearnPeriodId;
    private String lastLearnPeriodName;
    /**
     * An int with no unit stated here; an unset value also reads 0, the same as a period watched
     * from its start.
     */
    private int lastPeriodWatchTo;

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public long getLastLearnPeriodId() {
        return lastLearnPeriodId;
    }

    public void setLastLearnPeriodId(long lastLearnPeriodId) {
        this.lastLearnPeriodId = lastLearnPeriodId;
    }

    public String getLastLearnPeriodName() {
        return lastLearnPeriodName;
    }

    public void setLastLearnPeriodName(String lastLearnPeriodName) {
        this.lastLearnPeriodName = lastLearnPeriodName;
    }

    public int getLastPeriodWatchTo() {
        return lastPeriodWatchTo;
    }

    public void setLastPeriodWatchTo(int lastPeriodWatchTo) {
        this.lastPeriodWatchTo = lastPeriodWatchTo;
    }

    /**
     * Carries only the course fields this entry shows. It is its own type, separate from the
     * CourseVo that SelfClass holds.
     */
    public static class Course implements Serializable {
        private int id;
        private String name;
        private String coverImageUrl;
        /**
         * Reads 0 when unset, so any ratio built on it needs a guard against dividing by zero.
         */
        private int periodCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public int getPeriodCount() {
            return periodCount;
        }

        public void setPeriodCount(int periodCount) {
            this.periodCount = periodCount;
        }
    }
}
