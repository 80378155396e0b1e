/*
 * Serializable choice record with an int id, a name and a remark, each stored as given by its
 * setter and left null or 0 until then.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 学习标签 the student can choose: name and its note.
 */
public class Flag implements Serializable {
    private int id;
    private String name;
    private String remark;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
