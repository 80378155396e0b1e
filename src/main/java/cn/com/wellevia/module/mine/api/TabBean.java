/*
 * Serializable holder for two TabInfo lists, learnArea and otherArea, read and written through
 * plain getters and setters with no copying or null checks.
 */
package cn.com.wellevia.module.mine.api;

import cn.com.wellevia.api.bean.TabInfo;

import java.io.Serializable;
import java.util.List;

public class TabBean implements Serializable {

    private List<TabInfo> learnArea;
    private List<TabInfo> otherArea;

    public List<TabInfo> getLearnArea() {
        return learnArea;
    }

    public void setLearnArea(List<TabInfo> learnArea) {
        this.learnArea = learnArea;
    }

    public List<TabInfo> getOtherArea() {
        return otherArea;
    }

    public void setOtherArea(List<TabInfo> otherArea) {
        this.otherArea = otherArea;
    }
}
