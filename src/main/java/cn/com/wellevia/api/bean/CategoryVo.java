/*
 * Serializable wrapper for a single name string, which stays null until setName is called.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 课程分类菜单项.
 */
public class CategoryVo implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
