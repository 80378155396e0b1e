/*
 * Plain holder for one score entry; every field is stored and returned as set, and a fresh bean
 * has all three null.
 */
package cn.com.wellevia.module.dynamics.bean;

import java.io.Serializable;

/**
 * 老师评分: the teacher's score of a work, when and by whom.
 */
public class ScoreBean implements Serializable {
    /**
     * The score is a String, so numeric use needs parsing, which fails on text that is not a
     * number; WorksBean keeps its average as a float instead.
     */
    private String score;
    private String createAt;
    private UserBean user;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean implements Serializable {
        private String name;
        private String faceUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }
    }
}
