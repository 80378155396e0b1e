/*
 * Holds one class of the user as a plain Serializable record: a numeric id, display names, a cover
 * image, a learning status and two flags.
 */
package cn.com.wellevia.module.mine.bean;

import java.io.Serializable;

/**
 * 我的班级: a class the user is in.
 */
public class ClassBean implements Serializable {
    private int id;
    private String name;
    private String groupClassName;
    /**
     * no is a String kept as given, separate from the int id.
     */
    private String no;
    private String coverImageUrl;
    /**
     * learnStatus is a bare int with no named values here, and it reads 0 when unset.
     */
    private int learnStatus;
    /**
     * visible and experience default to false when never set.
     */
    private boolean visible;
    private boolean experience;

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

    public String getGroupClassName() {
        return groupClassName;
    }

    public void setGroupClassName(String groupClassName) {
        this.groupClassName = groupClassName;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public int getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(int learnStatus) {
        this.learnStatus = learnStatus;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isExperience() {
        return experience;
    }

    public void setExperience(boolean experience) {
        this.experience = experience;
    }
}
