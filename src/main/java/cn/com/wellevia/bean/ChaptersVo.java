/*
 * Serializable course chapter holding an id, a name and its list of period entries. CourseDetailVo
 * holds a list of these, so a course nests chapters and each chapter nests PeriodsVo items.
 */
package cn.com.wellevia.bean;

import java.io.Serializable;
import java.util.List;

public class ChaptersVo implements Serializable {
    /**
     * Fixed so that serialized instances still match this class after compatible changes.
     */
    private static final long serialVersionUID = 2349052904258L;
    private int id;
    private String name;
    private List<PeriodsVo> periods;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PeriodsVo> getPeriods() {
        return periods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriods(List<PeriodsVo> periods) {
        this.periods = periods;
    }

    @Override
    public String toString() {
        return "ChaptersVo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", periods=" + periods +
                '}';
    }
}
