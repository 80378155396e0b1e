package cn.com.wellevia.module.dynamics.bean;

import java.io.Serializable;

/**
 * 排行榜种类: its name and the value the ranking is asked for by.
 */
public class RangBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
