/*
 * Serializable settings split into two nested parts, which callers reach through the outer
 * getters. Both parts share an enable flag and a list of integer intervals. Only NoVipNoSchool
 * adds a times count, and only VipNoSchool adds text for a period, a title and a button. The
 * classes just store what they are given, so unset parts, lists and strings stay null and flags
 * stay false.
 */
package cn.com.wellevia.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 咨询弹窗配置: for users without VIP and school, and for VIP users without school; intervals in seconds.
 */
public class AdvConfig implements Serializable {
    private NoVipNoSchool noVipNoSchool;
    private VipNoSchool vipNoSchool;

    public NoVipNoSchool getNoVipNoSchool() {
        return noVipNoSchool;
    }

    public void setNoVipNoSchool(NoVipNoSchool noVipNoSchool) {
        this.noVipNoSchool = noVipNoSchool;
    }

    public VipNoSchool getVipNoSchool() {
        return vipNoSchool;
    }

    public void setVipNoSchool(VipNoSchool vipNoSchool) {
        this.vipNoSchool = vipNoSchool;
    }

    public static class NoVipNoSchool implements Serializable {
        private boolean enable;
        /**
         * A plain count with no range check, 0 when nothing sets it.
         */
        private int times;
        /**
         * Kept as given: order, length and null entries are not checked, and the setter and getter
         * share the same list rather than copying it.
         */
        private List<Integer> interval;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public List<Integer> getInterval() {
            return interval;
        }

        public void setInterval(List<Integer> interval) {
            this.interval = interval;
        }
    }

    public static class VipNoSchool implements Serializable {
        private boolean enable;
        private List<Integer> interval;
        /**
         * Kept as a string; this class neither parses nor validates it.
         */
        private String period;
        private String title;
        private String btnText;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public List<Integer> getInterval() {
            return interval;
        }

        public void setInterval(List<Integer> interval) {
            this.interval = interval;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }
    }
}
