/*
 * Serializable holder of one name string, with a getter and a setter.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 标签.
 */
public class Tag implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
