/*
 * Plain holder that pairs an int date with an event string; unlike the other beans here, it is not
 * Serializable.
 */
package cn.com.wellevia.bean;

public class CoachDate {
    private int date;
    private String event;

    public CoachDate(int date,String event) {
        this.date = date;
        this.event = event;
    }

    public int getDate() {
        return date;
    }

    public String getEvent() {
        return event;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
