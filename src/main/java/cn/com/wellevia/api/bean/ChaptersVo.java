/*
 * Exposes a name and a list of PeriodsVo through getters only, with no setters, and declares a
 * fixed serialVersionUID.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:课程章节
 */
public class ChaptersVo implements Serializable {
    private static final long serialVersionUID = 2349052904258L;
    private String name;
    private List<PeriodsVo> periods;

    public String getName() {
        return name;
    }

    public List<PeriodsVo> getPeriods() {
        return periods;
    }
}
