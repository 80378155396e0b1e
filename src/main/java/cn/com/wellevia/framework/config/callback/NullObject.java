/*
 * Placeholder returned by JsonConvert when a response has no data to map.
 */
package cn.com.wellevia.framework.config.callback;

import java.io.Serializable;

/**
 * 描述　: 用于处理返回data为null情况
 */
public class NullObject implements Serializable {
    public NullObject() {
    }
}
