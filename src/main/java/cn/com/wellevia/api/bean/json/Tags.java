/*
 * Serializable tag that exposes its name through a getter only, with no setter.
 */
package cn.com.wellevia.api.bean.json;

import java.io.Serializable;

/**
 * Description:课程标签
 */
public class Tags implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
